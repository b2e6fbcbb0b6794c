/*
 * Holds direct references to the root LinearLayoutCompat and six child views of the
 * layout_skeleton_home_deal_top_bar tree, so callers avoid repeated id lookups. inflate builds the
 * tree from the resource and passes its root to bind. bind resolves each child by id in a fixed
 * order, then either returns an instance with every field non-null or throws naming the first id
 * it could not find.
 */
package cool.dingstock.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.appbase.R;

public final class LayoutSkeletonHomeDealTopBarBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout clChannel;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivMiddle;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvTop;

  /**
   * Stores the views as given without checks; bind is the path that ensures they are all non-null
   * and come from one tree.
   */
  public LayoutSkeletonHomeDealTopBarBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout clChannel, @NonNull ImageView ivLeft,
      @NonNull ImageView ivMiddle, @NonNull ImageView ivRight, @NonNull TextView tvBottom,
      @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.clChannel = clChannel;
    this.ivLeft = ivLeft;
    this.ivMiddle = ivMiddle;
    this.ivRight = ivRight;
    this.tvBottom = tvBottom;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSkeletonHomeDealTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSkeletonHomeDealTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself rather than parent, which
    // is what bind needs; parent still supplies layout params.
    View root = inflater.inflate(R.layout.layout_skeleton_home_deal_top_bar, parent, false);
    // parent must be non-null when this is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSkeletonHomeDealTopBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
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

      id = R.id.iv_middle;
      ImageView ivMiddle = ViewBindings.findChildViewById(rootView, id);
      if (ivMiddle == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.tv_bottom;
      TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root must be a LinearLayoutCompat for
      // this cast to succeed.
      return new LayoutSkeletonHomeDealTopBarBinding((LinearLayoutCompat) rootView, clChannel,
          ivLeft, ivMiddle, ivRight, tvBottom, tvTop);
    }
    // Example: if cl_channel is found but iv_left is not, id still holds R.id.iv_left, so the
    // message ends with iv_left's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
