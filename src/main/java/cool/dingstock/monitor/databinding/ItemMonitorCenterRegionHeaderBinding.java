/*
 * Wraps the item_monitor_center_region_header layout in typed fields: a cover image and the name
 * and count labels, an add icon and add label, and two Groups. inflate creates the tree and passes
 * it to bind. bind resolves the seven child views by ID in order and throws on the first one it
 * cannot find. Each instance only references views owned by the inflated tree. The two Groups let
 * callers switch between the add views and the content views by changing one visibility each.
 */
package cool.dingstock.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dalrora.lib_base.widget.tv.font.RobotoBoldTv;
import cool.dingstock.monitor.R;

public final class ItemMonitorCenterRegionHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Setting a Group's visibility applies it to every view the Group references in its
   * ConstraintLayout. addGroup and contentGroup can therefore show or hide whole sets of views at
   * once.
   */
  @NonNull
  public final Group addGroup;

  @NonNull
  public final AppCompatImageView addIv;

  @NonNull
  public final TextView addTv;

  @NonNull
  public final Group contentGroup;

  @NonNull
  public final ImageView ivMonitorHeaderRegionCover;

  @NonNull
  public final RobotoBoldTv tvMonitorHeaderRegionCount;

  @NonNull
  public final TextView tvMonitorHeaderRegionName;

  public ItemMonitorCenterRegionHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group addGroup, @NonNull AppCompatImageView addIv, @NonNull TextView addTv,
      @NonNull Group contentGroup, @NonNull ImageView ivMonitorHeaderRegionCover,
      @NonNull RobotoBoldTv tvMonitorHeaderRegionCount,
      @NonNull TextView tvMonitorHeaderRegionName) {
    this.rootView = rootView;
    this.addGroup = addGroup;
    this.addIv = addIv;
    this.addTv = addTv;
    this.contentGroup = contentGroup;
    this.ivMonitorHeaderRegionCover = ivMonitorHeaderRegionCover;
    this.tvMonitorHeaderRegionCount = tvMonitorHeaderRegionCount;
    this.tvMonitorHeaderRegionName = tvMonitorHeaderRegionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMonitorCenterRegionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params derived from a container until
    // it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMonitorCenterRegionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows parent for layout params. Attaching is done by hand below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_monitor_center_region_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMonitorCenterRegionHeaderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The first null lookup jumps past the return to the throw. The reported view is the first
    // missing one in the order add_group, add_iv, add_tv, content_group, cover, count, name.
    missingId: {
      id = R.id.add_group;
      Group addGroup = ViewBindings.findChildViewById(rootView, id);
      if (addGroup == null) {
        break missingId;
      }

      id = R.id.add_iv;
      AppCompatImageView addIv = ViewBindings.findChildViewById(rootView, id);
      if (addIv == null) {
        break missingId;
      }

      id = R.id.add_tv;
      TextView addTv = ViewBindings.findChildViewById(rootView, id);
      if (addTv == null) {
        break missingId;
      }

      id = R.id.content_group;
      Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.iv_monitor_header_region_cover;
      ImageView ivMonitorHeaderRegionCover = ViewBindings.findChildViewById(rootView, id);
      if (ivMonitorHeaderRegionCover == null) {
        break missingId;
      }

      id = R.id.tv_monitor_header_region_count;
      RobotoBoldTv tvMonitorHeaderRegionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMonitorHeaderRegionCount == null) {
        break missingId;
      }

      id = R.id.tv_monitor_header_region_name;
      TextView tvMonitorHeaderRegionName = ViewBindings.findChildViewById(rootView, id);
      if (tvMonitorHeaderRegionName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException even
      // though every child was found.
      return new ItemMonitorCenterRegionHeaderBinding((ConstraintLayout) rootView, addGroup, addIv,
          addTv, contentGroup, ivMonitorHeaderRegionCover, tvMonitorHeaderRegionCount,
          tvMonitorHeaderRegionName);
    }
    // If the ID is unknown to the resources, getResourceName throws Resources.NotFoundException
    // before the NullPointerException is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
