/*
 * Binds the reward_record_item_layout layout, rooted in a ConstraintLayout, to thirteen typed
 * child views for goods, order and reward details. Callers inflate through either overload, which
 * inflates detached, optionally adds the root to the parent, and calls bind. bind resolves the IDs
 * in declaration order and either builds the binding with every view or throws for the first
 * absent ID.
 */
package cool.dingstock.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.bp.R;

/**
 * Each field is final and assigned only in the constructor; bind supplies non-null views for all
 * of them or does not construct at all.
 */
public final class RewardRecordItemLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ImageView goodsImage;

  @NonNull
  public final CardView goodsImageCard;

  @NonNull
  public final TextView goodsTitleText;

  @NonNull
  public final View dividerLine1;

  @NonNull
  public final View dividerLine2;

  @NonNull
  public final TextView orderNumberText;

  @NonNull
  public final TextView orderTimeText;

  @NonNull
  public final TextView platText;

  @NonNull
  public final TextView rewardAmountTitleText;

  @NonNull
  public final TextView rewardAmountText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView totalAmountText;

  /**
   * Accepts the views as given without checking them; bind is the route that confirms each one was
   * found under rootView.
   */
  public RewardRecordItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView countText, @NonNull ImageView goodsImage,
      @NonNull CardView goodsImageCard, @NonNull TextView goodsTitleText,
      @NonNull View dividerLine1, @NonNull View dividerLine2, @NonNull TextView orderNumberText,
      @NonNull TextView orderTimeText, @NonNull TextView platText,
      @NonNull TextView rewardAmountTitleText, @NonNull TextView rewardAmountText,
      @NonNull TextView statusText, @NonNull TextView totalAmountText) {
    this.rootView = rootView;
    this.countText = countText;
    this.goodsImage = goodsImage;
    this.goodsImageCard = goodsImageCard;
    this.goodsTitleText = goodsTitleText;
    this.dividerLine1 = dividerLine1;
    this.dividerLine2 = dividerLine2;
    this.orderNumberText = orderNumberText;
    this.orderTimeText = orderTimeText;
    this.platText = platText;
    this.rewardAmountTitleText = rewardAmountTitleText;
    this.rewardAmountText = rewardAmountText;
    this.statusText = statusText;
    this.totalAmountText = totalAmountText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout root that bind cast and stored.
    return rootView;
  }

  @NonNull
  public static RewardRecordItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardRecordItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so this call returns the item root itself; the parent is passed only so the
    // root receives LayoutParams of the parent's type.
    View root = inflater.inflate(R.layout.reward_record_item_layout, parent, false);
    // When attaching is requested, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardRecordItemLayoutBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its ID.
    int id;
    // A failed lookup breaks out with id still set to that view's ID, bypassing construction and
    // reaching the throw below.
    missingId: {
      id = R.id.count_tv;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.goods_iv;
      ImageView goodsImage = ViewBindings.findChildViewById(rootView, id);
      if (goodsImage == null) {
        break missingId;
      }

      id = R.id.goods_iv_card;
      CardView goodsImageCard = ViewBindings.findChildViewById(rootView, id);
      if (goodsImageCard == null) {
        break missingId;
      }

      id = R.id.goods_title_tv;
      TextView goodsTitleText = ViewBindings.findChildViewById(rootView, id);
      if (goodsTitleText == null) {
        break missingId;
      }

      // The IDs line1 and line2 also appear in item_sneaker_goods; here they feed dividerLine1 and
      // dividerLine2, and an error still reports line1 or line2.
      id = R.id.line1;
      View dividerLine1 = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View dividerLine2 = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine2 == null) {
        break missingId;
      }

      id = R.id.order_number_tv;
      TextView orderNumberText = ViewBindings.findChildViewById(rootView, id);
      if (orderNumberText == null) {
        break missingId;
      }

      // This ID has no _tv suffix, unlike its neighbours, and an error for it reports order_time
      // exactly.
      id = R.id.order_time;
      TextView orderTimeText = ViewBindings.findChildViewById(rootView, id);
      if (orderTimeText == null) {
        break missingId;
      }

      id = R.id.plat_tv;
      TextView platText = ViewBindings.findChildViewById(rootView, id);
      if (platText == null) {
        break missingId;
      }

      id = R.id.reward_amount_title;
      TextView rewardAmountTitleText = ViewBindings.findChildViewById(rootView, id);
      if (rewardAmountTitleText == null) {
        break missingId;
      }

      id = R.id.reward_amount_tv;
      TextView rewardAmountText = ViewBindings.findChildViewById(rootView, id);
      if (rewardAmountText == null) {
        break missingId;
      }

      id = R.id.status_tv;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.total_amount_tv;
      TextView totalAmountText = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountText == null) {
        break missingId;
      }

      // The root cast is unchecked, so a root that is not a ConstraintLayout throws
      // ClassCastException here after all thirteen lookups pass.
      return new RewardRecordItemLayoutBinding((ConstraintLayout) rootView, countText, goodsImage,
          goodsImageCard, goodsTitleText, dividerLine1, dividerLine2, orderNumberText,
          orderTimeText, platText, rewardAmountTitleText, rewardAmountText, statusText,
          totalAmountText);
    }
    // Example: if both plat_tv and status_tv are absent, plat_tv is looked up first, so the
    // message names <package>:id/plat_tv.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no partially filled binding is ever returned to callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
