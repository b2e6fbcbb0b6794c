/*
 * Holds typed references to the views of the activity_account_setting layout: three row
 * containers, three arrow icons and two value texts. inflate creates the layout and passes its
 * root to bind, which looks up each child by id. It returns a binding only when all eight are
 * present, and otherwise throws with the resource name of the first missing id. All fields are set
 * once in the constructor and never change.
 */
package cool.dingstock.uicommon.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.uicommon.setting.R;

public final class ActivityAccountSettingBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the view it receives to LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout accountGiveUpLayout;

  @NonNull
  public final ConstraintLayout bindingPhoneLayout;

  @NonNull
  public final ConstraintLayout bindingWechatLayout;

  @NonNull
  public final AppCompatImageView accountArrowIcon;

  @NonNull
  public final AppCompatImageView arrowIcon;

  @NonNull
  public final AppCompatImageView wechatArrowIcon;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView wechatText;

  public ActivityAccountSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout accountGiveUpLayout,
      @NonNull ConstraintLayout bindingPhoneLayout,
      @NonNull ConstraintLayout bindingWechatLayout,
      @NonNull AppCompatImageView accountArrowIcon, @NonNull AppCompatImageView arrowIcon,
      @NonNull AppCompatImageView wechatArrowIcon, @NonNull TextView phoneText,
      @NonNull TextView wechatText) {
    this.rootView = rootView;
    this.accountGiveUpLayout = accountGiveUpLayout;
    this.bindingPhoneLayout = bindingPhoneLayout;
    this.bindingWechatLayout = bindingWechatLayout;
    this.accountArrowIcon = accountArrowIcon;
    this.arrowIcon = arrowIcon;
    this.wechatArrowIcon = wechatArrowIcon;
    this.phoneText = phoneText;
    this.wechatText = wechatText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the layout root for bind. When
    // attachToParent is true, the root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_account_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block to the error path, so reaching the return means
    // every view was found. Ids are checked in the order below, so accountGiveUp is reported first
    // when several are absent.
    missingId: {
      // Ids differ from field names: accountGiveUp, bindingPhone and bindingWechat feed the three
      // Layout fields; iv_account_arrow, iv_arrow and iv_wechat_arrow feed the arrow icons;
      // tv_phone and tv_wechat feed the two texts.
      id = R.id.accountGiveUp;
      ConstraintLayout accountGiveUpLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountGiveUpLayout == null) {
        break missingId;
      }

      id = R.id.bindingPhone;
      ConstraintLayout bindingPhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (bindingPhoneLayout == null) {
        break missingId;
      }

      id = R.id.bindingWechat;
      ConstraintLayout bindingWechatLayout = ViewBindings.findChildViewById(rootView, id);
      if (bindingWechatLayout == null) {
        break missingId;
      }

      id = R.id.iv_account_arrow;
      AppCompatImageView accountArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (accountArrowIcon == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      AppCompatImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.iv_wechat_arrow;
      AppCompatImageView wechatArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (wechatArrowIcon == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.tv_wechat;
      TextView wechatText = ViewBindings.findChildViewById(rootView, id);
      if (wechatText == null) {
        break missingId;
      }

      // The cast to LinearLayout throws a ClassCastException if the layout's root is another type.
      return new ActivityAccountSettingBinding((LinearLayout) rootView, accountGiveUpLayout,
          bindingPhoneLayout, bindingWechatLayout, accountArrowIcon, arrowIcon, wechatArrowIcon,
          phoneText, wechatText);
    }
    // Resolves the last assigned id, the one whose lookup returned null, into its resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
