/*
 * Holds typed references to the views of the activity_receiving_record layout so callers do not
 * have to look them up one by one. Both inflate methods end in bind, and a caller that already has
 * an inflated root can call bind directly. bind resolves each required child by ID and throws a
 * NullPointerException that names the first ID it cannot find. The root must be a LinearLayout,
 * because it is cast and exposed both as getRoot() and as llRoot. Every reference is final and is
 * set once in the private constructor.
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

public final class ActivityReceivingRecordBinding implements ViewBinding {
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

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final TextView tvRightTitle;

  @NonNull
  public final TextView tvTitle;

  private ActivityReceivingRecordBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIv,
      @NonNull SmartRefreshLayout dataRefresh, @NonNull View fakeStatusBar,
      @NonNull ConsecutiveScrollerLayout layoutContent, @NonNull LinearLayout llRoot,
      @NonNull RecyclerView rv, @NonNull RelativeLayout topBar, @NonNull TextView tvRightTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.dataRefresh = dataRefresh;
    this.fakeStatusBar = fakeStatusBar;
    this.layoutContent = layoutContent;
    this.llRoot = llRoot;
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
  public static ActivityReceivingRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent, so it gets no parent layout params and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceivingRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false still lets the parent supply layout params for the
    // root. Attaching is done separately so that bind always receives the layout's own root, not
    // the parent that inflating with attach set to true would return.
    View root = inflater.inflate(R.layout.activity_receiving_record, parent, false);
    if (attachToParent) {
      // parent is marked @Nullable but is dereferenced here, so calling with attachToParent true
      // requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceivingRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its ID into id before searching. When a lookup returns null and breaks
    // out of this block, id still holds the ID that was missing, and the message below uses it.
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

      // The root is not looked up by ID. It is the layout's outermost LinearLayout, so llRoot and
      // getRoot() return the same view.
      LinearLayout llRoot = (LinearLayout) rootView;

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

      return new ActivityReceivingRecordBinding((LinearLayout) rootView, backIv, dataRefresh,
          fakeStatusBar, layoutContent, llRoot, rv, topBar, tvRightTitle, tvTitle);
    }
    // This point is reached only through a break. getResourceName turns the numeric ID into its
    // package:id/name form, so a missing RecyclerView is reported with a name ending in id/rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
