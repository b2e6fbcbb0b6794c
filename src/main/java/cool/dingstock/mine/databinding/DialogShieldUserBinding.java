/*
 * Binds the dialog_shield_user layout, exposing its FrameLayout root and three TextViews as final
 * fields. inflate creates the views, and bind resolves them in the order cancel, tv_cancel_follow,
 * tv_shield.
 */
package cool.dingstock.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.mine.R;

public final class DialogShieldUserBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView cancelFollow;

  @NonNull
  public final TextView shield;

  /**
   * Stores the views exactly as given, with no lookup or null check, unlike bind.
   */
  public DialogShieldUserBinding(@NonNull FrameLayout rootView, @NonNull TextView cancel,
      @NonNull TextView cancelFollow, @NonNull TextView shield) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.cancelFollow = cancelFollow;
    this.shield = shield;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShieldUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShieldUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards means the returned root is
    // always the inflated FrameLayout itself, never the parent, which bind relies on.
    View root = inflater.inflate(R.layout.dialog_shield_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShieldUserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.tv_cancel_follow;
      TextView cancelFollow = ViewBindings.findChildViewById(rootView, id);
      if (cancelFollow == null) {
        break missingId;
      }

      id = R.id.tv_shield;
      TextView shield = ViewBindings.findChildViewById(rootView, id);
      if (shield == null) {
        break missingId;
      }

      return new DialogShieldUserBinding((FrameLayout) rootView, cancel, cancelFollow, shield);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its resource name,
    // so a missing tv_shield, for example, is reported by name in the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
