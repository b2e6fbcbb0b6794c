/*
 * Gives typed access to the views of the activity_gold_coin_record layout, so callers do not have
 * to look each child up by ID. Both inflate overloads build the view tree and hand its root to
 * bind. bind finds each required child by ID and either returns a binding that holds all of them
 * or throws, naming the first ID it could not find. The layout's root must be a LinearLayout,
 * because bind casts it.
 */
package cool.dingstock.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import cool.dingstock.box.R;

public final class ActivityGoldCoinRecordBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as rootLayout, because bind passes the one root
   * view into both parameters.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final SmartRefreshLayout dataRefresh;

  @NonNull
  public final View fakeStatusBar;

  @NonNull
  public final ConsecutiveScrollerLayout layoutContent;

  /**
   * Not found by ID. bind casts the root view itself, so this field and rootView always refer to
   * the same LinearLayout.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final TextView tvRightTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to create an instance, and it does so only after every child
   * has been found.
   */
  private ActivityGoldCoinRecordBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIv,
      @NonNull SmartRefreshLayout dataRefresh, @NonNull View fakeStatusBar,
      @NonNull ConsecutiveScrollerLayout layoutContent, @NonNull LinearLayout rootLayout,
      @NonNull RecyclerView rv, @NonNull RelativeLayout topBar, @NonNull TextView tvRightTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.dataRefresh = dataRefresh;
    this.fakeStatusBar = fakeStatusBar;
    this.layoutContent = layoutContent;
    this.rootLayout = rootLayout;
    this.rv = rv;
    this.topBar = topBar;
    this.tvRightTitle = tvRightTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoldCoinRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container from which to build layout params for the
    // root view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoldCoinRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added by hand afterwards. This
    // way bind receives the layout's own root, not the parent that an attaching inflate call would
    // return.
    View root = inflater.inflate(R.layout.activity_gold_coin_record, parent, false);
    // Passing attachToParent true with a null parent fails with a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoldCoinRecordBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and is reported by its resource name.
    int id;
    // Each lookup sets id before it runs. A null result breaks out of the block, and id then still
    // names that view.
    missingId: {
      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.data_refresh;
      SmartRefreshLayout dataRefresh = ViewBindings.findChildViewById(rootView, id);
      if (dataRefresh == null) {
        break missingId;
      }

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

      // No lookup happens here. A root that is not a LinearLayout fails with a ClassCastException
      // instead of the missing-view error.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.top_bar;
      RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_right_title;
      TextView tvRightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRightTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityGoldCoinRecordBinding((LinearLayout) rootView, backIv, dataRefresh,
          fakeStatusBar, layoutContent, rootLayout, rv, topBar, tvRightTitle, tvTitle);
    }
    // For example, if only rv is absent, then back_iv through layout_content were found and id
    // equals R.id.rv. The message then ends with its full resource name, in the form
    // package:id/rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
