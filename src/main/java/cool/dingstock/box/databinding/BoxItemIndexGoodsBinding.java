/*
 * Gives typed access to the thirteen views of the box_item_index_goods layout, a CardView root
 * holding image, text and coin-related views, including two RobotoBoldTv widgets. Both inflate
 * overloads inflate that layout and hand the result to bind, which searches the root's descendants
 * for twelve IDs in a fixed order and stops at the first one missing. Only a fully resolved set of
 * views reaches the private constructor, so every public field is non-null once an instance
 * exists. The class keeps no other state and does no work after binding.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import cool.dingstock.box.R;
import cool.dalrora.lib_base.widget.tv.font.RobotoBoldTv;

public final class BoxItemIndexGoodsBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind casts the passed view to CardView, so binding a
   * view whose root is another type throws ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout boxItemClothContent;

  @NonNull
  public final ShapeableImageView boxItemIvClothBanner;

  @NonNull
  public final ShapeableImageView boxItemIvClothGoodsCover;

  @NonNull
  public final ShapeableImageView boxItemIvTagSoldOut;

  @NonNull
  public final TextView boxItemTvClothGoodsName;

  @NonNull
  public final TextView boxItemTvGoodsNumber;

  @NonNull
  public final RobotoBoldTv boxPieceTv;

  @NonNull
  public final LinearLayoutCompat coinLayer;

  @NonNull
  public final ImageView dcCoinIv;

  @NonNull
  public final RobotoBoldTv dcCoinTv;

  @NonNull
  public final ConstraintLayout pieceCoinLayer;

  @NonNull
  public final TextView priceTv;

  private BoxItemIndexGoodsBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout boxItemClothContent,
      @NonNull ShapeableImageView boxItemIvClothBanner,
      @NonNull ShapeableImageView boxItemIvClothGoodsCover,
      @NonNull ShapeableImageView boxItemIvTagSoldOut, @NonNull TextView boxItemTvClothGoodsName,
      @NonNull TextView boxItemTvGoodsNumber, @NonNull RobotoBoldTv boxPieceTv,
      @NonNull LinearLayoutCompat coinLayer, @NonNull ImageView dcCoinIv,
      @NonNull RobotoBoldTv dcCoinTv, @NonNull ConstraintLayout pieceCoinLayer,
      @NonNull TextView priceTv) {
    this.rootView = rootView;
    this.boxItemClothContent = boxItemClothContent;
    this.boxItemIvClothBanner = boxItemIvClothBanner;
    this.boxItemIvClothGoodsCover = boxItemIvClothGoodsCover;
    this.boxItemIvTagSoldOut = boxItemIvTagSoldOut;
    this.boxItemTvClothGoodsName = boxItemTvClothGoodsName;
    this.boxItemTvGoodsNumber = boxItemTvGoodsNumber;
    this.boxPieceTv = boxPieceTv;
    this.coinLayer = coinLayer;
    this.dcCoinIv = dcCoinIv;
    this.dcCoinTv = dcCoinTv;
    this.pieceCoinLayer = pieceCoinLayer;
    this.priceTv = priceTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BoxItemIndexGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView
   * directly.
   */
  @NonNull
  public static BoxItemIndexGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's own root rather than the
    // parent; the parent is still passed so that layout params are generated from it, and
    // attaching happens in the step below.
    View root = inflater.inflate(R.layout.box_item_index_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoxItemIndexGoodsBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; after a break it names the view that was missing.
    int id;
    missingId: {
      // Lookups run in a fixed order and the first null ends the block, so with several views
      // absent only the earliest is reported, for example box_item_cloth_content rather than
      // price_tv.
      id = R.id.box_item_cloth_content;
      ConstraintLayout boxItemClothContent = ViewBindings.findChildViewById(rootView, id);
      if (boxItemClothContent == null) {
        break missingId;
      }

      id = R.id.box_item_iv_cloth_banner;
      ShapeableImageView boxItemIvClothBanner = ViewBindings.findChildViewById(rootView, id);
      if (boxItemIvClothBanner == null) {
        break missingId;
      }

      id = R.id.box_item_iv_cloth_goods_cover;
      ShapeableImageView boxItemIvClothGoodsCover = ViewBindings.findChildViewById(rootView, id);
      if (boxItemIvClothGoodsCover == null) {
        break missingId;
      }

      id = R.id.box_item_iv_tag_sold_out;
      ShapeableImageView boxItemIvTagSoldOut = ViewBindings.findChildViewById(rootView, id);
      if (boxItemIvTagSoldOut == null) {
        break missingId;
      }

      id = R.id.box_item_tv_cloth_goods_name;
      TextView boxItemTvClothGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (boxItemTvClothGoodsName == null) {
        break missingId;
      }

      id = R.id.box_item_tv_goods_number;
      TextView boxItemTvGoodsNumber = ViewBindings.findChildViewById(rootView, id);
      if (boxItemTvGoodsNumber == null) {
        break missingId;
      }

      id = R.id.box_piece_tv;
      // findChildViewById returns whatever view type the assignment expects, so a view with this
      // ID that is not a RobotoBoldTv fails with ClassCastException here rather than with a
      // missing-view error.
      RobotoBoldTv boxPieceTv = ViewBindings.findChildViewById(rootView, id);
      if (boxPieceTv == null) {
        break missingId;
      }

      id = R.id.coin_layer;
      LinearLayoutCompat coinLayer = ViewBindings.findChildViewById(rootView, id);
      if (coinLayer == null) {
        break missingId;
      }

      id = R.id.dc_coin_iv;
      ImageView dcCoinIv = ViewBindings.findChildViewById(rootView, id);
      if (dcCoinIv == null) {
        break missingId;
      }

      id = R.id.dc_coin_tv;
      RobotoBoldTv dcCoinTv = ViewBindings.findChildViewById(rootView, id);
      if (dcCoinTv == null) {
        break missingId;
      }

      id = R.id.piece_coin_layer;
      ConstraintLayout pieceCoinLayer = ViewBindings.findChildViewById(rootView, id);
      if (pieceCoinLayer == null) {
        break missingId;
      }

      id = R.id.price_tv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      return new BoxItemIndexGoodsBinding((CardView) rootView, boxItemClothContent,
          boxItemIvClothBanner, boxItemIvClothGoodsCover, boxItemIvTagSoldOut,
          boxItemTvClothGoodsName, boxItemTvGoodsNumber, boxPieceTv, coinLayer, dcCoinIv,
          dcCoinTv, pieceCoinLayer, priceTv);
    }
    // Converts the numeric ID to its full resource name so the message identifies the missing view
    // by name instead of by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
