/*
 * Gives typed access to a layout whose FrameLayout root holds one LinearLayout. inflate creates
 * the root and hands it to bind, which requires that one child and throws if it is absent, naming
 * its id.
 */
package cool.dalrora.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dalrora.monitor.R;

public final class ViewDataEmptyMonitorRegionBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout layoutNoSaleSneakers;

  public ViewDataEmptyMonitorRegionBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout layoutNoSaleSneakers) {
    this.rootView = rootView;
    this.layoutNoSaleSneakers = layoutNoSaleSneakers;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDataEmptyMonitorRegionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root without parent layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDataEmptyMonitorRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens through addView when the flag is
    // set, and bind always gets the layout's own root.
    View root = inflater.inflate(R.layout.view_data_empty_monitor_region, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDataEmptyMonitorRegionBinding bind(@NonNull View rootView) {
    // Tracks the id currently looked up so a missing view can be reported by name.
    int id;
    // With a single lookup the block has one exit: either the child is found and the binding is
    // built, or id is R.id.layout_no_sale_sneakers and the throw below names it.
    missingId: {
      id = R.id.layout_no_sale_sneakers;
      LinearLayout layoutNoSaleSneakers = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoSaleSneakers == null) {
        break missingId;
      }

      return new ViewDataEmptyMonitorRegionBinding((FrameLayout) rootView, layoutNoSaleSneakers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
