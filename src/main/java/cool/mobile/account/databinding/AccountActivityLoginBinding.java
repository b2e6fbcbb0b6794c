/*
 * Binds the login screen layout: two EditTexts, a TimerButton, several text views, icons, divider
 * views and containers. inflate builds the tree from R.layout.account_activity_login and passes it
 * to bind, which looks up seventeen child ids in a fixed order and creates the binding only when
 * all of them are present. The root is exposed twice, as rootView and as rel, and both refer to
 * the same RelativeLayout.
 */
package cool.mobile.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.appbase.widget.TimerButton;
import cool.mobile.account.R;

public final class AccountActivityLoginBinding implements ViewBinding {
  /**
   * Same object as rel; getRoot returns this field.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView accountActivityAgreementTv;

  @NonNull
  public final ImageView accountLoginBackIcon;

  @NonNull
  public final ImageView accountLoginEditDelIcon;

  @NonNull
  public final EditText accountLoginPhoneEdit;

  @NonNull
  public final EditText accountLoginSmsEdit;

  @NonNull
  public final TimerButton accountLoginSmsTimerBtn;

  @NonNull
  public final TextView accountLoginTxt;

  @NonNull
  public final TextView accountLoginZoneTxt;

  @NonNull
  public final TextView accountProblemTxt;

  @NonNull
  public final TextView bindPhoneTv;

  /**
   * Typed as a plain View, so any widget class in the layout works here; only its presence is
   * checked. The same holds for codeLine and phoneLine.
   */
  @NonNull
  public final View bottomBar;

  @NonNull
  public final LinearLayout bottomLin;

  @NonNull
  public final View codeLine;

  @NonNull
  public final LinearLayout inputLin;

  @NonNull
  public final ImageView loginIcon;

  @NonNull
  public final View phoneLine;

  /**
   * This view is never looked up by id; bind fills it with the root itself.
   */
  @NonNull
  public final RelativeLayout rel;

  @NonNull
  public final LinearLayout titleLin;

  /**
   * Stores every argument as given. bind passes the root for both the first parameter and rel.
   */
  public AccountActivityLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView accountActivityAgreementTv, @NonNull ImageView accountLoginBackIcon,
      @NonNull ImageView accountLoginEditDelIcon, @NonNull EditText accountLoginPhoneEdit,
      @NonNull EditText accountLoginSmsEdit, @NonNull TimerButton accountLoginSmsTimerBtn,
      @NonNull TextView accountLoginTxt, @NonNull TextView accountLoginZoneTxt,
      @NonNull TextView accountProblemTxt, @NonNull TextView bindPhoneTv,
      @NonNull View bottomBar, @NonNull LinearLayout bottomLin, @NonNull View codeLine,
      @NonNull LinearLayout inputLin, @NonNull ImageView loginIcon, @NonNull View phoneLine,
      @NonNull RelativeLayout rel, @NonNull LinearLayout titleLin) {
    this.rootView = rootView;
    this.accountActivityAgreementTv = accountActivityAgreementTv;
    this.accountLoginBackIcon = accountLoginBackIcon;
    this.accountLoginEditDelIcon = accountLoginEditDelIcon;
    this.accountLoginPhoneEdit = accountLoginPhoneEdit;
    this.accountLoginSmsEdit = accountLoginSmsEdit;
    this.accountLoginSmsTimerBtn = accountLoginSmsTimerBtn;
    this.accountLoginTxt = accountLoginTxt;
    this.accountLoginZoneTxt = accountLoginZoneTxt;
    this.accountProblemTxt = accountProblemTxt;
    this.bindPhoneTv = bindPhoneTv;
    this.bottomBar = bottomBar;
    this.bottomLin = bottomLin;
    this.codeLine = codeLine;
    this.inputLin = inputLin;
    this.loginIcon = loginIcon;
    this.phoneLine = phoneLine;
    this.rel = rel;
    this.titleLin = titleLin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding afterwards means bind always receives the
    // layout root, not the parent that LayoutInflater returns when it attaches. An attachToParent
    // of true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.account_activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountActivityLoginBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null, so when several views are missing
      // only the first one is reported, beginning with the agreement text.
      id = R.id.account_activity_agreement_tv;
      TextView accountActivityAgreementTv = ViewBindings.findChildViewById(rootView, id);
      if (accountActivityAgreementTv == null) {
        break missingId;
      }

      id = R.id.account_login_back_icon;
      ImageView accountLoginBackIcon = ViewBindings.findChildViewById(rootView, id);
      if (accountLoginBackIcon == null) {
        break missingId;
      }

      id = R.id.account_login_edit_del_icon;
      ImageView accountLoginEditDelIcon = ViewBindings.findChildViewById(rootView, id);
      if (accountLoginEditDelIcon == null) {
        break missingId;
      }

      id = R.id.account_login_phone_edit;
      EditText accountLoginPhoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (accountLoginPhoneEdit == null) {
        break missingId;
      }

      id = R.id.account_login_sms_edit;
      EditText accountLoginSmsEdit = ViewBindings.findChildViewById(rootView, id);
      if (accountLoginSmsEdit == null) {
        break missingId;
      }

      id = R.id.account_login_sms_timer_btn;
      TimerButton accountLoginSmsTimerBtn = ViewBindings.findChildViewById(rootView, id);
      if (accountLoginSmsTimerBtn == null) {
        break missingId;
      }

      id = R.id.account_login_txt;
      TextView accountLoginTxt = ViewBindings.findChildViewById(rootView, id);
      if (accountLoginTxt == null) {
        break missingId;
      }

      id = R.id.account_login_zone_txt;
      TextView accountLoginZoneTxt = ViewBindings.findChildViewById(rootView, id);
      if (accountLoginZoneTxt == null) {
        break missingId;
      }

      id = R.id.account_problem_txt;
      TextView accountProblemTxt = ViewBindings.findChildViewById(rootView, id);
      if (accountProblemTxt == null) {
        break missingId;
      }

      id = R.id.bind_phone_tv;
      TextView bindPhoneTv = ViewBindings.findChildViewById(rootView, id);
      if (bindPhoneTv == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      View bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.bottom_lin;
      LinearLayout bottomLin = ViewBindings.findChildViewById(rootView, id);
      if (bottomLin == null) {
        break missingId;
      }

      id = R.id.code_line;
      View codeLine = ViewBindings.findChildViewById(rootView, id);
      if (codeLine == null) {
        break missingId;
      }

      id = R.id.input_lin;
      LinearLayout inputLin = ViewBindings.findChildViewById(rootView, id);
      if (inputLin == null) {
        break missingId;
      }

      id = R.id.login_icon;
      ImageView loginIcon = ViewBindings.findChildViewById(rootView, id);
      if (loginIcon == null) {
        break missingId;
      }

      id = R.id.phone_line;
      View phoneLine = ViewBindings.findChildViewById(rootView, id);
      if (phoneLine == null) {
        break missingId;
      }

      // This cast comes before the title_lin lookup. A root that is not a RelativeLayout therefore
      // fails with ClassCastException even when title_lin is also missing, and the cast at return
      // repeats it on the same object.
      RelativeLayout rel = (RelativeLayout) rootView;

      id = R.id.title_lin;
      LinearLayout titleLin = ViewBindings.findChildViewById(rootView, id);
      if (titleLin == null) {
        break missingId;
      }

      // Argument order must match the constructor: the root goes first and again as rel, next to
      // last.
      return new AccountActivityLoginBinding((RelativeLayout) rootView,
          accountActivityAgreementTv, accountLoginBackIcon, accountLoginEditDelIcon,
          accountLoginPhoneEdit, accountLoginSmsEdit, accountLoginSmsTimerBtn, accountLoginTxt,
          accountLoginZoneTxt, accountProblemTxt, bindPhoneTv, bottomBar, bottomLin, codeLine,
          inputLin, loginIcon, phoneLine, rel, titleLin);
    }
    // Worked example: if account_login_sms_edit is absent, control breaks out with id still
    // holding that value. The exception text is then "Missing required view with ID: " followed by
    // its full resource name, such as package:id/account_login_sms_edit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
