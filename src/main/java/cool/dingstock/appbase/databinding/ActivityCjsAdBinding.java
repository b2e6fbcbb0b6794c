/*
 * Wraps a layout whose root is a ConstraintLayout and exposes no child views, so the binding
 * carries only its root.
 */
package cool.dingstock.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cool.dingstock.appbase.R;

public final class ActivityCjsAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityCjsAdBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCjsAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCjsAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then adds the root to parent by hand. This requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_cjs_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCjsAdBinding bind(@NonNull View rootView) {
    // With no children to look up, the only check is for a null root. The cast below still throws
    // if the root is not a ConstraintLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityCjsAdBinding((ConstraintLayout) rootView);
  }
}
