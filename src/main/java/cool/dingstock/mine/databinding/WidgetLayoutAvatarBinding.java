/*
 * Binds widget_layout_avatar, whose only referenced view is its ConstraintLayout root, so the
 * binding has no child fields and bind does no id lookups.
 */
package cool.dingstock.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cool.dingstock.mine.R;

public final class WidgetLayoutAvatarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public WidgetLayoutAvatarBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLayoutAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetLayoutAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_layout_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetLayoutAvatarBinding bind(@NonNull View rootView) {
    // The annotation does not stop a Java caller from passing null, so this explicit check throws
    // a NullPointerException named after the parameter before the cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a ConstraintLayout.
    return new WidgetLayoutAvatarBinding((ConstraintLayout) rootView);
  }
}
