/*
 * Wraps the empty_talk_detail layout, which exposes no child views. Its root ConstraintLayout is
 * offered both as rootView and as container. bind performs no lookups, so it can only fail on a
 * null root or a root of another type.
 */
package cool.dalrora.find.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cool.dalrora.find.R;

public final class EmptyTalkDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Always the same object as rootView, since bind assigns the root to both fields.
   */
  @NonNull
  public final ConstraintLayout container;

  public EmptyTalkDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyTalkDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyTalkDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_talk_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyTalkDetailBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit null check is the only way bind reports a bad argument.
    // The message names the parameter rather than a resource id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Cast to ConstraintLayout. A root of any other class throws ClassCastException here instead
    // of a NullPointerException.
    ConstraintLayout container = (ConstraintLayout) rootView;

    return new EmptyTalkDetailBinding((ConstraintLayout) rootView, container);
  }
}
