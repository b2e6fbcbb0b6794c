/*
 * Gives a typed handle on the home_footer_space layout. Its LinearLayout root has no child views
 * to look up, so the binding holds only the root, and inflate followed by bind is just inflation
 * plus a null check.
 */
package cool.dingstock.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cool.dingstock.calendar.R;

public final class HomeFooterSpaceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public HomeFooterSpaceBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFooterSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFooterSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_footer_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFooterSpaceBinding bind(@NonNull View rootView) {
    // No child lookup dereferences rootView here, and a cast of null would succeed, so this check
    // is the only thing that prevents a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HomeFooterSpaceBinding((LinearLayout) rootView);
  }
}
