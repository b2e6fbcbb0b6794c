/*
 * Wraps the login screen layout so callers reach each of its views through typed final fields
 * instead of repeated ID lookups. A caller either inflates the layout through one of the inflate
 * methods, which always end in bind, or hands an already inflated root to bind directly. bind
 * resolves every required child by ID in a fixed order and constructs the binding only when all of
 * them are found. The first absent view ends the search and raises an exception naming that ID.
 * Once built, the binding holds no other state and its references never change.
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

public final class FragmentAccountLoginBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot. bind passes the same object into rootLayout, so the two
   * fields always refer to one view.
   */
  @NonNull
  public final RelativeLayout rootView;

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

  @NonNull
  public final View bottomBar;

  @NonNull
  public final LinearLayout bottomLin;

  @NonNull
  public final View codeLine;

  @NonNull
  public final View fakeStatusBar;

  @NonNull
  public final LinearLayout inputLin;

  @NonNull
  public final ImageView loginIcon;

  @NonNull
  public final View phoneLine;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final LinearLayout titleLin;

  /**
   * Stores each reference as given, with no checks. Arguments are positional and several share a
   * type (four TextViews, three plain Views), so swapping two of them still compiles but puts the
   * wrong view in a field.
   */
  public FragmentAccountLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView accountLoginBackIcon, @NonNull ImageView accountLoginEditDelIcon,
      @NonNull EditText accountLoginPhoneEdit, @NonNull EditText accountLoginSmsEdit,
      @NonNull TimerButton accountLoginSmsTimerBtn, @NonNull TextView accountLoginTxt,
      @NonNull TextView accountLoginZoneTxt, @NonNull TextView accountProblemTxt,
      @NonNull TextView bindPhoneTv, @NonNull View bottomBar, @NonNull LinearLayout bottomLin,
      @NonNull View codeLine, @NonNull View fakeStatusBar, @NonNull LinearLayout inputLin,
      @NonNull ImageView loginIcon, @NonNull View phoneLine, @NonNull RelativeLayout rootLayout,
      @NonNull LinearLayout titleLin) {
    this.rootView = rootView;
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
    this.fakeStatusBar = fakeStatusBar;
    this.inputLin = inputLin;
    this.loginIcon = loginIcon;
    this.phoneLine = phoneLine;
    this.rootLayout = rootLayout;
    this.titleLin = titleLin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent layout parameters and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here, so the inflater returns the layout's own root rather than
    // the parent. A given parent still supplies the root's layout parameters, and attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.fragment_account_login, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountLoginBinding bind(@NonNull View rootView) {
    // Set before each search, so that when the block is left early it still holds the ID of the
    // view that was not found.
    int id;
    // Each break leaves this labeled block, skips the constructor and lands on the exception
    // below. Reaching the return means every required view was present.
    missingId: {
      id = R.id.account_login_back_icon;
      // findChildViewById returns null when no view with this ID is found under rootView. The
      // result takes the local variable's type, so a view of another class under this ID fails
      // with ClassCastException instead of the missing-view path.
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

      id = R.id.fake_status_bar;
      View fakeStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (fakeStatusBar == null) {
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

      // The root itself becomes rootLayout through a cast, not a lookup. A root that is not a
      // RelativeLayout fails here with ClassCastException before title_lin is searched.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.title_lin;
      LinearLayout titleLin = ViewBindings.findChildViewById(rootView, id);
      if (titleLin == null) {
        break missingId;
      }

      return new FragmentAccountLoginBinding((RelativeLayout) rootView, accountLoginBackIcon,
          accountLoginEditDelIcon, accountLoginPhoneEdit, accountLoginSmsEdit,
          accountLoginSmsTimerBtn, accountLoginTxt, accountLoginZoneTxt, accountProblemTxt,
          bindPhoneTv, bottomBar, bottomLin, codeLine, fakeStatusBar, inputLin, loginIcon,
          phoneLine, rootLayout, titleLin);
    }
    // Reached only after a break; getResourceName turns the numeric ID left in id into its
    // resource name. Example: if account_login_sms_edit is absent, the first three lookups
    // succeed, the fourth leaves id at R.id.account_login_sms_edit, and the message ends with that
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
