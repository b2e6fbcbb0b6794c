/*
 * Binds the address-confirmation layout's views to typed final fields, so callers reach each view
 * without repeated lookups. Both inflate overloads end in bind, and a root that is already
 * inflated can be passed to bind directly. bind looks up nineteen child IDs in a fixed order and
 * builds the object only when all of them are found. The first ID that is absent stops the search
 * and is reported by resource name in a NullPointerException. The root must be a LinearLayout,
 * because bind casts it, and every field is set once in the constructor and never reassigned.
 */
package cool.mobile.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import cool.dingstock.appbase.widget.TitleBar;
import cool.mobile.account.R;

/**
 * Holds the root and nineteen child views of one inflated address-confirmation tree; an instance
 * stays tied to the views it was bound from and does not follow later re-inflation.
 */
public final class ActivityConFirmAddressBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to LinearLayout only after every lookup, so a
   * root of another type passes all searches and then fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView iconAddress;

  @NonNull
  public final ImageView addressLogo;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView emptyIconMore;

  @NonNull
  public final ShapeableImageView goodImage;

  /**
   * Both this layout and noAddressLayout are always bound together; nothing in this class decides
   * which of them is shown.
   */
  @NonNull
  public final ConstraintLayout haveAddressLayout;

  @NonNull
  public final ConstraintLayout noAddressLayout;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView addText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView getGoodText;

  @NonNull
  public final TextView goodNameText;

  @NonNull
  public final TextView msgText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView noAddressText;

  @NonNull
  public final TextView numberText;

  @NonNull
  public final TextView subText;

  public ActivityConFirmAddressBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconAddress, @NonNull ImageView addressLogo, @NonNull ImageView arrow,
      @NonNull ImageView emptyIconMore, @NonNull ShapeableImageView goodImage,
      @NonNull ConstraintLayout haveAddressLayout, @NonNull ConstraintLayout noAddressLayout,
      @NonNull LinearLayout buttonContainer, @NonNull TitleBar titleBar, @NonNull TextView addText,
      @NonNull TextView addressText, @NonNull TextView countText, @NonNull TextView getGoodText,
      @NonNull TextView goodNameText, @NonNull TextView msgText, @NonNull TextView nameText,
      @NonNull TextView noAddressText, @NonNull TextView numberText, @NonNull TextView subText) {
    this.rootView = rootView;
    this.iconAddress = iconAddress;
    this.addressLogo = addressLogo;
    this.arrow = arrow;
    this.emptyIconMore = emptyIconMore;
    this.goodImage = goodImage;
    this.haveAddressLayout = haveAddressLayout;
    this.noAddressLayout = noAddressLayout;
    this.buttonContainer = buttonContainer;
    this.titleBar = titleBar;
    this.addText = addText;
    this.addressText = addressText;
    this.countText = countText;
    this.getGoodText = getGoodText;
    this.goodNameText = goodNameText;
    this.msgText = msgText;
    this.nameText = nameText;
    this.noAddressText = noAddressText;
    this.numberText = numberText;
    this.subText = subText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout root's own layout params have no parent to resolve
   * against and nothing is attached; the caller must place getRoot() into a hierarchy itself.
   */
  @NonNull
  public static ActivityConFirmAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConFirmAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching is
    // left as false here and done separately below, so the returned root is always the inflated
    // view itself.
    View root = inflater.inflate(R.layout.activity_con_firm_address, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been attached, so if a view is missing the root is already in
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Accepts any view tree already inflated from this layout; each lookup searches only beneath
   * rootView, so the same ID in another layout elsewhere in the window does not interfere.
   */
  @NonNull
  public static ActivityConFirmAddressBinding bind(@NonNull View rootView) {
    // Any missing view jumps out of the block to the error below.
    int id;
    // id is declared outside the labelled block so that, after a break, it still holds the ID
    // whose lookup failed; each step assigns id before it searches.
    missingId: {
      // Lookups follow declaration order, so if both icon_address and iv_address_logo were
      // missing, only icon_address would be named in the error.
      id = R.id.icon_address;
      ImageView iconAddress = ViewBindings.findChildViewById(rootView, id);
      if (iconAddress == null) {
        break missingId;
      }

      id = R.id.iv_address_logo;
      ImageView addressLogo = ViewBindings.findChildViewById(rootView, id);
      if (addressLogo == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.iv_empty_icon_more;
      ImageView emptyIconMore = ViewBindings.findChildViewById(rootView, id);
      if (emptyIconMore == null) {
        break missingId;
      }

      id = R.id.iv_good;
      // The lookup result is cast to the declared local type at assignment, so a view with this ID
      // that is not a ShapeableImageView fails with ClassCastException, not with the missing-view
      // error.
      ShapeableImageView goodImage = ViewBindings.findChildViewById(rootView, id);
      if (goodImage == null) {
        break missingId;
      }

      id = R.id.layout_have_address;
      ConstraintLayout haveAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (haveAddressLayout == null) {
        break missingId;
      }

      id = R.id.layout_no_address;
      ConstraintLayout noAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (noAddressLayout == null) {
        break missingId;
      }

      id = R.id.ll_button_container;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView addText = ViewBindings.findChildViewById(rootView, id);
      if (addText == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.tv_get_good;
      TextView getGoodText = ViewBindings.findChildViewById(rootView, id);
      if (getGoodText == null) {
        break missingId;
      }

      id = R.id.tv_good_name;
      TextView goodNameText = ViewBindings.findChildViewById(rootView, id);
      if (goodNameText == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView msgText = ViewBindings.findChildViewById(rootView, id);
      if (msgText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_no_address;
      TextView noAddressText = ViewBindings.findChildViewById(rootView, id);
      if (noAddressText == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView numberText = ViewBindings.findChildViewById(rootView, id);
      if (numberText == null) {
        break missingId;
      }

      id = R.id.tv_sub;
      TextView subText = ViewBindings.findChildViewById(rootView, id);
      if (subText == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned a view; this is the single path on which
      // bind returns, so it never returns null.
      return new ActivityConFirmAddressBinding((LinearLayout) rootView, iconAddress, addressLogo,
          arrow, emptyIconMore, goodImage, haveAddressLayout, noAddressLayout, buttonContainer,
          titleBar, addText, addressText, countText, getGoodText, goodNameText, msgText, nameText,
          noAddressText, numberText, subText);
    }
    // getResourceName turns the numeric ID back into its package:type/entry form, so the message
    // names the XML id that is absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
