/*
 * Wraps title_bar_right_overlay, a layout that is one AppCompatImageView, and exposes only that
 * root. inflate builds it, and bind checks and casts it.
 */
package cool.dalrora.post.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import cool.dalrora.post.R;

public final class TitleBarRightOverlayBinding implements ViewBinding {
  @NonNull
  public final AppCompatImageView rootView;

  public TitleBarRightOverlayBinding(@NonNull AppCompatImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBarRightOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBarRightOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens only through addView below, so attachToParent true with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.title_bar_right_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBarRightOverlayBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView. Any non-null view that is not an
    // AppCompatImageView fails at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TitleBarRightOverlayBinding((AppCompatImageView) rootView);
  }
}
