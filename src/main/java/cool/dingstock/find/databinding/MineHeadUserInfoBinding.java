/*
 * Wraps the mine_head_user_info layout, a ConstraintLayout root with no child views exposed, so
 * the binding holds only its root. bind skips any id lookup and just null-checks and casts, so it
 * never reports a missing child.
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
    View root = inflater.inflate(R.layout.mine_head_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineHeadUserInfoBinding bind(@NonNull View rootView) {
    // A null view is rejected by name because the cast below would otherwise pass null through
    // into rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the view is not a ConstraintLayout.
    return new MineHeadUserInfoBinding((ConstraintLayout) rootView);
  }
}
