/*
 * Wraps the item_monitor_coupon layout, a ConstraintLayout root, in typed fields for the coupon
 * and product images, the text labels, two LinearLayouts and a divider-like view. inflate builds
 * the tree from the layout resource and always hands it to bind. bind resolves twelve child views
 * by ID in a fixed order and throws on the first missing one. A returned instance therefore has
 * every field set. The binding holds no state beyond these references, so it stays valid exactly
 * as long as the view tree it points into.
 */
package cool.dingstock.monitor.databinding;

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

import cool.dingstock.imagepicker.views.roundImageView.RoundImageView;
import cool.dingstock.monitor.R;

public final class ItemMonitorCouponBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final RoundImageView ivCouponGoodImg;

  @NonNull
  public final RoundImageView ivCouponIcon;

  /**
   * Typed as plain View, so whatever class the layout uses under line_view passes the lookup
   * without any cast failing.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final LinearLayout llChannelBar;

  @NonNull
  public final LinearLayout llCoupon;

  @NonNull
  public final TextView tvBuyGood;

  @NonNull
  public final TextView tvCondition;

  @NonNull
  public final TextView tvCouponName;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDenomination;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor stores its arguments without checks; the non-null guarantee on the fields
   * comes only from bind.
   */
  public ItemMonitorCouponBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivArrow,
      @NonNull RoundImageView ivCouponGoodImg, @NonNull RoundImageView ivCouponIcon,
      @NonNull View lineView, @NonNull LinearLayout llChannelBar, @NonNull LinearLayout llCoupon,
      @NonNull TextView tvBuyGood, @NonNull TextView tvCondition, @NonNull TextView tvCouponName,
      @NonNull TextView tvDate, @NonNull TextView tvDenomination, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivCouponGoodImg = ivCouponGoodImg;
    this.ivCouponIcon = ivCouponIcon;
    this.lineView = lineView;
    this.llChannelBar = llChannelBar;
    this.llCoupon = llCoupon;
    this.tvBuyGood = tvBuyGood;
    this.tvCondition = tvCondition;
    this.tvCouponName = tvCouponName;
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
  public static ItemMonitorCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root without container-derived layout params until it
    // is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMonitorCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is only used for layout params here. The manual addView below needs parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_monitor_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMonitorCouponBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The first null ends the block with id still holding that view's ID. For example, if both
    // tv_date and tv_title are absent, the exception names tv_date, because it is checked first.
    missingId: {
      id = R.id.iv_arrow;
      // findChildViewById looks only at descendants of rootView and returns null when no view has
      // the ID. A match of the wrong class throws ClassCastException at the assignment instead.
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

      id = R.id.tv_condition;
      TextView tvCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvCondition == null) {
        break missingId;
      }

      id = R.id.tv_coupon_name;
      TextView tvCouponName = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponName == null) {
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

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemMonitorCouponBinding((ConstraintLayout) rootView, ivArrow, ivCouponGoodImg,
          ivCouponIcon, lineView, llChannelBar, llCoupon, tvBuyGood, tvCondition, tvCouponName,
          tvDate, tvDenomination, tvTitle);
    }
    // For an ID with no resource entry, getResourceName throws Resources.NotFoundException and the
    // NullPointerException below is never reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
