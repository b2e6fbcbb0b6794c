/*
 * Binds twelve named child views of sign_good_item_layout, plus its ConstraintLayout root, to
 * public final fields. The inflate overloads build the view tree and hand it to bind. bind
 * searches the root's descendants for each required id in declaration order and aborts on the
 * first missing one with a NullPointerException carrying that resource name. On success it returns
 * one holder whose fields never change, so text and images can be written straight into the
 * fields.
 */
package cool.dingstock.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import cool.dingstock.bp.R;

public final class SignGoodItemLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView action;

  @NonNull
  public final ShapeableImageView companyIv;

  @NonNull
  public final TextView companyTv;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final TextView hintTv;

  /**
   * Same instance as rootView. It has no id lookup because it is the bound root itself.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ShapeableImageView iv;

  @NonNull
  public final LinearLayoutCompat llDate;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView priceTv;

  /**
   * Typed as View, so the layout may use any view class for time_desc_line.
   */
  @NonNull
  public final View timeDescLine;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView tvJohnNumber;

  /**
   * Parameter order must match the call in bind. Many parameters share a type (two
   * ShapeableImageView, many TextView), so swapping two of the same type would still compile.
   */
  public SignGoodItemLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView action,
      @NonNull ShapeableImageView companyIv, @NonNull TextView companyTv, @NonNull TextView descTv,
      @NonNull TextView hintTv, @NonNull ConstraintLayout root, @NonNull ShapeableImageView iv,
      @NonNull LinearLayoutCompat llDate, @NonNull TextView nameTv, @NonNull TextView priceTv,
      @NonNull View timeDescLine, @NonNull TextView timeTv, @NonNull TextView tvJohnNumber) {
    this.rootView = rootView;
    this.action = action;
    this.companyIv = companyIv;
    this.companyTv = companyTv;
    this.descTv = descTv;
    this.hintTv = hintTv;
    this.root = root;
    this.iv = iv;
    this.llDate = llDate;
    this.nameTv = nameTv;
    this.priceTv = priceTv;
    this.timeDescLine = timeDescLine;
    this.timeTv = timeTv;
    this.tvJohnNumber = tvJohnNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignGoodItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignGoodItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated root itself. Attaching inside inflate would
    // instead return the parent, which bind could not treat as this layout's root.
    View root = inflater.inflate(R.layout.sign_good_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignGoodItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump straight to the error path. Reaching the
    // return inside it means all twelve ids resolved.
    missingId: {
      id = R.id.action;
      TextView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.company_iv;
      ShapeableImageView companyIv = ViewBindings.findChildViewById(rootView, id);
      if (companyIv == null) {
        break missingId;
      }

      id = R.id.company_tv;
      TextView companyTv = ViewBindings.findChildViewById(rootView, id);
      if (companyTv == null) {
        break missingId;
      }

      id = R.id.desc_tv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.hint_tv;
      TextView hintTv = ViewBindings.findChildViewById(rootView, id);
      if (hintTv == null) {
        break missingId;
      }

      // Not a lookup, so it cannot break. A root that is not a ConstraintLayout throws
      // ClassCastException here, before iv is searched.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.iv;
      ShapeableImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayoutCompat llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.price_tv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.time_desc_line;
      View timeDescLine = ViewBindings.findChildViewById(rootView, id);
      if (timeDescLine == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.tv_john_number;
      TextView tvJohnNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvJohnNumber == null) {
        break missingId;
      }

      return new SignGoodItemLayoutBinding((ConstraintLayout) rootView, action, companyIv,
          companyTv, descTv, hintTv, root, iv, llDate, nameTv, priceTv, timeDescLine, timeTv,
          tvJohnNumber);
    }
    // For example, with every view present except price_tv, control breaks out after the price_tv
    // lookup. id still holds R.id.price_tv, so its resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
