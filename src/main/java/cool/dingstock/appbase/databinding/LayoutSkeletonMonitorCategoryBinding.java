/*
 * Binds the layout_skeleton_monitor_category layout under a ConstraintLayout root, resolving nine
 * required children. Every child is held only as a plain View, so callers get just the generic
 * View surface unless they cast. inflate hands its root to bind. bind checks the ids in
 * declaration order and throws on the first one that is absent.
 */
package cool.dingstock.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.appbase.R;

public final class LayoutSkeletonMonitorCategoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as View regardless of the name prefix; the lookup below asks only for View, so any
   * widget carrying this id satisfies it.
   */
  @NonNull
  public final View ivChannelIcon;

  @NonNull
  public final View ivProduct;

  @NonNull
  public final View tvChannelName;

  @NonNull
  public final View tvCount;

  @NonNull
  public final View tvDesc;

  @NonNull
  public final View tvInfo;

  @NonNull
  public final View tvName;

  @NonNull
  public final View tvPrice;

  @NonNull
  public final View tvUpdateTime;

  /**
   * Arguments are stored unchecked; only bind guarantees they all came from the same root.
   */
  public LayoutSkeletonMonitorCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull View ivChannelIcon, @NonNull View ivProduct, @NonNull View tvChannelName,
      @NonNull View tvCount, @NonNull View tvDesc, @NonNull View tvInfo, @NonNull View tvName,
      @NonNull View tvPrice, @NonNull View tvUpdateTime) {
    this.rootView = rootView;
    this.ivChannelIcon = ivChannelIcon;
    this.ivProduct = ivProduct;
    this.tvChannelName = tvChannelName;
    this.tvCount = tvCount;
    this.tvDesc = tvDesc;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvUpdateTime = tvUpdateTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no container layout params and stays detached.
   */
  @NonNull
  public static LayoutSkeletonMonitorCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSkeletonMonitorCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. The manual addView below requires a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_skeleton_monitor_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSkeletonMonitorCategoryBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the exception.
    int id;
    // Nine lookups run in sequence. If tv_count and tv_price are both absent, the break happens at
    // tv_count, the fourth lookup, so the error names tv_count.
    missingId: {
      id = R.id.iv_channel_icon;
      View ivChannelIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivChannelIcon == null) {
        break missingId;
      }

      id = R.id.iv_product;
      View ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.tv_channel_name;
      View tvChannelName = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelName == null) {
        break missingId;
      }

      id = R.id.tv_count;
      View tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      View tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_info;
      View tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      View tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      View tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_update_time;
      View tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException even though
      // all lookups succeeded.
      return new LayoutSkeletonMonitorCategoryBinding((ConstraintLayout) rootView, ivChannelIcon,
          ivProduct, tvChannelName, tvCount, tvDesc, tvInfo, tvName, tvPrice, tvUpdateTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
