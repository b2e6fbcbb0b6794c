/*
 * Wraps one inflated item_sneaker_goods layout so callers reach its twenty-one named child views
 * through typed final fields instead of repeated lookups. Both inflate overloads end in bind. bind
 * walks the required IDs in a fixed order, stops at the first absent view and throws, or else
 * passes every view to the constructor. The object holds nothing but these view references, so it
 * adds no state of its own beyond the views themselves.
 */
package cool.dingstock.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import cool.dingstock.bp.R;

public final class ItemSneakerGoodsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final CardView cardLabel;

  @NonNull
  public final TextView couponIconText;

  @NonNull
  public final TextView dataText;

  @NonNull
  public final LinearLayout descLine;

  @NonNull
  public final ImageView spaceImage;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView originalPriceText;

  @NonNull
  public final LinearLayout rewardLayout;

  @NonNull
  public final ShapeableImageView goodsCoverImage;

  @NonNull
  public final TextView startTimeText;

  @NonNull
  public final TextView storeTypeText;

  @NonNull
  public final TextView goodsLabelText;

  @NonNull
  public final TextView goodsPriceText;

  @NonNull
  public final TextView goodsTitleText;

  @NonNull
  public final TextView realizeText;

  @NonNull
  public final TextView remindText;

  @NonNull
  public final TextView rewardNormalText;

  @NonNull
  public final TextView rewardVipText;

  @NonNull
  public final TextView routeStoreText;

  /**
   * Stores the given references as they are, with no checks, so a direct caller must supply views
   * that really sit under rootView; bind is the path that proves each one was found.
   */
  public ItemSneakerGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionLayout, @NonNull CardView cardLabel,
      @NonNull TextView couponIconText, @NonNull TextView dataText, @NonNull LinearLayout descLine,
      @NonNull ImageView spaceImage, @NonNull View line1, @NonNull View line2,
      @NonNull TextView originalPriceText, @NonNull LinearLayout rewardLayout,
      @NonNull ShapeableImageView goodsCoverImage, @NonNull TextView startTimeText,
      @NonNull TextView storeTypeText, @NonNull TextView goodsLabelText,
      @NonNull TextView goodsPriceText, @NonNull TextView goodsTitleText,
      @NonNull TextView realizeText, @NonNull TextView remindText,
      @NonNull TextView rewardNormalText, @NonNull TextView rewardVipText,
      @NonNull TextView routeStoreText) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.cardLabel = cardLabel;
    this.couponIconText = couponIconText;
    this.dataText = dataText;
    this.descLine = descLine;
    this.spaceImage = spaceImage;
    this.line1 = line1;
    this.line2 = line2;
    this.originalPriceText = originalPriceText;
    this.rewardLayout = rewardLayout;
    this.goodsCoverImage = goodsCoverImage;
    this.startTimeText = startTimeText;
    this.storeTypeText = storeTypeText;
    this.goodsLabelText = goodsLabelText;
    this.goodsPriceText = goodsPriceText;
    this.goodsTitleText = goodsTitleText;
    this.realizeText = realizeText;
    this.remindText = remindText;
    this.rewardNormalText = rewardNormalText;
    this.rewardVipText = rewardVipText;
    this.routeStoreText = routeStoreText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrows the ViewBinding return type to ConstraintLayout, which holds because bind casts the
    // root to that class before constructing.
    return rootView;
  }

  @NonNull
  public static ItemSneakerGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater does not turn the root's layout_ attributes into
    // LayoutParams, so they take effect only once the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSneakerGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so that inflate returns the layout's own root
    // rather than the parent; the parent is still passed so its LayoutParams type is applied to
    // the root.
    View root = inflater.inflate(R.layout.item_sneaker_goods, parent, false);
    // Attaching is done here, after inflation; this path needs a non-null parent whenever
    // attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSneakerGoodsBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its ID.
    int id;
    // The labelled block lets each failed lookup jump past the constructor call to the error path
    // with id still holding the ID that failed; the block cannot end normally because its last
    // statement returns.
    missingId: {
      // Lookups run in this fixed order, so when several views are absent only the first in this
      // sequence is named, for example action_lin before card_label.
      id = R.id.action_lin;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.card_label;
      CardView cardLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardLabel == null) {
        break missingId;
      }

      id = R.id.coupon_icon_tv;
      TextView couponIconText = ViewBindings.findChildViewById(rootView, id);
      if (couponIconText == null) {
        break missingId;
      }

      id = R.id.data_tv;
      TextView dataText = ViewBindings.findChildViewById(rootView, id);
      if (dataText == null) {
        break missingId;
      }

      id = R.id.desc_line;
      LinearLayout descLine = ViewBindings.findChildViewById(rootView, id);
      if (descLine == null) {
        break missingId;
      }

      // Field names do not echo the XML IDs: iv_space feeds spaceImage and tv_good_label feeds
      // goodsLabelText, and the error message reports the XML ID, not the field name.
      id = R.id.iv_space;
      ImageView spaceImage = ViewBindings.findChildViewById(rootView, id);
      if (spaceImage == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.original_price_tv;
      TextView originalPriceText = ViewBindings.findChildViewById(rootView, id);
      if (originalPriceText == null) {
        break missingId;
      }

      id = R.id.reward_lin;
      LinearLayout rewardLayout = ViewBindings.findChildViewById(rootView, id);
      if (rewardLayout == null) {
        break missingId;
      }

      // findChildViewById is generic, so a view found under this ID but of another class fails the
      // implicit cast here with ClassCastException instead of being treated as missing.
      id = R.id.riv_goods_cover;
      ShapeableImageView goodsCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (goodsCoverImage == null) {
        break missingId;
      }

      id = R.id.start_time_tv;
      TextView startTimeText = ViewBindings.findChildViewById(rootView, id);
      if (startTimeText == null) {
        break missingId;
      }

      id = R.id.store_type_tv;
      TextView storeTypeText = ViewBindings.findChildViewById(rootView, id);
      if (storeTypeText == null) {
        break missingId;
      }

      id = R.id.tv_good_label;
      TextView goodsLabelText = ViewBindings.findChildViewById(rootView, id);
      if (goodsLabelText == null) {
        break missingId;
      }

      id = R.id.tv_goods_price;
      TextView goodsPriceText = ViewBindings.findChildViewById(rootView, id);
      if (goodsPriceText == null) {
        break missingId;
      }

      id = R.id.tv_goods_title;
      TextView goodsTitleText = ViewBindings.findChildViewById(rootView, id);
      if (goodsTitleText == null) {
        break missingId;
      }

      id = R.id.tv_realize;
      TextView realizeText = ViewBindings.findChildViewById(rootView, id);
      if (realizeText == null) {
        break missingId;
      }

      id = R.id.tv_remind;
      TextView remindText = ViewBindings.findChildViewById(rootView, id);
      if (remindText == null) {
        break missingId;
      }

      id = R.id.tv_reward_normal;
      TextView rewardNormalText = ViewBindings.findChildViewById(rootView, id);
      if (rewardNormalText == null) {
        break missingId;
      }

      id = R.id.tv_reward_vip;
      TextView rewardVipText = ViewBindings.findChildViewById(rootView, id);
      if (rewardVipText == null) {
        break missingId;
      }

      id = R.id.tv_route_store;
      TextView routeStoreText = ViewBindings.findChildViewById(rootView, id);
      if (routeStoreText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here even when every child
      // was found.
      return new ItemSneakerGoodsBinding((ConstraintLayout) rootView, actionLayout, cardLabel,
          couponIconText, dataText, descLine, spaceImage, line1, line2, originalPriceText,
          rewardLayout, goodsCoverImage, startTimeText, storeTypeText, goodsLabelText,
          goodsPriceText, goodsTitleText, realizeText, remindText, rewardNormalText, rewardVipText,
          routeStoreText);
    }
    // Reached only through a break, so id names the first absent view; getResourceName gives the
    // package:type/entry form, such as <package>:id/line1 when line1 is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never hold a binding with an empty field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
