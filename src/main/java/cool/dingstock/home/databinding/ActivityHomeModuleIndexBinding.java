/*
 * View binding for the home module index layout. inflate loads the layout detached, optionally
 * adds it to a parent, and then bind wraps the root. Both exposed fields point at the same
 * ConstraintLayout, so a change made through either one affects a single view.
 */
package cool.dingstock.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cool.dingstock.home.R;

public final class ActivityHomeModuleIndexBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  public ActivityHomeModuleIndexBinding(@NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout contentLayout) {
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityHomeModuleIndexBinding bind(@NonNull View rootView) {
    // The null check is explicit because this layout has no child lookups that would fail first.
    // bind also throws ClassCastException if the root is not a ConstraintLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view doubles as the content layout
    ConstraintLayout contentLayout = (ConstraintLayout) rootView;

    return new ActivityHomeModuleIndexBinding((ConstraintLayout) rootView, contentLayout);
  }

  @NonNull
  public static ActivityHomeModuleIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeModuleIndexBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the view is added only once, by addView below. Passing
    // true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_home_module_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
