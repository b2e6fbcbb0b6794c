/*
 * Gives typed access to the views of the item_clue layout. inflate builds that layout and hands
 * its root to bind, which finds twelve required child views by ID and stores them, with the
 * ConstraintLayout root, in final fields of one ItemClueBinding. Callers may also call bind
 * directly on a root they inflated themselves. A binding is only made once every view is found, so
 * no field holds null; a missing view ends bind with a NullPointerException instead.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.bp.R;
import cool.dingstock.imagepicker.views.roundImageView.RoundImageView;

public final class ItemClueBinding implements ViewBinding {
  /**
   * Root of the view tree; getRoot returns it, and bind casts the view it is given to this type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final RoundImageView ivCouponGoodImg;

  @NonNull
  public final RoundImageView ivCouponIcon;

  @NonNull
  public final View lineView;

  @NonNull
  public final LinearLayout llChannelBar;

  @NonNull
  public final LinearLayout llCoupon;

  @NonNull
  public final TextView tvBuyGood;

  @NonNull
  public final TextView tvClueItemMessage;

  @NonNull
  public final TextView tvCondition;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDenomination;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the views as given, without checking them; bind is the path that ensures each one is
   * non-null and comes from rootView's tree.
   */
  public ItemClueBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivArrow,
      @NonNull RoundImageView ivCouponGoodImg, @NonNull RoundImageView ivCouponIcon,
      @NonNull View lineView, @NonNull LinearLayout llChannelBar, @NonNull LinearLayout llCoupon,
      @NonNull TextView tvBuyGood, @NonNull TextView tvClueItemMessage,
      @NonNull TextView tvCondition, @NonNull TextView tvDate, @NonNull TextView tvDenomination,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivCouponGoodImg = ivCouponGoodImg;
    this.ivCouponIcon = ivCouponIcon;
    this.lineView = lineView;
    this.llChannelBar = llChannelBar;
    this.llCoupon = llCoupon;
    this.tvBuyGood = tvBuyGood;
    this.tvClueItemMessage = tvClueItemMessage;
    this.tvCondition = tvCondition;
    this.tvDate = tvDate;
    this.tvDenomination = tvDenomination;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClueBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not applied until the view is placed in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so it can supply layout params from the XML, but attachToRoot stays
    // false so that inflate returns the item root rather than the parent.
    View root = inflater.inflate(R.layout.item_clue, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClueBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      // Each ID is written to id before its lookup, so when a lookup fails and the block is left,
      // id still names the missing view; if tv_date is absent, the message names tv_date even
      // though nine earlier views were found.
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_coupon_good_img;
      RoundImageView ivCouponGoodImg = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponGoodImg == null) {
        break missingId;
      }

      id = R.id.iv_coupon_icon;
      RoundImageView ivCouponIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponIcon == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.ll_channel_bar;
      LinearLayout llChannelBar = ViewBindings.findChildViewById(rootView, id);
      if (llChannelBar == null) {
        break missingId;
      }

      id = R.id.ll_coupon;
      LinearLayout llCoupon = ViewBindings.findChildViewById(rootView, id);
      if (llCoupon == null) {
        break missingId;
      }

      id = R.id.tv_buy_good;
      TextView tvBuyGood = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyGood == null) {
        break missingId;
      }

      id = R.id.tv_clue_item_message;
      TextView tvClueItemMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvClueItemMessage == null) {
        break missingId;
      }

      id = R.id.tv_condition;
      TextView tvCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvCondition == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_denomination;
      TextView tvDenomination = ViewBindings.findChildViewById(rootView, id);
      if (tvDenomination == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemClueBinding((ConstraintLayout) rootView, ivArrow, ivCouponGoodImg,
          ivCouponIcon, lineView, llChannelBar, llCoupon, tvBuyGood, tvClueItemMessage, tvCondition,
          tvDate, tvDenomination, tvTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so a missing tv_title
    // is reported as '...:id/tv_title'.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
