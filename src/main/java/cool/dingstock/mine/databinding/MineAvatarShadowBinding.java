/*
 * Wraps a ConstraintLayout root and one plain View descendant with id view_shadow_bg. It is bound
 * on its own, and also as a nested binding by MineFragmentLayoutBinding, which passes in the view
 * it found under avatar_shadow. That view must therefore be a ConstraintLayout that contains
 * view_shadow_bg.
 */
package cool.dingstock.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.mine.R;

public final class MineAvatarShadowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind casts the one root view and passes it for both fields.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View viewShadowBg;

  public MineAvatarShadowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout root, @NonNull View viewShadowBg) {
    this.rootView = rootView;
    this.root = root;
    this.viewShadowBg = viewShadowBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineAvatarShadowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineAvatarShadowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_avatar_shadow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineAvatarShadowBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root of the wrong type fails with ClassCastException
    // rather than with the missing-view exception.
    ConstraintLayout root = (ConstraintLayout) rootView;

    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.view_shadow_bg;
      // Typed as plain View, so a widget of any class with this id is accepted.
      View viewShadowBg = ViewBindings.findChildViewById(rootView, id);
      if (viewShadowBg == null) {
        break missingId;
      }

      return new MineAvatarShadowBinding((ConstraintLayout) rootView, root, viewShadowBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
