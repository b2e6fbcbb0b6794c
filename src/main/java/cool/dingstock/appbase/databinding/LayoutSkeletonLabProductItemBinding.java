/*
 * Gives typed access to the five required children of the layout_skeleton_lab_product_item layout,
 * whose root is a LinearLayout. inflate inflates that layout and hands the root to bind. bind
 * resolves cl_channel, iv_left, tv_bottom, tv_mid and tv_top in that order and builds the binding
 * only if all of them are present.
 */
package cool.dingstock.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.appbase.R;

public final class LayoutSkeletonLabProductItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clChannel;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvMid;

  @NonNull
  public final TextView tvTop;

  public LayoutSkeletonLabProductItemBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clChannel, @NonNull ImageView ivLeft, @NonNull TextView tvBottom,
      @NonNull TextView tvMid, @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.clChannel = clChannel;
    this.ivLeft = ivLeft;
    this.tvBottom = tvBottom;
    this.tvMid = tvMid;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSkeletonLabProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSkeletonLabProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is handled by the check that follows,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_skeleton_lab_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first id that findChildViewById cannot resolve ends the lookups. For example, a root
   * lacking both tv_mid and tv_top reports tv_mid, because tv_mid is searched first.
   */
  @NonNull
  public static LayoutSkeletonLabProductItemBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.cl_channel;
      ConstraintLayout clChannel = ViewBindings.findChildViewById(rootView, id);
      if (clChannel == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.tv_bottom;
      TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tv_mid;
      TextView tvMid = ViewBindings.findChildViewById(rootView, id);
      if (tvMid == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      // This cast fails with a ClassCastException if the bound root is not a LinearLayout, even
      // when every child was found.
      return new LayoutSkeletonLabProductItemBinding((LinearLayout) rootView, clChannel, ivLeft,
          tvBottom, tvMid, tvTop);
    }
    // The message carries the resource name of the id left in id, not the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
