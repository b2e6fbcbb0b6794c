/*
 * Binds the layout_skeleton_lab_recommend_item layout, exposing its LinearLayoutCompat root and
 * three required children as final fields. Both inflate overloads end in bind. bind looks up
 * cl_channel, iv_left and tv_top in that order and throws on the first one that is missing.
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

public final class LayoutSkeletonLabRecommendItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout clChannel;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final TextView tvTop;

  public LayoutSkeletonLabRecommendItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout clChannel, @NonNull ImageView ivLeft, @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.clChannel = clChannel;
    this.ivLeft = ivLeft;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is neither attached nor given layout params from a
   * container.
   */
  @NonNull
  public static LayoutSkeletonLabRecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSkeletonLabRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the item root itself. Attachment, when
    // requested, is done next and requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_skeleton_lab_recommend_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSkeletonLabRecommendItemBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the exception.
    int id;
    // If iv_left is absent, id equals iv_left at the break and tv_top is never looked up.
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

      id = R.id.tv_top;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat for this cast to succeed.
      return new LayoutSkeletonLabRecommendItemBinding((LinearLayoutCompat) rootView, clChannel,
          ivLeft, tvTop);
    }
    // The exception text uses the resource name of the id that failed its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
