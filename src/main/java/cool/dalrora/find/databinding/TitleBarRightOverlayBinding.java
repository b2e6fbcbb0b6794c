/*
 * Wraps the title_bar_right_overlay layout, whose only view is an ImageView serving as the root.
 * There are no children to look up, so bind just checks for null and casts.
 */
package cool.dalrora.find.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cool.dalrora.find.R;

public final class TitleBarRightOverlayBinding implements ViewBinding {
  @NonNull
  public final ImageView rootView;

  public TitleBarRightOverlayBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBarRightOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBarRightOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.title_bar_right_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBarRightOverlayBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else would dereference rootView, so null is rejected
    // explicitly here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException if the view handed in is not an ImageView.
    return new TitleBarRightOverlayBinding((ImageView) rootView);
  }
}
