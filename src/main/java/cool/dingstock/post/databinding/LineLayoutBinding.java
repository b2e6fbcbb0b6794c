/*
 * Binds the line_layout layout and exposes only its FrameLayout root, because no child views are
 * looked up.
 */
package cool.dingstock.post.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cool.dingstock.post.R;

public final class LineLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public LineLayoutBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching separately keeps the view handed to bind as the FrameLayout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.line_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineLayoutBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check and the cast below are the only validation of
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than FrameLayout throws ClassCastException here.
    return new LineLayoutBinding((FrameLayout) rootView);
  }
}
