/*
 * Binds the layout_skeleton_home_recommend tree: a LinearLayout root with three required children,
 * a ConstraintLayout, an ImageView and a TextView. inflate produces the views from the resource
 * and routes the root through bind. bind checks the three ids in order and throws with the name of
 * the first one absent, so an instance never holds a null field.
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

public final class LayoutSkeletonHomeRecommendBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clChannel;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final TextView tvTop;

  public LayoutSkeletonHomeRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clChannel, @NonNull ImageView ivRight, @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.clChannel = clChannel;
    this.ivRight = ivRight;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSkeletonHomeRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSkeletonHomeRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the View returned is the layout root, not parent; attaching, if asked
    // for, happens on the next lines.
    View root = inflater.inflate(R.layout.layout_skeleton_home_recommend, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSkeletonHomeRecommendBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.cl_channel;
      ConstraintLayout clChannel = ViewBindings.findChildViewById(rootView, id);
      if (clChannel == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      // Reached only when cl_channel, iv_right and tv_top were all found; the root must be a
      // LinearLayout.
      return new LayoutSkeletonHomeRecommendBinding((LinearLayout) rootView, clChannel, ivRight,
          tvTop);
    }
    // If only tv_top is missing, id still holds R.id.tv_top from the last assignment, so that is
    // the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
