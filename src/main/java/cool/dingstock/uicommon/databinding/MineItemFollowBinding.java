/*
 * Binds the follow list item layout whose root is a ConstraintLayout, resolving five required
 * children by id and exposing them as typed fields. Both inflate overloads delegate to bind, which
 * either returns a fully populated binding or throws naming the first missing id.
 */
package cool.dingstock.uicommon.databinding;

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
import cool.dingstock.uicommon.R;
import cool.dingstock.widget.DcAvatarView;

public final class MineItemFollowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The same object as rootView: bind casts the root itself into this field instead of looking it
   * up by id.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RoundImageView flagIsVerified;

  @NonNull
  public final TextView followState;

  @NonNull
  public final DcAvatarView userAvatar;

  @NonNull
  public final TextView userNickname;

  @NonNull
  public final TextView followNumber;

  public MineItemFollowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull RoundImageView flagIsVerified,
      @NonNull TextView followState, @NonNull DcAvatarView userAvatar,
      @NonNull TextView userNickname, @NonNull TextView followNumber) {
    this.rootView = rootView;
    this.container = container;
    this.flagIsVerified = flagIsVerified;
    this.followState = followState;
    this.userAvatar = userAvatar;
    this.userNickname = userNickname;
    this.followNumber = followNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the item root; when attachToParent is
    // true, parent must be non-null because it is added explicitly below.
    View root = inflater.inflate(R.layout.mine_item_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemFollowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails at once
      // with a ClassCastException, whatever children are present.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // id is set before each lookup so that a break leaves it naming the view that was not found;
      // with the fixed order, if both the follow state and the nickname are missing, only the
      // follow state id is reported.
      id = R.id.iv_flag_is_verified;
      RoundImageView flagIsVerified = ViewBindings.findChildViewById(rootView, id);
      if (flagIsVerified == null) {
        break missingId;
      }

      id = R.id.mine_follow_state;
      TextView followState = ViewBindings.findChildViewById(rootView, id);
      if (followState == null) {
        break missingId;
      }

      id = R.id.mine_follow_user_avatar;
      // The assignment casts to DcAvatarView without checking, so an element of another class with
      // this id throws a ClassCastException instead of the missing-id message.
      DcAvatarView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.mine_follow_user_nickname;
      TextView userNickname = ViewBindings.findChildViewById(rootView, id);
      if (userNickname == null) {
        break missingId;
      }

      id = R.id.tv_account_follow_number;
      TextView followNumber = ViewBindings.findChildViewById(rootView, id);
      if (followNumber == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as container, so both fields refer to
      // one view.
      return new MineItemFollowBinding((ConstraintLayout) rootView, container, flagIsVerified,
          followState, userAvatar, userNickname, followNumber);
    }
    // Reached only through a break; the id is turned into its full resource name and thrown as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
