/*
 * Wraps the activity_find_index layout, whose root ConstraintLayout is the only view exposed. No
 * child is looked up by id, so binding cannot fail on a missing view, only on a null root or one
 * that is not a ConstraintLayout.
 */
package cool.dingstock.find.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cool.dingstock.find.R;

public final class ActivityFindIndexBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout contentLayout;

  public ActivityFindIndexBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout contentLayout) {
    this.root = root;
    this.contentLayout = contentLayout;
  }

  @NonNull
  public static ActivityFindIndexBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // contentLayout is the same object as root, so both fields always refer to one view.
    ConstraintLayout contentLayout = (ConstraintLayout) rootView;

    return new ActivityFindIndexBinding((ConstraintLayout) rootView, contentLayout);
  }

  @NonNull
  public static ActivityFindIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attaching happens explicitly below and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_find_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
