/*
 * Gives typed access to the layout_skeleton_home_near_dynamic_item tree: a LinearLayout root plus
 * ten required children, among them a ShimmerLayout, a ShapeableImageView, a LinearLayoutCompat
 * and two RobotoBoldTv text views. inflate turns the layout resource into views and delegates to
 * bind. bind looks up each child by id in a fixed order and stops at the first that is absent,
 * throwing with that id's resource name. A returned instance therefore always has all ten fields
 * non-null, and every field points into the same tree as rootView.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import cool.dingstock.appbase.R;
import cool.dalrora.lib_base.widget.tv.font.RobotoBoldTv;

import xyz.peridy.shimmerlayout.ShimmerLayout;

public final class LayoutSkeletonHomeNearDynamicItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clChannel;

  @NonNull
  public final ShapeableImageView iv;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayoutCompat llImgs;

  @NonNull
  public final ShimmerLayout shimmerItem;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final RobotoBoldTv tvContent;

  @NonNull
  public final TextView tvTop;

  @NonNull
  public final RobotoBoldTv tvTopic;

  /**
   * Does no checking of its own; bind is the path that ensures no argument is null and all come
   * from one tree.
   */
  public LayoutSkeletonHomeNearDynamicItemBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clChannel, @NonNull ShapeableImageView iv,
      @NonNull ImageView ivLeft, @NonNull ImageView ivRight, @NonNull LinearLayoutCompat llImgs,
      @NonNull ShimmerLayout shimmerItem, @NonNull TextView tvBottom,
      @NonNull RobotoBoldTv tvContent, @NonNull TextView tvTop, @NonNull RobotoBoldTv tvTopic) {
    this.rootView = rootView;
    this.clChannel = clChannel;
    this.iv = iv;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.llImgs = llImgs;
    this.shimmerItem = shimmerItem;
    this.tvBottom = tvBottom;
    this.tvContent = tvContent;
    this.tvTop = tvTop;
    this.tvTopic = tvTopic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSkeletonHomeNearDynamicItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSkeletonHomeNearDynamicItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the inflater returns the item root itself, which bind requires; parent,
    // if given, only supplies layout params.
    View root = inflater.inflate(R.layout.layout_skeleton_home_near_dynamic_item, parent, false);
    // parent must be non-null when this is true, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSkeletonHomeNearDynamicItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      // Lookups run in the order of the fields; when several children are absent, only the first
      // in this order is reported.
      id = R.id.cl_channel;
      ConstraintLayout clChannel = ViewBindings.findChildViewById(rootView, id);
      if (clChannel == null) {
        break missingId;
      }

      id = R.id.iv;
      ShapeableImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ll_imgs;
      LinearLayoutCompat llImgs = ViewBindings.findChildViewById(rootView, id);
      if (llImgs == null) {
        break missingId;
      }

      id = R.id.shimmer_item;
      // The type comes from the assignment target, so a view with id shimmer_item that is not this
      // ShimmerLayout type fails with ClassCastException rather than the missing-view error.
      ShimmerLayout shimmerItem = ViewBindings.findChildViewById(rootView, id);
      if (shimmerItem == null) {
        break missingId;
      }

      id = R.id.tv_bottom;
      TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tv_content;
      RobotoBoldTv tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.tv_topic;
      RobotoBoldTv tvTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvTopic == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned non-null; the root must be a LinearLayout for
      // this cast to succeed.
      return new LayoutSkeletonHomeNearDynamicItemBinding((LinearLayout) rootView, clChannel, iv,
          ivLeft, ivRight, llImgs, shimmerItem, tvBottom, tvContent, tvTop, tvTopic);
    }
    // Example: if everything up to ll_imgs was found but shimmer_item is missing, id equals
    // R.id.shimmer_item and the exception text ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
