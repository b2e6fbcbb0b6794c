/*
 * Gives typed access to the child views of the box_item_coupon layout: one ImageView and five
 * TextViews under a LinearLayoutCompat root. Either inflate overload inflates the layout and
 * passes it to bind, which can also be called directly on an existing view. bind resolves each
 * child by ID and stops at the first one that is absent, throwing with its resource name, so a
 * holder is only created when all six exist.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.box.R;

public final class BoxItemCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivIsSelect;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoneyType;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTimeLimit;

  @NonNull
  public final TextView tvTitle;

  private BoxItemCouponBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivIsSelect, @NonNull TextView tvMoney, @NonNull TextView tvMoneyType,
      @NonNull TextView tvMsg, @NonNull TextView tvTimeLimit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIsSelect = ivIsSelect;
    this.tvMoney = tvMoney;
    this.tvMoneyType = tvMoneyType;
    this.tvMsg = tvMsg;
    this.tvTimeLimit = tvTimeLimit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BoxItemCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoxItemCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept false during inflation so the returned view is the layout root, which
    // is what bind needs. Attaching happens below only when asked, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.box_item_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoxItemCouponBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in a fixed order, and each failure breaks out with id still set to the ID
    // just tried. For example, if both tv_money and tv_msg were missing, the message would name
    // tv_money because it is checked first.
    missingId: {
      id = R.id.iv_is_select;
      ImageView ivIsSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivIsSelect == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_money_type;
      TextView tvMoneyType = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyType == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_time_limit;
      TextView tvTimeLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLimit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root other than LinearLayoutCompat throws ClassCastException here, after all lookups
      // have passed.
      return new BoxItemCouponBinding((LinearLayoutCompat) rootView, ivIsSelect, tvMoney,
          tvMoneyType, tvMsg, tvTimeLimit, tvTitle);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
