/*
 * Binds the layout_heavy_raffle_good_info layout: a CardView root with nine required descendants
 * for the deal, price, sku and market price views. The inflate overloads inflate it and call bind,
 * which casts the root and then resolves the children one by one, stopping at the first one
 * absent. The rootView and cardView fields refer to the same CardView object, so changes made
 * through either affect that one view.
 */
package cool.dingstock.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.calendar.R;
import cool.dalrora.lib_base.widget.tv.font.RobotoBoldTv;

public final class LayoutHeavyRaffleGoodInfoBinding implements ViewBinding {
  /**
   * This is the view that getRoot returns, and it is the same object as cardView.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView dealIv;

  @NonNull
  public final RobotoBoldTv dealTv;

  @NonNull
  public final RobotoBoldTv homeProductDetailProductPriceTxt;

  @NonNull
  public final LinearLayout homeProductDetailProductSkuLayer;

  @NonNull
  public final RobotoBoldTv homeProductDetailProductSkuTxt;

  @NonNull
  public final LinearLayout layerDeal;

  @NonNull
  public final AppCompatImageView marketPriceLeftIcon;

  @NonNull
  public final RobotoBoldTv marketPriceTv;

  /**
   * This field is filled from the view whose id is raffle_info_layer_market_price, so the layout
   * id and this field's name differ.
   */
  @NonNull
  public final LinearLayout rafflePriceLayout;

  public LayoutHeavyRaffleGoodInfoBinding(@NonNull CardView rootView,
      @NonNull CardView cardView, @NonNull AppCompatImageView dealIv,
      @NonNull RobotoBoldTv dealTv, @NonNull RobotoBoldTv homeProductDetailProductPriceTxt,
      @NonNull LinearLayout homeProductDetailProductSkuLayer,
      @NonNull RobotoBoldTv homeProductDetailProductSkuTxt, @NonNull LinearLayout layerDeal,
      @NonNull AppCompatImageView marketPriceLeftIcon, @NonNull RobotoBoldTv marketPriceTv,
      @NonNull LinearLayout rafflePriceLayout) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.dealIv = dealIv;
    this.dealTv = dealTv;
    this.homeProductDetailProductPriceTxt = homeProductDetailProductPriceTxt;
    this.homeProductDetailProductSkuLayer = homeProductDetailProductSkuLayer;
    this.homeProductDetailProductSkuTxt = homeProductDetailProductSkuTxt;
    this.layerDeal = layerDeal;
    this.marketPriceLeftIcon = marketPriceLeftIcon;
    this.marketPriceTv = marketPriceTv;
    this.rafflePriceLayout = rafflePriceLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeavyRaffleGoodInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeavyRaffleGoodInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation. The view joins parent through addView,
    // and only when attachToParent is true, so it is never added twice.
    View root = inflater.inflate(R.layout.layout_heavy_raffle_good_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeavyRaffleGoodInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup exits this block with id still set to the id just tried, and the code
    // after the block turns that id into the error message. With nine lookups in sequence, only
    // the first missing view is reported. For example, if deal_iv and deal_tv exist but the price
    // text is missing, the message names home_product_detail_product_price_txt, and the later ids
    // are never checked.
    missingId: {
      // The root is cast rather than looked up, because findChildViewById searches below rootView.
      // A root that is not a CardView throws ClassCastException before any child lookup.
      CardView cardView = (CardView) rootView;

      id = R.id.deal_iv;
      AppCompatImageView dealIv = ViewBindings.findChildViewById(rootView, id);
      if (dealIv == null) {
        break missingId;
      }

      id = R.id.deal_tv;
      RobotoBoldTv dealTv = ViewBindings.findChildViewById(rootView, id);
      if (dealTv == null) {
        break missingId;
      }

      id = R.id.home_product_detail_product_price_txt;
      RobotoBoldTv homeProductDetailProductPriceTxt = ViewBindings.findChildViewById(rootView, id);
      if (homeProductDetailProductPriceTxt == null) {
        break missingId;
      }

      id = R.id.home_product_detail_product_sku_layer;
      LinearLayout homeProductDetailProductSkuLayer = ViewBindings.findChildViewById(rootView, id);
      if (homeProductDetailProductSkuLayer == null) {
        break missingId;
      }

      id = R.id.home_product_detail_product_sku_txt;
      RobotoBoldTv homeProductDetailProductSkuTxt = ViewBindings.findChildViewById(rootView, id);
      if (homeProductDetailProductSkuTxt == null) {
        break missingId;
      }

      id = R.id.layer_deal;
      LinearLayout layerDeal = ViewBindings.findChildViewById(rootView, id);
      if (layerDeal == null) {
        break missingId;
      }

      id = R.id.market_price_left_icon;
      AppCompatImageView marketPriceLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (marketPriceLeftIcon == null) {
        break missingId;
      }

      id = R.id.market_price_tv;
      RobotoBoldTv marketPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (marketPriceTv == null) {
        break missingId;
      }

      id = R.id.raffle_info_layer_market_price;
      LinearLayout rafflePriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (rafflePriceLayout == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, and the cast root fills both the rootView slot
      // and the cardView slot.
      return new LayoutHeavyRaffleGoodInfoBinding(cardView, cardView, dealIv, dealTv,
          homeProductDetailProductPriceTxt, homeProductDetailProductSkuLayer,
          homeProductDetailProductSkuTxt, layerDeal, marketPriceLeftIcon, marketPriceTv,
          rafflePriceLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
