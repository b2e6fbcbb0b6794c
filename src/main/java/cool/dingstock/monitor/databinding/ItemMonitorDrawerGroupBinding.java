/*
 * Binds the item_monitor_drawer_group layout, whose LinearLayout root holds a ShapeableImageView
 * and a title TextView. inflate turns the layout into views and passes the root to bind. bind
 * resolves the children by id, then either builds the binding or throws a NullPointerException
 * naming the missing id.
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

import com.google.android.material.imageview.ShapeableImageView;

import cool.dingstock.monitor.R;

public final class ItemMonitorDrawerGroupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView expandedIcon;

  /**
   * This is the same object as rootView: bind fills it by casting the root rather than by an id
   * lookup.
   */
  @NonNull
  public final LinearLayout group;

  @NonNull
  public final TextView titleText;

  public ItemMonitorDrawerGroupBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView expandedIcon, @NonNull LinearLayout group,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.expandedIcon = expandedIcon;
    this.group = group;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMonitorDrawerGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMonitorDrawerGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, so the parent only provides layout parameters. A true
    // attachToParent must come with a non-null parent, because addView is called on it below.
    View root = inflater.inflate(R.layout.item_monitor_drawer_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMonitorDrawerGroupBinding bind(@NonNull View rootView) {
    int id;
    // expanded_icon is checked before title_tv, so if both are absent the exception names
    // expanded_icon.
    missingId: {
      id = R.id.expanded_icon;
      ShapeableImageView expandedIcon = ViewBindings.findChildViewById(rootView, id);
      if (expandedIcon == null) {
        break missingId;
      }

      // The root is cast here, before title_tv is checked. A root that is not a LinearLayout
      // therefore throws ClassCastException even when title_tv is missing.
      LinearLayout group = (LinearLayout) rootView;

      id = R.id.title_tv;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ItemMonitorDrawerGroupBinding((LinearLayout) rootView, expandedIcon, group,
          titleText);
    }
    // getResourceName turns the integer id held when the block was left into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
