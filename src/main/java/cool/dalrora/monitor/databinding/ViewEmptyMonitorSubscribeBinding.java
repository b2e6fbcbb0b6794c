/*
 * Gives typed access to a layout whose LinearLayout root holds a View and a TextView. The root is
 * exposed as both rootView and container, which refer to the same object. inflate produces the
 * root and hands it to bind, which looks up the two children in order and throws naming the first
 * one absent.
 */
package cool.dalrora.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dalrora.monitor.R;

public final class ViewEmptyMonitorSubscribeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final View topView;

  @NonNull
  public final TextView tv;

  public ViewEmptyMonitorSubscribeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull View topView, @NonNull TextView tv) {
    this.rootView = rootView;
    this.container = container;
    this.topView = topView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptyMonitorSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmptyMonitorSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_empty_monitor_subscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmptyMonitorSubscribeBinding bind(@NonNull View rootView) {
    // Tracks the id currently looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // The container is the root itself, so it is cast rather than searched for; this cast runs
      // before any lookup, so a root that is not a LinearLayout fails here first.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      return new ViewEmptyMonitorSubscribeBinding((LinearLayout) rootView, container, topView, tv);
    }
    // Reached only by a break; if topView is found but the TextView is not, id is R.id.tv and
    // its resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
