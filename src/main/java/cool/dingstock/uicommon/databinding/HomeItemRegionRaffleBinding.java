/*
 * Binds the region raffle item layout: a RelativeLayout root with brand and product images, price
 * and time texts, market layers, a RecyclerView and an included comment layer. inflate produces
 * the root and hands it to bind. bind finds each child by id in a fixed order, wraps the included
 * comment layer in its own binding object, and takes the root itself by cast. If any required
 * child is absent, bind throws naming its id and no instance is built. All fields are final
 * references set once in the constructor.
 */
package cool.dingstock.uicommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import cool.dingstock.appbase.databinding.HomeRegionRaffleCommentLayerBinding;
import cool.dalrora.lib_base.widget.tv.font.RobotoBoldTv;
import cool.dingstock.uicommon.R;

public final class HomeItemRegionRaffleBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView brandLogoIv;

  @NonNull
  public final TextView dealTv;

  /**
   * Holds a binding object for the included layer rather than the layer's view; that layer's
   * children are reached through this object.
   */
  @NonNull
  public final HomeRegionRaffleCommentLayerBinding homeItemRegionRaffleCommentAllLayer;

  @NonNull
  public final LinearLayout homeItemRegionRaffleDetailFra;

  @NonNull
  public final RecyclerView homeItemRegionRaffleDetailRv;

  @NonNull
  public final LinearLayout homeItemRegionRaffleDetailShort;

  @NonNull
  public final TextView homeItemRegionRaffleInfoTxt;

  @NonNull
  public final ImageView homeItemRegionRaffleProductIv;

  @NonNull
  public final RobotoBoldTv homeItemRegionRaffleProductNameTxt;

  @NonNull
  public final TextView homeItemRegionRaffleProductPriceTxt;

  /**
   * The same object as rootView, obtained by cast in bind.
   */
  @NonNull
  public final RelativeLayout homeItemRegionRaffleRoot;

  @NonNull
  public final RelativeLayout homeItemRegionRaffleTextLayer;

  @NonNull
  public final LinearLayout marketDealLayer;

  @NonNull
  public final LinearLayout marketPriceLayer;

  /**
   * Declared as ImageView, so bind fails with ClassCastException if the view carrying
   * market_price_tv is of another class.
   */
  @NonNull
  public final ImageView marketPriceTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final View viewSpace;

  /**
   * Stores each argument unchanged and validates nothing. Building an instance directly bypasses
   * the presence checks that bind performs.
   */
  public HomeItemRegionRaffleBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView brandLogoIv, @NonNull TextView dealTv,
      @NonNull HomeRegionRaffleCommentLayerBinding homeItemRegionRaffleCommentAllLayer,
      @NonNull LinearLayout homeItemRegionRaffleDetailFra,
      @NonNull RecyclerView homeItemRegionRaffleDetailRv,
      @NonNull LinearLayout homeItemRegionRaffleDetailShort,
      @NonNull TextView homeItemRegionRaffleInfoTxt, @NonNull ImageView homeItemRegionRaffleProductIv,
      @NonNull RobotoBoldTv homeItemRegionRaffleProductNameTxt,
      @NonNull TextView homeItemRegionRaffleProductPriceTxt,
      @NonNull RelativeLayout homeItemRegionRaffleRoot,
      @NonNull RelativeLayout homeItemRegionRaffleTextLayer,
      @NonNull LinearLayout marketDealLayer, @NonNull LinearLayout marketPriceLayer,
      @NonNull ImageView marketPriceTv, @NonNull TextView timeTv, @NonNull View viewSpace) {
    this.rootView = rootView;
    this.brandLogoIv = brandLogoIv;
    this.dealTv = dealTv;
    this.homeItemRegionRaffleCommentAllLayer = homeItemRegionRaffleCommentAllLayer;
    this.homeItemRegionRaffleDetailFra = homeItemRegionRaffleDetailFra;
    this.homeItemRegionRaffleDetailRv = homeItemRegionRaffleDetailRv;
    this.homeItemRegionRaffleDetailShort = homeItemRegionRaffleDetailShort;
    this.homeItemRegionRaffleInfoTxt = homeItemRegionRaffleInfoTxt;
    this.homeItemRegionRaffleProductIv = homeItemRegionRaffleProductIv;
    this.homeItemRegionRaffleProductNameTxt = homeItemRegionRaffleProductNameTxt;
    this.homeItemRegionRaffleProductPriceTxt = homeItemRegionRaffleProductPriceTxt;
    this.homeItemRegionRaffleRoot = homeItemRegionRaffleRoot;
    this.homeItemRegionRaffleTextLayer = homeItemRegionRaffleTextLayer;
    this.marketDealLayer = marketDealLayer;
    this.marketPriceLayer = marketPriceLayer;
    this.marketPriceTv = marketPriceTv;
    this.timeTv = timeTv;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemRegionRaffleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemRegionRaffleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching returns the layout's root with params suited to
    // parent. It is attached by hand only when asked, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.home_item_region_raffle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemRegionRaffleBinding bind(@NonNull View rootView) {
    // On the first missing required view, its id is reported by name.
    int id;
    // id is assigned before every lookup, so a break leaves it on the missing view's id. When
    // several views are absent the earliest in this order is reported: if deal_tv and time_tv are
    // both missing, deal_tv is named.
    missingId: {
      id = R.id.brand_logo_iv;
      ShapeableImageView brandLogoIv = ViewBindings.findChildViewById(rootView, id);
      if (brandLogoIv == null) {
        break missingId;
      }

      id = R.id.deal_tv;
      TextView dealTv = ViewBindings.findChildViewById(rootView, id);
      if (dealTv == null) {
        break missingId;
      }

      id = R.id.home_item_region_raffle_comment_all_layer;
      // Looked up as plain View because only its presence is checked here; the included layer's
      // inner structure is left to that binding's bind.
      View homeItemRegionRaffleCommentAllLayer = ViewBindings.findChildViewById(rootView, id);
      if (homeItemRegionRaffleCommentAllLayer == null) {
        break missingId;
      }
      // This runs before the later lookups, so any exception from the nested bind surfaces ahead
      // of a missing id further down. The resulting object is kept in a local until the
      // constructor call.
      HomeRegionRaffleCommentLayerBinding binding_homeItemRegionRaffleCommentAllLayer = HomeRegionRaffleCommentLayerBinding.bind(homeItemRegionRaffleCommentAllLayer);

      id = R.id.home_item_region_raffle_detail_fra;
      LinearLayout homeItemRegionRaffleDetailFra = ViewBindings.findChildViewById(rootView, id);
      if (homeItemRegionRaffleDetailFra == null) {
        break missingId;
      }

      id = R.id.home_item_region_raffle_detail_rv;
      // The RecyclerView is only captured here; no adapter or layout manager is set, so callers
      // must supply them before it shows items.
      RecyclerView homeItemRegionRaffleDetailRv = ViewBindings.findChildViewById(rootView, id);
      if (homeItemRegionRaffleDetailRv == null) {
        break missingId;
      }

      id = R.id.home_item_region_raffle_detail_short;
      LinearLayout homeItemRegionRaffleDetailShort = ViewBindings.findChildViewById(rootView, id);
      if (homeItemRegionRaffleDetailShort == null) {
        break missingId;
      }

      id = R.id.home_item_region_raffle_info_txt;
      TextView homeItemRegionRaffleInfoTxt = ViewBindings.findChildViewById(rootView, id);
      if (homeItemRegionRaffleInfoTxt == null) {
        break missingId;
      }

      id = R.id.home_item_region_raffle_product_iv;
      ImageView homeItemRegionRaffleProductIv = ViewBindings.findChildViewById(rootView, id);
      if (homeItemRegionRaffleProductIv == null) {
        break missingId;
      }

      id = R.id.home_item_region_raffle_product_name_txt;
      RobotoBoldTv homeItemRegionRaffleProductNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (homeItemRegionRaffleProductNameTxt == null) {
        break missingId;
      }

      id = R.id.home_item_region_raffle_product_price_txt;
      TextView homeItemRegionRaffleProductPriceTxt = ViewBindings.findChildViewById(rootView, id);
      if (homeItemRegionRaffleProductPriceTxt == null) {
        break missingId;
      }

      // The root is taken by cast, since findChildViewById searches only below rootView and could
      // not match it. A root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout homeItemRegionRaffleRoot = (RelativeLayout) rootView;

      id = R.id.home_item_region_raffle_text_layer;
      RelativeLayout homeItemRegionRaffleTextLayer = ViewBindings.findChildViewById(rootView, id);
      if (homeItemRegionRaffleTextLayer == null) {
        break missingId;
      }

      id = R.id.market_deal_layer;
      LinearLayout marketDealLayer = ViewBindings.findChildViewById(rootView, id);
      if (marketDealLayer == null) {
        break missingId;
      }

      id = R.id.market_price_layer;
      LinearLayout marketPriceLayer = ViewBindings.findChildViewById(rootView, id);
      if (marketPriceLayer == null) {
        break missingId;
      }

      id = R.id.market_price_tv;
      ImageView marketPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (marketPriceTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.view_space;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      // homeItemRegionRaffleRoot and rootView are passed in as the same object.
      return new HomeItemRegionRaffleBinding((RelativeLayout) rootView, brandLogoIv, dealTv,
          binding_homeItemRegionRaffleCommentAllLayer, homeItemRegionRaffleDetailFra,
          homeItemRegionRaffleDetailRv, homeItemRegionRaffleDetailShort, homeItemRegionRaffleInfoTxt,
          homeItemRegionRaffleProductIv, homeItemRegionRaffleProductNameTxt,
          homeItemRegionRaffleProductPriceTxt, homeItemRegionRaffleRoot, homeItemRegionRaffleTextLayer,
          marketDealLayer, marketPriceLayer, marketPriceTv, timeTv, viewSpace);
    }
    // Reached only through a break. The message appends the full resource name of the missing id,
    // in the form package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
