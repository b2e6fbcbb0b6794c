/*
 * Holds typed references to the user-edit settings screen: a LinearLayout root with a title bar,
 * avatar, nickname and verify rows, a signature field and a phone text. inflate builds the view
 * tree from setting_activity_user_edit_layout and hands it to bind. bind looks up all eleven
 * children by id in a fixed order and only then builds the instance. A missing child stops the
 * lookup at that point and raises a NullPointerException naming the resource, so every field of a
 * constructed binding is non-null.
 */
package cool.dingstock.uicommon.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.appbase.widget.TitleBar;
import cool.dingstock.imagepicker.views.roundImageView.RoundImageView;
import cool.dingstock.uicommon.setting.R;

public final class SettingActivityUserEditLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText edtSignature;

  @NonNull
  public final ImageView iconRight;

  @NonNull
  public final ImageView iconRightNickname;

  @NonNull
  public final ConstraintLayout layoutAvatar;

  @NonNull
  public final ConstraintLayout layoutNickname;

  @NonNull
  public final ConstraintLayout layoutVerify;

  @NonNull
  public final TextView settingUserEditNickTxt;

  /**
   * The view with this id must be a RoundImageView or a subclass of it; a view of another class
   * fails with a ClassCastException during bind.
   */
  @NonNull
  public final RoundImageView settingUserEditUserIv;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView titleNickname;

  @NonNull
  public final TextView userPhoneTv;

  /**
   * The constructor only stores references and checks nothing. The non-null guarantee comes from
   * bind, so a caller that builds an instance directly must supply real views.
   */
  public SettingActivityUserEditLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtSignature, @NonNull ImageView iconRight,
      @NonNull ImageView iconRightNickname, @NonNull ConstraintLayout layoutAvatar,
      @NonNull ConstraintLayout layoutNickname, @NonNull ConstraintLayout layoutVerify,
      @NonNull TextView settingUserEditNickTxt, @NonNull RoundImageView settingUserEditUserIv,
      @NonNull TitleBar titleBar, @NonNull TextView titleNickname, @NonNull TextView userPhoneTv) {
    this.rootView = rootView;
    this.edtSignature = edtSignature;
    this.iconRight = iconRight;
    this.iconRightNickname = iconRightNickname;
    this.layoutAvatar = layoutAvatar;
    this.layoutNickname = layoutNickname;
    this.layoutVerify = layoutVerify;
    this.settingUserEditNickTxt = settingUserEditNickTxt;
    this.settingUserEditUserIv = settingUserEditUserIv;
    this.titleBar = titleBar;
    this.titleNickname = titleNickname;
    this.userPhoneTv = userPhoneTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingActivityUserEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingActivityUserEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while inflating with attach set to false gives the root layout params sized
    // for that parent. The view is added afterwards only if requested, so a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.setting_activity_user_edit_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingActivityUserEditLayoutBinding bind(@NonNull View rootView) {
    // id is reassigned just before each of the eleven lookups and keeps its value when a lookup
    // breaks out, so it always names the missing view. If edt_signature through
    // setting_user_edit_nick_txt resolve but setting_user_edit_user_iv does not, id holds the
    // setting_user_edit_user_iv identifier at the throw.
    int id;
    missingId: {
      id = R.id.edt_signature;
      EditText edtSignature = ViewBindings.findChildViewById(rootView, id);
      if (edtSignature == null) {
        break missingId;
      }

      id = R.id.icon_right;
      ImageView iconRight = ViewBindings.findChildViewById(rootView, id);
      if (iconRight == null) {
        break missingId;
      }

      id = R.id.icon_right_nickname;
      ImageView iconRightNickname = ViewBindings.findChildViewById(rootView, id);
      if (iconRightNickname == null) {
        break missingId;
      }

      id = R.id.layout_avatar;
      ConstraintLayout layoutAvatar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAvatar == null) {
        break missingId;
      }

      id = R.id.layout_nickname;
      ConstraintLayout layoutNickname = ViewBindings.findChildViewById(rootView, id);
      if (layoutNickname == null) {
        break missingId;
      }

      id = R.id.layout_verify;
      ConstraintLayout layoutVerify = ViewBindings.findChildViewById(rootView, id);
      if (layoutVerify == null) {
        break missingId;
      }

      id = R.id.setting_user_edit_nick_txt;
      TextView settingUserEditNickTxt = ViewBindings.findChildViewById(rootView, id);
      if (settingUserEditNickTxt == null) {
        break missingId;
      }

      id = R.id.setting_user_edit_user_iv;
      RoundImageView settingUserEditUserIv = ViewBindings.findChildViewById(rootView, id);
      if (settingUserEditUserIv == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_nickname;
      TextView titleNickname = ViewBindings.findChildViewById(rootView, id);
      if (titleNickname == null) {
        break missingId;
      }

      id = R.id.user_phone_tv;
      TextView userPhoneTv = ViewBindings.findChildViewById(rootView, id);
      if (userPhoneTv == null) {
        break missingId;
      }

      // This line is reached only when all eleven lookups succeeded, and the cast requires the
      // inflated root to be a LinearLayout.
      return new SettingActivityUserEditLayoutBinding((LinearLayout) rootView, edtSignature,
          iconRight, iconRightNickname, layoutAvatar, layoutNickname, layoutVerify,
          settingUserEditNickTxt, settingUserEditUserIv, titleBar, titleNickname, userPhoneTv);
    }
    // This runs only after a break from the block above. getResourceName turns the numeric id into
    // its package-qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
