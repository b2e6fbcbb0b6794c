/*
 * Wraps the remind-list screen's inflated view tree in typed references to its root LinearLayout
 * and twelve child views, so callers use fields instead of looking views up by ID. Both inflate
 * overloads build the tree from R.layout.activity_remind_list and pass it to bind. bind resolves
 * every child in a fixed order and then either builds the binding or throws, naming the first
 * absent ID. The fields are final and set once in the constructor, so an instance keeps pointing
 * at the tree it was bound to.
 */
package cool.dingstock.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import cool.dingstock.appbase.widget.IconTextView;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import cool.dingstock.bp.R;

public final class ActivityRemindListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Filled from R.id.circle_activity_topic_detail_back_icon, not from an ID that matches the
   * field name.
   */
  @NonNull
  public final IconTextView backIcon;

  @NonNull
  public final View fakeStatusBar;

  @NonNull
  public final ConsecutiveScrollerLayout layoutContent;

  @NonNull
  public final TextView mmTitle;

  @NonNull
  public final FrameLayout pageRoot;

  @NonNull
  public final SmartRefreshLayout remindListRefresh;

  @NonNull
  public final TextView remindMessageTv;

  @NonNull
  public final RecyclerView needRemindGoodsRv;

  @NonNull
  public final RecyclerView noNeedRemindGoodsRv;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final TextView finishRemindListTv;

  @NonNull
  public final LinearLayout emptyRemindListView;

  /**
   * Stores the views without checking them. Only bind guarantees that each argument was actually
   * found, so a direct caller must supply real views.
   */
  public ActivityRemindListBinding(@NonNull LinearLayout rootView, @NonNull IconTextView backIcon,
      @NonNull View fakeStatusBar, @NonNull ConsecutiveScrollerLayout layoutContent,
      @NonNull TextView mmTitle, @NonNull FrameLayout pageRoot,
      @NonNull SmartRefreshLayout remindListRefresh, @NonNull TextView remindMessageTv,
      @NonNull RecyclerView needRemindGoodsRv, @NonNull RecyclerView noNeedRemindGoodsRv,
      @NonNull RelativeLayout topBar, @NonNull TextView finishRemindListTv,
      @NonNull LinearLayout emptyRemindListView) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.fakeStatusBar = fakeStatusBar;
    this.layoutContent = layoutContent;
    this.mmTitle = mmTitle;
    this.pageRoot = pageRoot;
    this.remindListRefresh = remindListRefresh;
    this.remindMessageTv = remindMessageTv;
    this.needRemindGoodsRv = needRemindGoodsRv;
    this.noNeedRemindGoodsRv = noNeedRemindGoodsRv;
    this.topBar = topBar;
    this.finishRemindListTv = finishRemindListTv;
    this.emptyRemindListView = emptyRemindListView;
  }

  @NonNull
  public static ActivityRemindListBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after the block can still read the last ID
    // tried when a lookup breaks out.
    int id;
    missingId: {
      id = R.id.circle_activity_topic_detail_back_icon;
      // findChildViewById returns null rather than throwing when no descendant has the ID, and
      // every null check below relies on that.
      IconTextView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      // Lookups run in this listed order and the block is left at the first miss. If
      // fake_status_bar and top_bar are both absent, the error names fake_status_bar.
      id = R.id.fake_status_bar;
      View fakeStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (fakeStatusBar == null) {
        break missingId;
      }

      id = R.id.layout_content;
      ConsecutiveScrollerLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.mmtitle;
      TextView mmTitle = ViewBindings.findChildViewById(rootView, id);
      if (mmTitle == null) {
        break missingId;
      }

      id = R.id.page_root;
      FrameLayout pageRoot = ViewBindings.findChildViewById(rootView, id);
      if (pageRoot == null) {
        break missingId;
      }

      id = R.id.remind_list_index_refresh;
      SmartRefreshLayout remindListRefresh = ViewBindings.findChildViewById(rootView, id);
      if (remindListRefresh == null) {
        break missingId;
      }

      id = R.id.remind_message_tv;
      TextView remindMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (remindMessageTv == null) {
        break missingId;
      }

      id = R.id.rv_need_remind_goods;
      RecyclerView needRemindGoodsRv = ViewBindings.findChildViewById(rootView, id);
      if (needRemindGoodsRv == null) {
        break missingId;
      }

      id = R.id.rv_no_need_remind_goods;
      RecyclerView noNeedRemindGoodsRv = ViewBindings.findChildViewById(rootView, id);
      if (noNeedRemindGoodsRv == null) {
        break missingId;
      }

      id = R.id.top_bar;
      RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_finish_remindlist;
      TextView finishRemindListTv = ViewBindings.findChildViewById(rootView, id);
      if (finishRemindListTv == null) {
        break missingId;
      }

      id = R.id.view_empty_remind_list;
      LinearLayout emptyRemindListView = ViewBindings.findChildViewById(rootView, id);
      if (emptyRemindListView == null) {
        break missingId;
      }

      // The root is cast only after every child has been found. A root that is not a LinearLayout
      // therefore fails with ClassCastException here, not with the missing-view error.
      return new ActivityRemindListBinding((LinearLayout) rootView, backIcon, fakeStatusBar,
          layoutContent, mmTitle, pageRoot, remindListRefresh, remindMessageTv, needRemindGoodsRv,
          noNeedRemindGoodsRv, topBar, finishRemindListTv, emptyRemindListView);
    }
    // Reached when a required child view is missing; id holds the first one not found.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the integer ID into its package:type/entry name, which keeps the
    // message readable.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityRemindListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRemindListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false so that inflate returns the layout's own root for
    // bind to cast; true would return the parent instead. The parent is still passed so the root's
    // layout params are generated for that container.
    View root = inflater.inflate(R.layout.activity_remind_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true. The view is attached before bind
      // runs, so a missing child still throws with the view already added.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
