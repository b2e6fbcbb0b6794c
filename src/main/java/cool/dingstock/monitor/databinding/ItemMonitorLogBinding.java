/*
 * Binds the item_monitor_log layout: a ConstraintLayout root with an icon, two TextViews and a
 * plain divider View. inflate builds the views and passes the root to bind. bind finds the four
 * children by id and returns them wrapped together, or throws a NullPointerException naming the
 * first one not found.
 */
package cool.dingstock.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.monitor.R;

public final class ItemMonitorLogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView timeText;

  /**
   * Typed as a plain View, so a view of any class with id view_line satisfies the lookup.
   */
  @NonNull
  public final View divider;

  public ItemMonitorLogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull TextView descText, @NonNull TextView timeText, @NonNull View divider) {
    this.rootView = rootView;
    this.icon = icon;
    this.descText = descText;
    this.timeText = timeText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMonitorLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMonitorLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, so parent only supplies layout parameters. attachToParent
    // true needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.item_monitor_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMonitorLogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go iv, tv_desc, tv_time, view_line, and the first missing one leaves id set to it.
    // For example, a layout lacking only tv_time fails with tv_time after iv and tv_desc were
    // found.
    missingId: {
      id = R.id.iv;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.view_line;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a ConstraintLayout, and it runs
      // only after all four lookups have succeeded.
      return new ItemMonitorLogBinding((ConstraintLayout) rootView, icon, descText, timeText,
          divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
