/*
 * Binds the purchase_pop_layout_filter layout: a LinearLayout root with price and zone
 * FlexboxLayouts, a close icon, a price range row with min and max TextViews, confirm and reset
 * TextViews, and five SelectedTextView options. inflate builds the tree and passes it to bind,
 * which resolves the thirteen children in a fixed order and throws on the first absent one. A
 * returned binding therefore always has every field set. The class holds only view references;
 * reading or reacting to the option views is left to the caller.
 */
package com.dalrora.feature.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrora.feature.purchase.R;
import com.dalrora.feature.purchase.ui.view.SelectedTextView;
import com.google.android.flexbox.FlexboxLayout;

public final class PurchasePopLayoutFilterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FlexboxLayout flexLayoutPrice;

  @NonNull
  public final FlexboxLayout flexLayoutZone;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayout layoutPriceRange;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final SelectedTextView tvIgnoreDistance;

  @NonNull
  public final TextView tvMaxPrice;

  @NonNull
  public final TextView tvMinPrice;

  @NonNull
  public final SelectedTextView tvNearby;

  @NonNull
  public final SelectedTextView tvPriceCustom;

  @NonNull
  public final SelectedTextView tvPriceFive;

  @NonNull
  public final SelectedTextView tvPriceHalfThree;

  @NonNull
  public final TextView tvReset;

  /**
   * Fourteen parameters, several of the same type, are assigned by position; bind is the caller
   * shown here and passes them in exactly this order.
   */
  public PurchasePopLayoutFilterBinding(@NonNull LinearLayout rootView,
      @NonNull FlexboxLayout flexLayoutPrice, @NonNull FlexboxLayout flexLayoutZone,
      @NonNull AppCompatImageView ivClose, @NonNull LinearLayout layoutPriceRange,
      @NonNull TextView tvConfirm, @NonNull SelectedTextView tvIgnoreDistance,
      @NonNull TextView tvMaxPrice, @NonNull TextView tvMinPrice, @NonNull SelectedTextView tvNearby,
      @NonNull SelectedTextView tvPriceCustom, @NonNull SelectedTextView tvPriceFive,
      @NonNull SelectedTextView tvPriceHalfThree, @NonNull TextView tvReset) {
    this.rootView = rootView;
    this.flexLayoutPrice = flexLayoutPrice;
    this.flexLayoutZone = flexLayoutZone;
    this.ivClose = ivClose;
    this.layoutPriceRange = layoutPriceRange;
    this.tvConfirm = tvConfirm;
    this.tvIgnoreDistance = tvIgnoreDistance;
    this.tvMaxPrice = tvMaxPrice;
    this.tvMinPrice = tvMinPrice;
    this.tvNearby = tvNearby;
    this.tvPriceCustom = tvPriceCustom;
    this.tvPriceFive = tvPriceFive;
    this.tvPriceHalfThree = tvPriceHalfThree;
    this.tvReset = tvReset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchasePopLayoutFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchasePopLayoutFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // root is the LinearLayout itself because attachment is never delegated to the inflater; a
    // true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.purchase_pop_layout_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchasePopLayoutFilterBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // Checks run top to bottom in this sequence, not in layout order, so the reported ID is the
      // first missing one here; e.g. if both tv_confirm and tv_reset are absent the message names
      // tv_confirm.
      FlexboxLayout flexLayoutPrice = ViewBindings.findChildViewById(rootView, R.id.flex_layout_price);
      if (flexLayoutPrice == null) {
        id = R.id.flex_layout_price;
        break missingId;
      }

      FlexboxLayout flexLayoutZone = ViewBindings.findChildViewById(rootView, R.id.flex_layout_zone);
      if (flexLayoutZone == null) {
        id = R.id.flex_layout_zone;
        break missingId;
      }

      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.iv_close);
      if (ivClose == null) {
        id = R.id.iv_close;
        break missingId;
      }

      LinearLayout layoutPriceRange = ViewBindings.findChildViewById(rootView, R.id.layout_price_range);
      if (layoutPriceRange == null) {
        id = R.id.layout_price_range;
        break missingId;
      }

      TextView tvConfirm = ViewBindings.findChildViewById(rootView, R.id.tv_confirm);
      if (tvConfirm == null) {
        id = R.id.tv_confirm;
        break missingId;
      }

      // findChildViewById returns its result under an unchecked generic type, so if
      // tv_ignore_distance is some other view class the assignment throws ClassCastException
      // instead of taking the missing-ID path.
      SelectedTextView tvIgnoreDistance = ViewBindings.findChildViewById(rootView, R.id.tv_ignore_distance);
      if (tvIgnoreDistance == null) {
        id = R.id.tv_ignore_distance;
        break missingId;
      }

      TextView tvMaxPrice = ViewBindings.findChildViewById(rootView, R.id.tv_max_price);
      if (tvMaxPrice == null) {
        id = R.id.tv_max_price;
        break missingId;
      }

      TextView tvMinPrice = ViewBindings.findChildViewById(rootView, R.id.tv_min_price);
      if (tvMinPrice == null) {
        id = R.id.tv_min_price;
        break missingId;
      }

      SelectedTextView tvNearby = ViewBindings.findChildViewById(rootView, R.id.tv_nearby);
      if (tvNearby == null) {
        id = R.id.tv_nearby;
        break missingId;
      }

      SelectedTextView tvPriceCustom = ViewBindings.findChildViewById(rootView, R.id.tv_price_custom);
      if (tvPriceCustom == null) {
        id = R.id.tv_price_custom;
        break missingId;
      }

      SelectedTextView tvPriceFive = ViewBindings.findChildViewById(rootView, R.id.tv_price_five);
      if (tvPriceFive == null) {
        id = R.id.tv_price_five;
        break missingId;
      }

      // The price option views are only looked up like any other child; their selected state is
      // neither read nor changed here.
      SelectedTextView tvPriceHalfThree = ViewBindings.findChildViewById(rootView, R.id.tv_price_half_three);
      if (tvPriceHalfThree == null) {
        id = R.id.tv_price_half_three;
        break missingId;
      }

      TextView tvReset = ViewBindings.findChildViewById(rootView, R.id.tv_reset);
      if (tvReset == null) {
        id = R.id.tv_reset;
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the layout root is another type, and
      // no binding is returned in that case.
      return new PurchasePopLayoutFilterBinding((LinearLayout) rootView, flexLayoutPrice,
          flexLayoutZone, ivClose, layoutPriceRange, tvConfirm, tvIgnoreDistance, tvMaxPrice,
          tvMinPrice, tvNearby, tvPriceCustom, tvPriceFive, tvPriceHalfThree, tvReset);
    }
    // The name comes from the root view's resources, e.g. package:id/tv_reset, so the message
    // shows the ID name rather than its int value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
