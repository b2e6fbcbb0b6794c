/*
 * Wraps the box_item_fake layout, keeping only its ConstraintLayout root and no child views. The
 * inflate overloads inflate it detached, optionally add it to the parent, and pass it to bind,
 * which only checks for null and casts.
 */
package cool.dingstock.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cool.dingstock.box.R;

public final class BoxItemFakeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private BoxItemFakeBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoxItemFakeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoxItemFakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.box_item_fake, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoxItemFakeBinding bind(@NonNull View rootView) {
    // Rejects null before the cast, because casting null succeeds and would store a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a ConstraintLayout throws ClassCastException.
    return new BoxItemFakeBinding((ConstraintLayout) rootView);
  }
}
