/*
 * Holds typed references to the thirteen views of the activity_check_phone layout, including the
 * project widgets TitleBar and TimerButton alongside stock text, edit and image views. inflate
 * creates the layout and hands the root to bind. bind looks up each child by id in a fixed order,
 * then either builds the binding with every view or throws a NullPointerException naming the first
 * id it could not find. Unlike the LinearLayout-rooted bindings in this package, this layout's
 * root must be a ConstraintLayout.
 */
package cool.dingstock.uicommon.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.appbase.widget.TimerButton;
import cool.dingstock.appbase.widget.TitleBar;
import cool.dingstock.uicommon.setting.R;

public final class ActivityCheckPhoneBinding implements ViewBinding {
  /**
   * The root view; it is separate from phoneLayout, which is a nested ConstraintLayout found by
   * id.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout phoneLayout;

  @NonNull
  public final EditText checkWordEdit;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final LinearLayoutCompat passwordLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView addressNumberText;

  /**
   * The view found under tv_check_word is cast to TimerButton on assignment in bind, so a
   * different widget type under that id fails with a ClassCastException rather than a null.
   */
  @NonNull
  public final TimerButton checkWordButton;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView numberText;

  @NonNull
  public final TextView serverText;

  @NonNull
  public final TextView titleText;

  public ActivityCheckPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout phoneLayout, @NonNull EditText checkWordEdit,
      @NonNull ImageView clearIcon, @NonNull LinearLayoutCompat passwordLayout,
      @NonNull TitleBar titleBar, @NonNull TextView addressNumberText,
      @NonNull TimerButton checkWordButton, @NonNull TextView confirmText,
      @NonNull TextView descText, @NonNull TextView numberText, @NonNull TextView serverText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.phoneLayout = phoneLayout;
    this.checkWordEdit = checkWordEdit;
    this.clearIcon = clearIcon;
    this.passwordLayout = passwordLayout;
    this.titleBar = titleBar;
    this.addressNumberText = addressNumberText;
    this.checkWordButton = checkWordButton;
    this.confirmText = confirmText;
    this.descText = descText;
    this.numberText = numberText;
    this.serverText = serverText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means nothing is attached and no parent layout parameters are applied to the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the layout root. When attachToParent is
    // true, the root is then added with addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_check_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckPhoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this labeled block to the error path, with id still holding
    // that lookup's value, so the exception always names the first missing view in this order,
    // starting with cl_phone.
    missingId: {
      // Ids map to fields by prefix: cl_ to Layout, edt_ to Edit, iv_ to Icon, ll_ to Layout, and
      // tv_ to Text. The exception is tv_check_word, which feeds the TimerButton checkWordButton.
      id = R.id.cl_phone;
      ConstraintLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.edt_check_word;
      EditText checkWordEdit = ViewBindings.findChildViewById(rootView, id);
      if (checkWordEdit == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.ll_password;
      LinearLayoutCompat passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_address_number;
      TextView addressNumberText = ViewBindings.findChildViewById(rootView, id);
      if (addressNumberText == null) {
        break missingId;
      }

      id = R.id.tv_check_word;
      TimerButton checkWordButton = ViewBindings.findChildViewById(rootView, id);
      if (checkWordButton == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView numberText = ViewBindings.findChildViewById(rootView, id);
      if (numberText == null) {
        break missingId;
      }

      id = R.id.tv_server;
      TextView serverText = ViewBindings.findChildViewById(rootView, id);
      if (serverText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all twelve child lookups succeeded. The cast throws a ClassCastException
      // if the inflated root is not a ConstraintLayout.
      return new ActivityCheckPhoneBinding((ConstraintLayout) rootView, phoneLayout, checkWordEdit,
          clearIcon, passwordLayout, titleBar, addressNumberText, checkWordButton, confirmText,
          descText, numberText, serverText, titleText);
    }
    // getResourceName converts the numeric id into its package:type/name form, so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
