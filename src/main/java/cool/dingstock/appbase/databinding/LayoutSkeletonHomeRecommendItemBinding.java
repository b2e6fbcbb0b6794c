/*
 * Binds the layout_skeleton_home_recommend_item tree: a LinearLayoutCompat root, a
 * ConstraintLayout, a ShapeableImageView and a plain View. inflate creates the tree and passes its
 * root to bind. bind finds each child by id in turn and throws with the first missing id's
 * resource name, so a returned binding has every field set.
 */
package cool.dingstock.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import cool.dingstock.appbase.R;

public final class LayoutSkeletonHomeRecommendItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout clChannel;

  @NonNull
  public final ShapeableImageView ivRight;

  /**
   * Typed only as View, so any view type found under its id is accepted here.
   */
  @NonNull
  public final View topView;

  public LayoutSkeletonHomeRecommendItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout clChannel, @NonNull ShapeableImageView ivRight,
      @NonNull View topView) {
    this.rootView = rootView;
    this.clChannel = clChannel;
    this.ivRight = ivRight;
    this.topView = topView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSkeletonHomeRecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSkeletonHomeRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_skeleton_home_recommend_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSkeletonHomeRecommendItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.cl_channel;
      ConstraintLayout clChannel = ViewBindings.findChildViewById(rootView, id);
      if (clChannel == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ShapeableImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      // The view stored in topView is found by the id tv_top, so the layout must carry a view with
      // that id or bind throws naming tv_top.
      id = R.id.tv_top;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayoutCompat.
      return new LayoutSkeletonHomeRecommendItemBinding((LinearLayoutCompat) rootView, clChannel,
          ivRight, topView);
    }
    // Example: with cl_channel and iv_right present but no tv_top, the message ends with tv_top's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
