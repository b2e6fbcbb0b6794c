/*
 * Maps the layout R.layout.activity_withdrawal_index to typed references for its ConstraintLayout
 * root and sixteen children, among them three EditText fields, their matching ImageView partners
 * and a TitleBar. inflate creates the view tree and always delegates to bind, which looks up each
 * child by id and builds the object in one step. All references are final and set once, and bind
 * throws if any child is missing.
 */
package cool.dingstock.bp.databinding;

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
import cool.dingstock.bp.R;

/**
 * Exposes the views as public final fields so callers reach them without their own lookups.
 */
public final class ActivityWithdrawalIndexBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView aliAccountDelIv;

  @NonNull
  public final EditText aliAccountEdit;

  @NonNull
  public final LinearLayout aliAccountLayer;

  @NonNull
  public final TextView allWithdrawalTv;

  @NonNull
  public final ImageView amountDelIv;

  @NonNull
  public final EditText amountEdit;

  @NonNull
  public final TextView amountSymbolTv;

  @NonNull
  public final TextView amountTitle;

  @NonNull
  public final View bgv;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final TextView leftTv;

  @NonNull
  public final ImageView nameDelIv;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final LinearLayout nameLayer;

  /**
   * Typed as TitleBar, so the title_bar element must be that class, otherwise the assignment in
   * bind fails with a ClassCastException.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView withdrawalTv;

  /**
   * Copies each argument into the field of the same name with no checks; the order matches the
   * lookup order in bind.
   */
  public ActivityWithdrawalIndexBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView aliAccountDelIv, @NonNull EditText aliAccountEdit,
      @NonNull LinearLayout aliAccountLayer, @NonNull TextView allWithdrawalTv,
      @NonNull ImageView amountDelIv, @NonNull EditText amountEdit,
      @NonNull TextView amountSymbolTv, @NonNull TextView amountTitle, @NonNull View bgv,
      @NonNull TextView hintTv, @NonNull TextView leftTv, @NonNull ImageView nameDelIv,
      @NonNull EditText nameEdit, @NonNull LinearLayout nameLayer, @NonNull TitleBar titleBar,
      @NonNull TextView withdrawalTv) {
    this.rootView = rootView;
    this.aliAccountDelIv = aliAccountDelIv;
    this.aliAccountEdit = aliAccountEdit;
    this.aliAccountLayer = aliAccountLayer;
    this.allWithdrawalTv = allWithdrawalTv;
    this.amountDelIv = amountDelIv;
    this.amountEdit = amountEdit;
    this.amountSymbolTv = amountSymbolTv;
    this.amountTitle = amountTitle;
    this.bgv = bgv;
    this.hintTv = hintTv;
    this.leftTv = leftTv;
    this.nameDelIv = nameDelIv;
    this.nameEdit = nameEdit;
    this.nameLayer = nameLayer;
    this.titleBar = titleBar;
    this.withdrawalTv = withdrawalTv;
  }

  /**
   * Returns the root as ConstraintLayout rather than View, so no cast is needed at the call site.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawalIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only to derive layout params during inflation; it is attached by addView
   * afterwards, and must not be null when attachToParent is true.
   */
  @NonNull
  public static ActivityWithdrawalIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_withdrawal_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawalIndexBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its id.
    int id;
    // On the first null lookup, the break leaves id set to that view's id and skips every later
    // lookup; if amount_edit is absent, the message names amount_edit even when others are missing
    // too.
    missingId: {
      id = R.id.ali_account_del_iv;
      ImageView aliAccountDelIv = ViewBindings.findChildViewById(rootView, id);
      if (aliAccountDelIv == null) {
        break missingId;
      }

      id = R.id.ali_account_edit;
      EditText aliAccountEdit = ViewBindings.findChildViewById(rootView, id);
      if (aliAccountEdit == null) {
        break missingId;
      }

      id = R.id.ali_account_layer;
      LinearLayout aliAccountLayer = ViewBindings.findChildViewById(rootView, id);
      if (aliAccountLayer == null) {
        break missingId;
      }

      id = R.id.all_withdrawal_tv;
      TextView allWithdrawalTv = ViewBindings.findChildViewById(rootView, id);
      if (allWithdrawalTv == null) {
        break missingId;
      }

      id = R.id.amount_del_iv;
      ImageView amountDelIv = ViewBindings.findChildViewById(rootView, id);
      if (amountDelIv == null) {
        break missingId;
      }

      id = R.id.amount_edit;
      EditText amountEdit = ViewBindings.findChildViewById(rootView, id);
      if (amountEdit == null) {
        break missingId;
      }

      id = R.id.amount_symbol_tv;
      TextView amountSymbolTv = ViewBindings.findChildViewById(rootView, id);
      if (amountSymbolTv == null) {
        break missingId;
      }

      id = R.id.amount_title;
      TextView amountTitle = ViewBindings.findChildViewById(rootView, id);
      if (amountTitle == null) {
        break missingId;
      }

      id = R.id.bgv;
      View bgv = ViewBindings.findChildViewById(rootView, id);
      if (bgv == null) {
        break missingId;
      }

      id = R.id.hint_tv;
      TextView hintTv = ViewBindings.findChildViewById(rootView, id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.left_tv;
      TextView leftTv = ViewBindings.findChildViewById(rootView, id);
      if (leftTv == null) {
        break missingId;
      }

      id = R.id.name_del_iv;
      ImageView nameDelIv = ViewBindings.findChildViewById(rootView, id);
      if (nameDelIv == null) {
        break missingId;
      }

      id = R.id.name_edit;
      EditText nameEdit = ViewBindings.findChildViewById(rootView, id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.name_layer;
      LinearLayout nameLayer = ViewBindings.findChildViewById(rootView, id);
      if (nameLayer == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.withdrawal_tv;
      TextView withdrawalTv = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalTv == null) {
        break missingId;
      }

      // Runs only when all sixteen lookups succeeded.
      return new ActivityWithdrawalIndexBinding((ConstraintLayout) rootView, aliAccountDelIv,
          aliAccountEdit, aliAccountLayer, allWithdrawalTv, amountDelIv, amountEdit, amountSymbolTv,
          amountTitle, bgv, hintTv, leftTv, nameDelIv, nameEdit, nameLayer, titleBar, withdrawalTv);
    }
    // Resolves the failing id to its resource name so that the exception text shows which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
