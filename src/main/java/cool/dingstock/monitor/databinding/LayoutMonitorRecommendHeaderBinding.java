/*
 * Binds the monitor recommendation header: inflate builds R.layout.layout_monitor_recommend_header
 * and bind collects a RecyclerView and a title TextView under a FrameLayout root. The container
 * field is not looked up by id; it is the root itself, so rootView and container refer to the same
 * FrameLayout.
 */
package cool.dingstock.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.monitor.R;

public final class LayoutMonitorRecommendHeaderBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Same object as rootView, so layout changes made through either field affect one view.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RecyclerView hotRecommendRv;

  @NonNull
  public final TextView hotTitleTv;

  public LayoutMonitorRecommendHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull RecyclerView hotRecommendRv,
      @NonNull TextView hotTitleTv) {
    this.rootView = rootView;
    this.container = container;
    this.hotRecommendRv = hotRecommendRv;
    this.hotTitleTv = hotTitleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMonitorRecommendHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMonitorRecommendHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_monitor_recommend_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMonitorRecommendHeaderBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id for the error message.
    int id;
    missingId: {
      // The cast happens before any id is assigned, so a root that is not a FrameLayout throws
      // ClassCastException rather than reaching the missing-view message.
      FrameLayout container = (FrameLayout) rootView;

      // hot_recommend_rv is checked first; if it and hot_title_tv are both absent, the message
      // names hot_recommend_rv.
      id = R.id.hot_recommend_rv;
      RecyclerView hotRecommendRv = ViewBindings.findChildViewById(rootView, id);
      if (hotRecommendRv == null) {
        break missingId;
      }

      id = R.id.hot_title_tv;
      TextView hotTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (hotTitleTv == null) {
        break missingId;
      }

      return new LayoutMonitorRecommendHeaderBinding((FrameLayout) rootView, container,
          hotRecommendRv, hotTitleTv);
    }
    // Only a break reaches here, so id always holds the looked-up id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
