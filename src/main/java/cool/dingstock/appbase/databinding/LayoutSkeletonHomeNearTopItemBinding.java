/*
 * Binds the layout_skeleton_home_near_top_item tree to a LinearLayout root and four required
 * children: a ConstraintLayout, an ImageView and two TextViews. inflate creates the views without
 * attaching them, optionally adds the root to the given parent, and hands it to bind. bind
 * resolves the four children by id in order, then either returns a binding whose fields are all
 * non-null or throws naming the first missing id.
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

public final class LayoutSkeletonHomeNearTopItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clChannel;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvTop;

  public LayoutSkeletonHomeNearTopItemBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clChannel, @NonNull ImageView ivLeft,
      @NonNull TextView tvBottom, @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.clChannel = clChannel;
    this.ivLeft = ivLeft;
    this.tvBottom = tvBottom;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSkeletonHomeNearTopItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSkeletonHomeNearTopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view equal to the layout root that
    // bind expects.
    View root = inflater.inflate(R.layout.layout_skeleton_home_near_top_item, parent, false);
    // Requires a non-null parent; with a null parent and true, this call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSkeletonHomeNearTopItemBinding bind(@NonNull View rootView) {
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

      // The root cast assumes the layout's top element is a LinearLayout.
      return new LayoutSkeletonHomeNearTopItemBinding((LinearLayout) rootView, clChannel, ivLeft,
          tvBottom, tvTop);
    }
    // For example, a tree that has cl_channel and iv_left but lacks tv_bottom reports tv_bottom's
    // resource name, even if tv_top is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
