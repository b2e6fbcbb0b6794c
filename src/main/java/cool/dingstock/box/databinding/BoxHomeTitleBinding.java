/*
 * Wraps the box_home_title layout, whose only exposed view is its FrameLayout root; with no child
 * fields, bind just casts the view it is given.
 */
package cool.dingstock.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cool.dingstock.box.R;

public final class BoxHomeTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private BoxHomeTitleBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoxHomeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoxHomeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the new root rather than parent; when attachToParent is true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.box_home_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoxHomeTitleBinding bind(@NonNull View rootView) {
    // A null view throws NullPointerException with message rootView, and a view that is not a
    // FrameLayout throws ClassCastException on the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BoxHomeTitleBinding((FrameLayout) rootView);
  }
}
