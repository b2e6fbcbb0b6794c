/*
 * Binds the item_shield_accont layout to typed fields: two RoundImageViews, ivFlagIsVerified and
 * settingShieldUserAvatar, and two TextViews, settingShieldState and settingShieldUserNickname,
 * under a ConstraintLayout root. inflate builds one copy of the layout, optionally adds it to
 * parent, and calls bind, which looks up the four IDs in a fixed order and throws on the first one
 * it cannot find. Each call to inflate makes a new, separate tree, so each instance refers only to
 * the views of its own copy.
 */
package cool.dingstock.uicommon.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.imagepicker.views.roundImageView.RoundImageView;
import cool.dingstock.uicommon.setting.R;

public final class ItemShieldAccontBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView ivFlagIsVerified;

  @NonNull
  public final TextView settingShieldState;

  @NonNull
  public final RoundImageView settingShieldUserAvatar;

  @NonNull
  public final TextView settingShieldUserNickname;

  /**
   * The constructor stores the views without checking them, so a caller other than bind must pass
   * views from one tree.
   */
  public ItemShieldAccontBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView ivFlagIsVerified, @NonNull TextView settingShieldState,
      @NonNull RoundImageView settingShieldUserAvatar,
      @NonNull TextView settingShieldUserNickname) {
    this.rootView = rootView;
    this.ivFlagIsVerified = ivFlagIsVerified;
    this.settingShieldState = settingShieldState;
    this.settingShieldUserAvatar = settingShieldUserAvatar;
    this.settingShieldUserNickname = settingShieldUserNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShieldAccontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShieldAccontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root the parent's layout params without adding it;
    // adding happens only through addView below.
    View root = inflater.inflate(R.layout.item_shield_accont, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShieldAccontBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its ID can be reported.
    int id;
    // Lookups run in declaration order and stop at the first miss, and id then names the view that
    // was absent.
    missingId: {
      id = R.id.iv_flag_is_verified;
      // A view found with this ID but of another class throws ClassCastException at this
      // assignment rather than the missing-view message.
      RoundImageView ivFlagIsVerified = ViewBindings.findChildViewById(rootView, id);
      if (ivFlagIsVerified == null) {
        break missingId;
      }

      id = R.id.setting_shield_state;
      TextView settingShieldState = ViewBindings.findChildViewById(rootView, id);
      if (settingShieldState == null) {
        break missingId;
      }

      id = R.id.setting_shield_user_avatar;
      RoundImageView settingShieldUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (settingShieldUserAvatar == null) {
        break missingId;
      }

      id = R.id.setting_shield_user_nickname;
      TextView settingShieldUserNickname = ViewBindings.findChildViewById(rootView, id);
      if (settingShieldUserNickname == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout.
      return new ItemShieldAccontBinding((ConstraintLayout) rootView, ivFlagIsVerified,
          settingShieldState, settingShieldUserAvatar, settingShieldUserNickname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
