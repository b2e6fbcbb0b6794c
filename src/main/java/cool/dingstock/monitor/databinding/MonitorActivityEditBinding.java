/*
 * Binds the monitor edit screen: inflate builds R.layout.monitor_activity_edit and bind finds a
 * FragmentContainerView and a TitleBar below a RelativeLayout root. Both lookups must succeed or
 * an exception names the missing id, so the fields are never null.
 */
package cool.dingstock.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.appbase.widget.TitleBar;
import cool.dingstock.monitor.R;

public final class MonitorActivityEditBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Fragment host view found by id monitor_activity_edit_layer; the binding holds the view, not
   * any fragment inside it.
   */
  @NonNull
  public final FragmentContainerView monitorActivityEditLayer;

  @NonNull
  public final TitleBar monitorEditTitleBar;

  public MonitorActivityEditBinding(@NonNull RelativeLayout rootView,
      @NonNull FragmentContainerView monitorActivityEditLayer,
      @NonNull TitleBar monitorEditTitleBar) {
    this.rootView = rootView;
    this.monitorActivityEditLayer = monitorActivityEditLayer;
    this.monitorEditTitleBar = monitorEditTitleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MonitorActivityEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonitorActivityEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent, but adding the view is left to the attachToParent
    // branch, which requires a non-null parent.
    View root = inflater.inflate(R.layout.monitor_activity_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonitorActivityEditBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id for the error message.
    int id;
    // The container is checked before the title bar, so when both are absent the message names
    // monitor_activity_edit_layer.
    missingId: {
      id = R.id.monitor_activity_edit_layer;
      FragmentContainerView monitorActivityEditLayer = ViewBindings.findChildViewById(rootView, id);
      if (monitorActivityEditLayer == null) {
        break missingId;
      }

      id = R.id.monitor_edit_titleBar;
      TitleBar monitorEditTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (monitorEditTitleBar == null) {
        break missingId;
      }

      return new MonitorActivityEditBinding((RelativeLayout) rootView, monitorActivityEditLayer,
          monitorEditTitleBar);
    }
    // getResourceName converts the stored int id into a readable resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
