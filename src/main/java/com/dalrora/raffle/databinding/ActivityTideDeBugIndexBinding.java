/*
 * Wraps a layout whose root is a ConstraintLayout and keeps no child views, so the binding carries
 * only the root. Either inflate overload builds the view tree and passes it to bind, which checks
 * for null and casts.
 */
package com.dalrora.raffle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalrora.raffle.R;

public final class ActivityTideDeBugIndexBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ActivityTideDeBugIndexBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTideDeBugIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTideDeBugIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes in so the root gets layout params from it, but attaching stays false and is
    // done by hand below, so parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_tide_de_bug_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTideDeBugIndexBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's root view must be a ConstraintLayout, or this cast throws ClassCastException.
    return new ActivityTideDeBugIndexBinding((ConstraintLayout) rootView);
  }
}
