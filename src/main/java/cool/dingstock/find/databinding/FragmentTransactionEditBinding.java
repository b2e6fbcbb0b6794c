/*
 * Holds typed references to the views of the fragment_transaction_edit layout: a ConstraintLayout
 * root and 27 descendants named for goods, pictures, location, price and SKU condition, size and
 * type, plus a FlexboxLayout of tips. Callers either inflate the layout through one of the inflate
 * methods, which always end in bind, or call bind on a view tree they already have. bind resolves
 * every id in a fixed order before the constructor runs, so an instance exists only when all views
 * were found. The fields are final and set once, so the binding does not follow later changes to
 * the tree.
 */
package cool.dingstock.find.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import cool.dingstock.appbase.widget.RecyclerviewAtViewPager2;
import cool.dingstock.find.R;

public final class FragmentTransactionEditBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowIv;

  @NonNull
  public final TextView goodsCodeTv;

  @NonNull
  public final EditText goodsContentEt;

  /**
   * A ConstraintLayout Group is kept like any other view; visibility set on it through this field
   * is applied by ConstraintLayout to the views the group references, not only to the group
   * itself.
   */
  @NonNull
  public final Group goodsGroup;

  @NonNull
  public final ImageView goodsIv;

  @NonNull
  public final TextView goodsTitleTv;

  @NonNull
  public final TextView locationTv;

  @NonNull
  public final RecyclerView pictureRv;

  @NonNull
  public final ImageView priceExtendIv;

  @NonNull
  public final ConstraintLayout selectGoods;

  @NonNull
  public final TextView selectGoodsExplainTv;

  @NonNull
  public final TextView selectGoodsTv;

  @NonNull
  public final Group skuConditionGroup;

  /**
   * Typed as RecyclerviewAtViewPager2 rather than RecyclerView, so the assignment in bind casts
   * the found view to that class and throws ClassCastException if sku_condition_rv is a different
   * view type.
   */
  @NonNull
  public final RecyclerviewAtViewPager2 skuConditionRv;

  @NonNull
  public final TextView skuConditionTv;

  @NonNull
  public final TextView skuPriceExplainTv;

  @NonNull
  public final Group skuPriceGroup;

  @NonNull
  public final RecyclerView skuPriceRv;

  @NonNull
  public final TextView skuPriceTv;

  @NonNull
  public final Group skuSizeGroup;

  @NonNull
  public final RecyclerView skuSizeRv;

  @NonNull
  public final TextView skuSizeTv;

  @NonNull
  public final Group skuTypeGroup;

  @NonNull
  public final RecyclerviewAtViewPager2 skuTypeRv;

  @NonNull
  public final TextView skuTypeTv;

  @NonNull
  public final FlexboxLayout tipLayout;

  @NonNull
  public final TextView tipsDetailTv;

  /**
   * Only assigns fields and does no lookup or null check, so a caller that bypasses bind must
   * supply views from one tree itself.
   */
  public FragmentTransactionEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowIv, @NonNull TextView goodsCodeTv,
      @NonNull EditText goodsContentEt, @NonNull Group goodsGroup, @NonNull ImageView goodsIv,
      @NonNull TextView goodsTitleTv, @NonNull TextView locationTv,
      @NonNull RecyclerView pictureRv, @NonNull ImageView priceExtendIv,
      @NonNull ConstraintLayout selectGoods, @NonNull TextView selectGoodsExplainTv,
      @NonNull TextView selectGoodsTv, @NonNull Group skuConditionGroup,
      @NonNull RecyclerviewAtViewPager2 skuConditionRv, @NonNull TextView skuConditionTv,
      @NonNull TextView skuPriceExplainTv, @NonNull Group skuPriceGroup,
      @NonNull RecyclerView skuPriceRv, @NonNull TextView skuPriceTv, @NonNull Group skuSizeGroup,
      @NonNull RecyclerView skuSizeRv, @NonNull TextView skuSizeTv, @NonNull Group skuTypeGroup,
      @NonNull RecyclerviewAtViewPager2 skuTypeRv, @NonNull TextView skuTypeTv,
      @NonNull FlexboxLayout tipLayout, @NonNull TextView tipsDetailTv) {
    this.rootView = rootView;
    this.arrowIv = arrowIv;
    this.goodsCodeTv = goodsCodeTv;
    this.goodsContentEt = goodsContentEt;
    this.goodsGroup = goodsGroup;
    this.goodsIv = goodsIv;
    this.goodsTitleTv = goodsTitleTv;
    this.locationTv = locationTv;
    this.pictureRv = pictureRv;
    this.priceExtendIv = priceExtendIv;
    this.selectGoods = selectGoods;
    this.selectGoodsExplainTv = selectGoodsExplainTv;
    this.selectGoodsTv = selectGoodsTv;
    this.skuConditionGroup = skuConditionGroup;
    this.skuConditionRv = skuConditionRv;
    this.skuConditionTv = skuConditionTv;
    this.skuPriceExplainTv = skuPriceExplainTv;
    this.skuPriceGroup = skuPriceGroup;
    this.skuPriceRv = skuPriceRv;
    this.skuPriceTv = skuPriceTv;
    this.skuSizeGroup = skuSizeGroup;
    this.skuSizeRv = skuSizeRv;
    this.skuSizeTv = skuSizeTv;
    this.skuTypeGroup = skuTypeGroup;
    this.skuTypeRv = skuTypeRv;
    this.skuTypeTv = skuTypeTv;
    this.tipLayout = tipLayout;
    this.tipsDetailTv = tipsDetailTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that bind received, already cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentTransactionEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the inflater returns the layout's own root, not
    // the parent, while the parent still supplies layout params. Attaching is done by hand
    // afterwards, so attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.fragment_transaction_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view fails only once the root is already in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentTransactionEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step stores the id before its lookup, so after a break id still holds the id that was
    // not found. The order of steps decides which id is reported: if both goods_iv and
    // tips_detail_tv are missing, the message names goods_iv.
    missingId: {
      id = R.id.arrow_iv;
      // findChildViewById searches the children of rootView and their subtrees, not rootView
      // itself, so a root carrying one of these ids does not satisfy the lookup.
      ImageView arrowIv = ViewBindings.findChildViewById(rootView, id);
      if (arrowIv == null) {
        break missingId;
      }

      id = R.id.goods_code_tv;
      TextView goodsCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsCodeTv == null) {
        break missingId;
      }

      id = R.id.goods_content_et;
      EditText goodsContentEt = ViewBindings.findChildViewById(rootView, id);
      if (goodsContentEt == null) {
        break missingId;
      }

      id = R.id.goods_group;
      Group goodsGroup = ViewBindings.findChildViewById(rootView, id);
      if (goodsGroup == null) {
        break missingId;
      }

      id = R.id.goods_iv;
      ImageView goodsIv = ViewBindings.findChildViewById(rootView, id);
      if (goodsIv == null) {
        break missingId;
      }

      id = R.id.goods_title_tv;
      TextView goodsTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsTitleTv == null) {
        break missingId;
      }

      id = R.id.location_tv;
      TextView locationTv = ViewBindings.findChildViewById(rootView, id);
      if (locationTv == null) {
        break missingId;
      }

      id = R.id.picture_rv;
      RecyclerView pictureRv = ViewBindings.findChildViewById(rootView, id);
      if (pictureRv == null) {
        break missingId;
      }

      id = R.id.price_extend_iv;
      ImageView priceExtendIv = ViewBindings.findChildViewById(rootView, id);
      if (priceExtendIv == null) {
        break missingId;
      }

      id = R.id.select_goods;
      ConstraintLayout selectGoods = ViewBindings.findChildViewById(rootView, id);
      if (selectGoods == null) {
        break missingId;
      }

      id = R.id.select_goods_explain_tv;
      TextView selectGoodsExplainTv = ViewBindings.findChildViewById(rootView, id);
      if (selectGoodsExplainTv == null) {
        break missingId;
      }

      id = R.id.select_goods_tv;
      TextView selectGoodsTv = ViewBindings.findChildViewById(rootView, id);
      if (selectGoodsTv == null) {
        break missingId;
      }

      id = R.id.sku_condition_group;
      Group skuConditionGroup = ViewBindings.findChildViewById(rootView, id);
      if (skuConditionGroup == null) {
        break missingId;
      }

      id = R.id.sku_condition_rv;
      RecyclerviewAtViewPager2 skuConditionRv = ViewBindings.findChildViewById(rootView, id);
      if (skuConditionRv == null) {
        break missingId;
      }

      id = R.id.sku_condition_tv;
      TextView skuConditionTv = ViewBindings.findChildViewById(rootView, id);
      if (skuConditionTv == null) {
        break missingId;
      }

      id = R.id.sku_price_explain_tv;
      TextView skuPriceExplainTv = ViewBindings.findChildViewById(rootView, id);
      if (skuPriceExplainTv == null) {
        break missingId;
      }

      id = R.id.sku_price_group;
      Group skuPriceGroup = ViewBindings.findChildViewById(rootView, id);
      if (skuPriceGroup == null) {
        break missingId;
      }

      id = R.id.sku_price_rv;
      RecyclerView skuPriceRv = ViewBindings.findChildViewById(rootView, id);
      if (skuPriceRv == null) {
        break missingId;
      }

      id = R.id.sku_price_tv;
      TextView skuPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (skuPriceTv == null) {
        break missingId;
      }

      id = R.id.sku_size_group;
      Group skuSizeGroup = ViewBindings.findChildViewById(rootView, id);
      if (skuSizeGroup == null) {
        break missingId;
      }

      id = R.id.sku_size_rv;
      RecyclerView skuSizeRv = ViewBindings.findChildViewById(rootView, id);
      if (skuSizeRv == null) {
        break missingId;
      }

      id = R.id.sku_size_tv;
      TextView skuSizeTv = ViewBindings.findChildViewById(rootView, id);
      if (skuSizeTv == null) {
        break missingId;
      }

      id = R.id.sku_type_group;
      Group skuTypeGroup = ViewBindings.findChildViewById(rootView, id);
      if (skuTypeGroup == null) {
        break missingId;
      }

      id = R.id.sku_type_rv;
      RecyclerviewAtViewPager2 skuTypeRv = ViewBindings.findChildViewById(rootView, id);
      if (skuTypeRv == null) {
        break missingId;
      }

      id = R.id.sku_type_tv;
      TextView skuTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (skuTypeTv == null) {
        break missingId;
      }

      id = R.id.tip_layout;
      FlexboxLayout tipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipLayout == null) {
        break missingId;
      }

      id = R.id.tips_detail_tv;
      TextView tipsDetailTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsDetailTv == null) {
        break missingId;
      }

      // Reached only when all 27 lookups succeeded; the cast assumes the layout root is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new FragmentTransactionEditBinding((ConstraintLayout) rootView, arrowIv, goodsCodeTv,
          goodsContentEt, goodsGroup, goodsIv, goodsTitleTv, locationTv, pictureRv, priceExtendIv,
          selectGoods, selectGoodsExplainTv, selectGoodsTv, skuConditionGroup, skuConditionRv,
          skuConditionTv, skuPriceExplainTv, skuPriceGroup, skuPriceRv, skuPriceTv, skuSizeGroup,
          skuSizeRv, skuSizeTv, skuTypeGroup, skuTypeRv, skuTypeTv, tipLayout, tipsDetailTv);
    }
    // Turns the numeric id into its full resource name so the message identifies the view by name
    // instead of by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
