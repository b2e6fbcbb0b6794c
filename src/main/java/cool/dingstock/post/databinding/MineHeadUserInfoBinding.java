/*
 * Binds mine_head_user_info and exposes only its ConstraintLayout root. bind looks up no children,
 * so it succeeds for any non-null ConstraintLayout.
 */
package cool.dingstock.post.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cool.dingstock.post.R;

public final class MineHeadUserInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public MineHeadUserInfoBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineHeadUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineHeadUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent without attaching, so the returned root gets layout params from the parent yet
    // stays the ConstraintLayout that bind casts.
    View root = inflater.inflate(R.layout.mine_head_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineHeadUserInfoBinding bind(@NonNull View rootView) {
    // Only a null root is rejected; no child ids are required.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout throws ClassCastException here.
    return new MineHeadUserInfoBinding((ConstraintLayout) rootView);
  }
}
