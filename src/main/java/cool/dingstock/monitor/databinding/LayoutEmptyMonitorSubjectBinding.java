/*
 * Binds the empty-state layout for monitor subjects: inflate builds
 * R.layout.layout_empty_monitor_subject and bind pulls out a CommonEmptyView and a TextView
 * beneath the LinearLayout root. Both lookups must succeed before the constructor runs, so the
 * fields are never null once an instance exists.
 */
package cool.dingstock.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.appbase.widget.CommonEmptyView;
import cool.dingstock.monitor.R;

public final class LayoutEmptyMonitorSubjectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CommonEmptyView commonEmptyView;

  @NonNull
  public final TextView emptyAddMonitor;

  public LayoutEmptyMonitorSubjectBinding(@NonNull LinearLayout rootView,
      @NonNull CommonEmptyView commonEmptyView, @NonNull TextView emptyAddMonitor) {
    this.rootView = rootView;
    this.commonEmptyView = commonEmptyView;
    this.emptyAddMonitor = emptyAddMonitor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyMonitorSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyMonitorSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachment happens through addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_empty_monitor_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyMonitorSubjectBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id for the error message.
    int id;
    // commonEmptyView is checked before empty_add_monitor, so if both are missing the message
    // names commonEmptyView.
    missingId: {
      id = R.id.commonEmptyView;
      // findChildViewById searches below rootView; the typed assignment casts, so a view of
      // another type with this id throws ClassCastException.
      CommonEmptyView commonEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (commonEmptyView == null) {
        break missingId;
      }

      id = R.id.empty_add_monitor;
      TextView emptyAddMonitor = ViewBindings.findChildViewById(rootView, id);
      if (emptyAddMonitor == null) {
        break missingId;
      }

      return new LayoutEmptyMonitorSubjectBinding((LinearLayout) rootView, commonEmptyView,
          emptyAddMonitor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
