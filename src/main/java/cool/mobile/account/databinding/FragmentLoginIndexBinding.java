/*
 * Gives typed access to the views of the login index layout, whose root is a ConstraintLayout. The
 * inflate methods create that layout and pass its root to bind. bind looks up twelve required
 * children by ID in turn and builds the binding only if all of them exist. Any absent child stops
 * the lookups at that point and raises an exception carrying its resource name. All fields are
 * final and fixed at construction.
 */
package cool.mobile.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.mobile.account.R;

/**
 * 首页登录界面
 */
public final class FragmentLoginIndexBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under R.id.account_activity_agreement_tv, so the field name does not match its ID;
   * search the layout by the ID.
   */
  @NonNull
  public final TextView agreementTv;

  @NonNull
  public final View bottomBar;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final FrameLayout checkboxLayer;

  @NonNull
  public final ImageView closeIv;

  /**
   * 正在登录loading指示器
   */
  @NonNull
  public final AppCompatImageView ivAutoLoginLoading;

  /**
   * 验证码登录
   */
  @NonNull
  public final ConstraintLayout layoutCaptcha;

  @NonNull
  public final LinearLayout layoutWechatLogin;

  /**
   * Declared as AppCompatImageView, while the account login binding types its login_icon as a
   * plain ImageView. Each binding casts to its own declared type, so the two layouts must use
   * compatible view classes for this ID.
   */
  @NonNull
  public final AppCompatImageView loginIcon;

  /**
   * 一键登录
   */
  @NonNull
  public final TextView onekeyLoginTv;

  /**
   * 问题反馈
   */
  @NonNull
  public final TextView problemTv;

  /**
   * Its ID is literally relativeLayout, unlike the snake_case IDs of the other children.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * Assigns the references positionally without checks. Several parameters share a type, so the
   * argument order in bind must match this list exactly.
   */
  public FragmentLoginIndexBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView agreementTv, @NonNull View bottomBar, @NonNull ImageView checkbox,
      @NonNull FrameLayout checkboxLayer, @NonNull ImageView closeIv,
      @NonNull AppCompatImageView ivAutoLoginLoading, @NonNull ConstraintLayout layoutCaptcha,
      @NonNull LinearLayout layoutWechatLogin, @NonNull AppCompatImageView loginIcon,
      @NonNull TextView onekeyLoginTv, @NonNull TextView problemTv,
      @NonNull RelativeLayout relativeLayout) {
    this.rootView = rootView;
    this.agreementTv = agreementTv;
    this.bottomBar = bottomBar;
    this.checkbox = checkbox;
    this.checkboxLayer = checkboxLayer;
    this.closeIv = closeIv;
    this.ivAutoLoginLoading = ivAutoLoginLoading;
    this.layoutCaptcha = layoutCaptcha;
    this.layoutWechatLogin = layoutWechatLogin;
    this.loginIcon = loginIcon;
    this.onekeyLoginTv = onekeyLoginTv;
    this.problemTv = problemTv;
    this.relativeLayout = relativeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the root unattached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes the inflater return this layout's root, not the parent. The
    // parent, if any, still provides layout parameters.
    View root = inflater.inflate(R.layout.fragment_login_index, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginIndexBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so a break leaves it naming the child that could not
    // be found.
    missingId: {
      id = R.id.account_activity_agreement_tv;
      // A null result means no view with this ID was found under rootView. A view of a different
      // class fails the implicit cast with ClassCastException instead.
      TextView agreementTv = ViewBindings.findChildViewById(rootView, id);
      if (agreementTv == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      View bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.checkbox;
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.checkbox_layer;
      FrameLayout checkboxLayer = ViewBindings.findChildViewById(rootView, id);
      if (checkboxLayer == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.iv_auto_login_loading;
      AppCompatImageView ivAutoLoginLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivAutoLoginLoading == null) {
        break missingId;
      }

      id = R.id.layout_captcha;
      ConstraintLayout layoutCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (layoutCaptcha == null) {
        break missingId;
      }

      id = R.id.layout_wechat_login;
      LinearLayout layoutWechatLogin = ViewBindings.findChildViewById(rootView, id);
      if (layoutWechatLogin == null) {
        break missingId;
      }

      id = R.id.login_icon;
      AppCompatImageView loginIcon = ViewBindings.findChildViewById(rootView, id);
      if (loginIcon == null) {
        break missingId;
      }

      id = R.id.onekey_login_tv;
      TextView onekeyLoginTv = ViewBindings.findChildViewById(rootView, id);
      if (onekeyLoginTv == null) {
        break missingId;
      }

      id = R.id.problem_tv;
      TextView problemTv = ViewBindings.findChildViewById(rootView, id);
      if (problemTv == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a non-ConstraintLayout root throws
      // ClassCastException here rather than a missing-view error.
      return new FragmentLoginIndexBinding((ConstraintLayout) rootView, agreementTv, bottomBar,
          checkbox, checkboxLayer, closeIv, ivAutoLoginLoading, layoutCaptcha, layoutWechatLogin,
          loginIcon, onekeyLoginTv, problemTv, relativeLayout);
    }
    // Example: if close_iv is absent, the first four lookups succeed, id holds R.id.close_iv, and
    // the lookups from iv_auto_login_loading onward never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
