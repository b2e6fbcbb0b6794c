/*
 * Binds the layout_skeleton_home_topic tree, keeping only its LinearLayout root. inflate turns the
 * resource into views, optionally adds the root to the given parent, and passes it to bind. bind
 * performs a null check and a cast, with no per-child lookups.
 */
package cool.dingstock.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cool.dingstock.appbase.R;

public final class LayoutSkeletonHomeTopicBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LayoutSkeletonHomeTopicBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSkeletonHomeTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSkeletonHomeTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the result is the layout root that bind casts; parent only lends layout
    // params here.
    View root = inflater.inflate(R.layout.layout_skeleton_home_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSkeletonHomeTopicBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException if the root is not a LinearLayout.
    return new LayoutSkeletonHomeTopicBinding((LinearLayout) rootView);
  }
}
