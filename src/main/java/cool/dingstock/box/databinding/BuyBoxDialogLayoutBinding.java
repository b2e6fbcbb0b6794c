/*
 * Binds the buy_box_dialog_layout layout: a ConstraintLayout root with sixteen required
 * descendants, among them image views, text views, a nested ConstraintLayout, a LinearLayoutCompat
 * and a RecyclerView. Either inflate overload inflates the layout and passes it to bind. bind
 * searches for each id in a fixed order and builds the holder only when all are found. The first
 * absent id stops the search and becomes the resource name in a NullPointerException. The public
 * container field and rootView refer to the same root view.
 */
package cool.dingstock.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import cool.dingstock.box.R;

public final class BuyBoxDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView agreementSelIcon;

  @NonNull
  public final TextView agreementText;

  @NonNull
  public final ImageView arrowIcon;

  /**
   * This field is typed as ShapeableImageView, so if the view under box_iv is a plain ImageView,
   * bind fails with a ClassCastException rather than the missing-id error.
   */
  @NonNull
  public final ShapeableImageView boxIcon;

  @NonNull
  public final TextView boxNameText;

  @NonNull
  public final TextView buyText;

  @NonNull
  public final ShapeableImageView closeIcon;

  /**
   * This is the root view itself, not a child, and the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout couponButton;

  @NonNull
  public final TextView couponInfoText;

  @NonNull
  public final ImageView couponIcon;

  @NonNull
  public final TextView couponTitleText;

  @NonNull
  public final TextView discountPriceText;

  @NonNull
  public final LinearLayoutCompat openLayer;

  @NonNull
  public final TextView openPriceText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView topBgIcon;

  private BuyBoxDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView agreementSelIcon, @NonNull TextView agreementText,
      @NonNull ImageView arrowIcon, @NonNull ShapeableImageView boxIcon,
      @NonNull TextView boxNameText, @NonNull TextView buyText,
      @NonNull ShapeableImageView closeIcon, @NonNull ConstraintLayout container,
      @NonNull ConstraintLayout couponButton, @NonNull TextView couponInfoText,
      @NonNull ImageView couponIcon, @NonNull TextView couponTitleText,
      @NonNull TextView discountPriceText, @NonNull LinearLayoutCompat openLayer,
      @NonNull TextView openPriceText, @NonNull RecyclerView recyclerView,
      @NonNull ImageView topBgIcon) {
    // The constructor is private, so holders come only from bind, and every one has passed the
    // full set of lookups.
    this.rootView = rootView;
    this.agreementSelIcon = agreementSelIcon;
    this.agreementText = agreementText;
    this.arrowIcon = arrowIcon;
    this.boxIcon = boxIcon;
    this.boxNameText = boxNameText;
    this.buyText = buyText;
    this.closeIcon = closeIcon;
    this.container = container;
    this.couponButton = couponButton;
    this.couponInfoText = couponInfoText;
    this.couponIcon = couponIcon;
    this.couponTitleText = couponTitleText;
    this.discountPriceText = discountPriceText;
    this.openLayer = openLayer;
    this.openPriceText = openPriceText;
    this.recyclerView = recyclerView;
    this.topBgIcon = topBgIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyBoxDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout parameters from, so the root's own
    // layout size attributes take effect only once a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyBoxDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, and parent joins the tree only through the addView below.
    // That call needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.buy_box_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyBoxDialogLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name a missing one.
    int id;
    // The sixteen lookups run in the order below. If coupon_btn and rv are both absent, the break
    // comes at coupon_btn, so the message names it and rv is never searched.
    missingId: {
      id = R.id.agreement_sel_iv;
      ImageView agreementSelIcon = ViewBindings.findChildViewById(rootView, id);
      if (agreementSelIcon == null) {
        break missingId;
      }

      id = R.id.agreement_tv;
      TextView agreementText = ViewBindings.findChildViewById(rootView, id);
      if (agreementText == null) {
        break missingId;
      }

      id = R.id.arrow_iv;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.box_iv;
      ShapeableImageView boxIcon = ViewBindings.findChildViewById(rootView, id);
      if (boxIcon == null) {
        break missingId;
      }

      id = R.id.box_name_tv;
      TextView boxNameText = ViewBindings.findChildViewById(rootView, id);
      if (boxNameText == null) {
        break missingId;
      }

      id = R.id.buy_tv;
      TextView buyText = ViewBindings.findChildViewById(rootView, id);
      if (buyText == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ShapeableImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      // The container needs no lookup and cannot be missing: it is the root itself, cast to
      // ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.coupon_btn;
      ConstraintLayout couponButton = ViewBindings.findChildViewById(rootView, id);
      if (couponButton == null) {
        break missingId;
      }

      id = R.id.coupon_info_tv;
      TextView couponInfoText = ViewBindings.findChildViewById(rootView, id);
      if (couponInfoText == null) {
        break missingId;
      }

      id = R.id.coupon_iv;
      ImageView couponIcon = ViewBindings.findChildViewById(rootView, id);
      if (couponIcon == null) {
        break missingId;
      }

      id = R.id.coupon_title_tv;
      TextView couponTitleText = ViewBindings.findChildViewById(rootView, id);
      if (couponTitleText == null) {
        break missingId;
      }

      id = R.id.discount_price_tv;
      TextView discountPriceText = ViewBindings.findChildViewById(rootView, id);
      if (discountPriceText == null) {
        break missingId;
      }

      id = R.id.open_layer;
      LinearLayoutCompat openLayer = ViewBindings.findChildViewById(rootView, id);
      if (openLayer == null) {
        break missingId;
      }

      id = R.id.open_price_tv;
      TextView openPriceText = ViewBindings.findChildViewById(rootView, id);
      if (openPriceText == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.top_bg;
      ImageView topBgIcon = ViewBindings.findChildViewById(rootView, id);
      if (topBgIcon == null) {
        break missingId;
      }

      // This is reached only after every lookup above returned a view, so each field of the holder
      // is non-null as annotated.
      return new BuyBoxDialogLayoutBinding((ConstraintLayout) rootView, agreementSelIcon,
          agreementText, arrowIcon, boxIcon, boxNameText, buyText, closeIcon,
          container, couponButton, couponInfoText, couponIcon, couponTitleText, discountPriceText,
          openLayer, openPriceText, recyclerView, topBgIcon);
    }
    // id still holds the value set just before the failed lookup. getResourceName turns it into a
    // name of the form package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
