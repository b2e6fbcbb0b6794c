/*
 * Binds the layout_skeleton_home_near tree, whose root is an io.supercharge ShimmerLayout with no
 * child views referenced, so binding is only a null check and a cast. inflate builds the tree from
 * the resource and passes its root to bind.
 */
package cool.dingstock.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cool.dingstock.appbase.R;

import io.supercharge.shimmerlayout.ShimmerLayout;

public final class LayoutSkeletonHomeNearBinding implements ViewBinding {
  @NonNull
  public final ShimmerLayout rootView;

  public LayoutSkeletonHomeNearBinding(@NonNull ShimmerLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShimmerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSkeletonHomeNearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSkeletonHomeNearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_skeleton_home_near, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSkeletonHomeNearBinding bind(@NonNull View rootView) {
    // There is no child lookup here, so this null check is the only validation before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not an io.supercharge ShimmerLayout.
    return new LayoutSkeletonHomeNearBinding((ShimmerLayout) rootView);
  }
}
