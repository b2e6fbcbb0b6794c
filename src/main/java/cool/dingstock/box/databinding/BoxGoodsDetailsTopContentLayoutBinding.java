/*
 * Binds the box_goods_details_top_content_layout layout, whose root is a
 * NestedScrollingParent2Layout, to 22 typed child fields. inflate parses the layout without
 * attaching it, optionally adds it to a parent, and passes the root to bind. bind looks up every
 * child by id in a fixed order and calls the private constructor only when all of them are found.
 * Field names follow the layout ids in camelCase, so goods_price_tv becomes goodsPriceTv, while
 * imageVp and indicatorGroup keep their spelling. A missing child ends binding with a
 * NullPointerException that names the first absent id.
 */
package cool.dingstock.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cool.dingstock.appbase.customerview.indicator.IndicatorGroup;
import cool.dingstock.appbase.nestview.NestedScrollingParent2Layout;
import cool.dingstock.box.R;

public final class BoxGoodsDetailsTopContentLayoutBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which is typed as NestedScrollingParent2Layout so
   * callers get the root without casting.
   */
  @NonNull
  private final NestedScrollingParent2Layout rootView;

  @NonNull
  public final TextView brandDesTitle;

  @NonNull
  public final ImageView brandIv;

  @NonNull
  public final LinearLayout brandLayer;

  @NonNull
  public final TextView brandName;

  @NonNull
  public final TextView debrisTv;

  @NonNull
  public final TextView dingCoinTv;

  @NonNull
  public final TextView goodsBrandDesTv;

  @NonNull
  public final TextView goodsDesTitle;

  @NonNull
  public final TextView goodsDesTv;

  @NonNull
  public final TextView goodsNameTv;

  @NonNull
  public final RecyclerView goodsParameterRv;

  @NonNull
  public final TextView goodsParameterTitle;

  @NonNull
  public final TextView goodsPriceTv;

  @NonNull
  public final TextView goodsShootingTitle;

  @NonNull
  public final RecyclerView iconRv;

  @NonNull
  public final ViewPager imageVp;

  @NonNull
  public final IndicatorGroup indicatorGroup;

  @NonNull
  public final ImageView picesView;

  /**
   * Declared as plain View, so any view class with id split_view in the layout satisfies the
   * binding.
   */
  @NonNull
  public final View splitView;

  @NonNull
  public final ImageView tipIv;

  /**
   * Typed as LinearLayoutCompat, so the tip_layer element must be that class or a subclass; any
   * other class fails with ClassCastException when bind assigns the lookup result.
   */
  @NonNull
  public final LinearLayoutCompat tipLayer;

  @NonNull
  public final TextView tipTv;

  /**
   * Only bind calls this constructor, and it passes views it has already found, so no field is
   * null once a binding exists.
   */
  private BoxGoodsDetailsTopContentLayoutBinding(
      @NonNull NestedScrollingParent2Layout rootView, @NonNull TextView brandDesTitle,
      @NonNull ImageView brandIv, @NonNull LinearLayout brandLayer, @NonNull TextView brandName,
      @NonNull TextView debrisTv, @NonNull TextView dingCoinTv, @NonNull TextView goodsBrandDesTv,
      @NonNull TextView goodsDesTitle, @NonNull TextView goodsDesTv, @NonNull TextView goodsNameTv,
      @NonNull RecyclerView goodsParameterRv, @NonNull TextView goodsParameterTitle,
      @NonNull TextView goodsPriceTv, @NonNull TextView goodsShootingTitle,
      @NonNull RecyclerView iconRv, @NonNull ViewPager imageVp,
      @NonNull IndicatorGroup indicatorGroup, @NonNull ImageView picesView,
      @NonNull View splitView, @NonNull ImageView tipIv, @NonNull LinearLayoutCompat tipLayer,
      @NonNull TextView tipTv) {
    this.rootView = rootView;
    this.brandDesTitle = brandDesTitle;
    this.brandIv = brandIv;
    this.brandLayer = brandLayer;
    this.brandName = brandName;
    this.debrisTv = debrisTv;
    this.dingCoinTv = dingCoinTv;
    this.goodsBrandDesTv = goodsBrandDesTv;
    this.goodsDesTitle = goodsDesTitle;
    this.goodsDesTv = goodsDesTv;
    this.goodsNameTv = goodsNameTv;
    this.goodsParameterRv = goodsParameterRv;
    this.goodsParameterTitle = goodsParameterTitle;
    this.goodsPriceTv = goodsPriceTv;
    this.goodsShootingTitle = goodsShootingTitle;
    this.iconRv = iconRv;
    this.imageVp = imageVp;
    this.indicatorGroup = indicatorGroup;
    this.picesView = picesView;
    this.splitView = splitView;
    this.tipIv = tipIv;
    this.tipLayer = tipLayer;
    this.tipTv = tipTv;
  }

  @Override
  @NonNull
  public NestedScrollingParent2Layout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoxGoodsDetailsTopContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup to build layout params from, and the root is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoxGoodsDetailsTopContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true, so the inflater returns the layout's own
    // root rather than the parent. The parent still supplies layout params, and addView below does
    // the attaching.
    View root = inflater.inflate(R.layout.box_goods_details_top_content_layout, parent, false);
    if (attachToParent) {
      // Reaching addView with a null parent throws, so attachToParent true requires a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoxGoodsDetailsTopContentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a lookup returns null and breaks out of the
    // labelled block, id still holds the id that failed.
    missingId: {
      id = R.id.brand_des_title;
      // findChildViewById searches the views below rootView, and every lookup starts from the
      // root, so the checks do not depend on how the views are nested in the layout.
      TextView brandDesTitle = ViewBindings.findChildViewById(rootView, id);
      if (brandDesTitle == null) {
        break missingId;
      }

      id = R.id.brand_iv;
      ImageView brandIv = ViewBindings.findChildViewById(rootView, id);
      if (brandIv == null) {
        break missingId;
      }

      id = R.id.brand_layer;
      LinearLayout brandLayer = ViewBindings.findChildViewById(rootView, id);
      if (brandLayer == null) {
        break missingId;
      }

      id = R.id.brand_name;
      TextView brandName = ViewBindings.findChildViewById(rootView, id);
      if (brandName == null) {
        break missingId;
      }

      id = R.id.debris_tv;
      TextView debrisTv = ViewBindings.findChildViewById(rootView, id);
      if (debrisTv == null) {
        break missingId;
      }

      id = R.id.ding_coin_tv;
      TextView dingCoinTv = ViewBindings.findChildViewById(rootView, id);
      if (dingCoinTv == null) {
        break missingId;
      }

      id = R.id.goods_brand_des_tv;
      TextView goodsBrandDesTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsBrandDesTv == null) {
        break missingId;
      }

      id = R.id.goods_des_title;
      TextView goodsDesTitle = ViewBindings.findChildViewById(rootView, id);
      if (goodsDesTitle == null) {
        break missingId;
      }

      id = R.id.goods_des_tv;
      TextView goodsDesTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsDesTv == null) {
        break missingId;
      }

      id = R.id.goods_name_tv;
      TextView goodsNameTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsNameTv == null) {
        break missingId;
      }

      id = R.id.goods_parameter_rv;
      RecyclerView goodsParameterRv = ViewBindings.findChildViewById(rootView, id);
      if (goodsParameterRv == null) {
        break missingId;
      }

      id = R.id.goods_parameter_title;
      TextView goodsParameterTitle = ViewBindings.findChildViewById(rootView, id);
      if (goodsParameterTitle == null) {
        break missingId;
      }

      id = R.id.goods_price_tv;
      TextView goodsPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsPriceTv == null) {
        break missingId;
      }

      id = R.id.goods_shooting_title;
      TextView goodsShootingTitle = ViewBindings.findChildViewById(rootView, id);
      if (goodsShootingTitle == null) {
        break missingId;
      }

      id = R.id.icon_rv;
      RecyclerView iconRv = ViewBindings.findChildViewById(rootView, id);
      if (iconRv == null) {
        break missingId;
      }

      id = R.id.imageVp;
      ViewPager imageVp = ViewBindings.findChildViewById(rootView, id);
      if (imageVp == null) {
        break missingId;
      }

      id = R.id.indicatorGroup;
      IndicatorGroup indicatorGroup = ViewBindings.findChildViewById(rootView, id);
      if (indicatorGroup == null) {
        break missingId;
      }

      id = R.id.pices_view;
      ImageView picesView = ViewBindings.findChildViewById(rootView, id);
      if (picesView == null) {
        break missingId;
      }

      id = R.id.split_view;
      View splitView = ViewBindings.findChildViewById(rootView, id);
      if (splitView == null) {
        break missingId;
      }

      id = R.id.tip_iv;
      ImageView tipIv = ViewBindings.findChildViewById(rootView, id);
      if (tipIv == null) {
        break missingId;
      }

      id = R.id.tip_layer;
      LinearLayoutCompat tipLayer = ViewBindings.findChildViewById(rootView, id);
      if (tipLayer == null) {
        break missingId;
      }

      id = R.id.tip_tv;
      TextView tipTv = ViewBindings.findChildViewById(rootView, id);
      if (tipTv == null) {
        break missingId;
      }

      // The cast is unchecked, so a layout whose root is not a NestedScrollingParent2Layout fails
      // here with ClassCastException, after all 22 lookups have succeeded.
      return new BoxGoodsDetailsTopContentLayoutBinding((NestedScrollingParent2Layout) rootView,
          brandDesTitle, brandIv, brandLayer, brandName, debrisTv, dingCoinTv, goodsBrandDesTv,
          goodsDesTitle, goodsDesTv, goodsNameTv, goodsParameterRv, goodsParameterTitle,
          goodsPriceTv, goodsShootingTitle, iconRv, imageVp, indicatorGroup, picesView, splitView,
          tipIv, tipLayer, tipTv);
    }
    // Worked case: if every view from brand_des_title through goods_des_title is found but
    // goods_des_tv is not, id still holds R.id.goods_des_tv, and getResourceName gives its
    // package:id/goods_des_tv form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and inflate are not forced to handle a
    // mismatched layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
