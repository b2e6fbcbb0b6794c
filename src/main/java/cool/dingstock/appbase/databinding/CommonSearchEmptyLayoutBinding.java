/*
 * Wraps the common_search_empty_layout layout, whose FrameLayout root has no child the holder
 * needs, so the holder keeps only the root. inflate leads to bind, which performs no child
 * lookups.
 */
package cool.dingstock.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cool.dingstock.appbase.R;

public final class CommonSearchEmptyLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public CommonSearchEmptyLayoutBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonSearchEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSearchEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that parent only lends layout params; the root is added to parent below
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.common_search_empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSearchEmptyLayoutBinding bind(@NonNull View rootView) {
    // With no child lookups, the only checks are this explicit null test and the FrameLayout cast,
    // which throws ClassCastException for any other root type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CommonSearchEmptyLayoutBinding((FrameLayout) rootView);
  }
}
