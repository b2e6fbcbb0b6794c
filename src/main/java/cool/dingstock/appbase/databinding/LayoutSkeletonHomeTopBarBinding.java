/*
 * Binds the layout_skeleton_home_top_bar tree, of which only the LinearLayoutCompat root is
 * referenced, so there are no child lookups. inflate builds the views from the resource, and bind
 * just checks for null and casts the root.
 */
package cool.dingstock.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import cool.dingstock.appbase.R;

public final class LayoutSkeletonHomeTopBarBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  public LayoutSkeletonHomeTopBarBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSkeletonHomeTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSkeletonHomeTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the root itself; attaching happens below and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_skeleton_home_top_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSkeletonHomeTopBarBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a LinearLayoutCompat.
    return new LayoutSkeletonHomeTopBarBinding((LinearLayoutCompat) rootView);
  }
}
