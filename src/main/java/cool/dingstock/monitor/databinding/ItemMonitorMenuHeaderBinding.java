/*
 * Binds the item_monitor_menu_header layout, whose root is itself a TextView with no children to
 * look up. bind only checks the root for null and casts it, so it never fails on a missing id.
 */
package cool.dingstock.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cool.dingstock.monitor.R;

public final class ItemMonitorMenuHeaderBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  /**
   * Refers to the same TextView as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final TextView label;

  public ItemMonitorMenuHeaderBinding(@NonNull TextView rootView, @NonNull TextView label) {
    this.rootView = rootView;
    this.label = label;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMonitorMenuHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMonitorMenuHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_monitor_menu_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMonitorMenuHeaderBinding bind(@NonNull View rootView) {
    // Casting null does not throw in Java. Without this check, a null root would produce a binding
    // whose fields are null instead of a NullPointerException with message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    TextView label = (TextView) rootView;

    return new ItemMonitorMenuHeaderBinding((TextView) rootView, label);
  }
}
