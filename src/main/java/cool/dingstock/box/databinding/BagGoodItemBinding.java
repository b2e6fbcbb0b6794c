/*
 * Binds the bag_good_item layout, a ConstraintLayout card, and exposes its image, line, icon,
 * text, background and border views as final fields. inflate creates the card, optionally attaches
 * it to a parent, and always finishes in bind. bind resolves all eleven children in a fixed order
 * and aborts at the first ID it cannot find, throwing a NullPointerException that names that ID.
 * The fields are set once in the private constructor and never change.
 */
package cool.dingstock.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import cool.dingstock.box.R;

public final class BagGoodItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ivImg is declared as a ShapeableImageView, so the iv_img element in the layout must be that
   * class or a subclass of it.
   */
  @NonNull
  public final ShapeableImageView ivImg;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final ImageView ivNewIcon;

  @NonNull
  public final TextView tvCouponTimeLimit;

  @NonNull
  public final TextView tvLimitTime;

  @NonNull
  public final TextView tvLogo;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoneyType;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final View bgView;

  @NonNull
  public final View borderView;

  private BagGoodItemBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView ivImg,
      @NonNull ImageView ivLine, @NonNull ImageView ivNewIcon,
      @NonNull TextView tvCouponTimeLimit, @NonNull TextView tvLimitTime, @NonNull TextView tvLogo,
      @NonNull TextView tvMoney, @NonNull TextView tvMoneyType, @NonNull TextView tvNum,
      @NonNull View bgView, @NonNull View borderView) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.ivLine = ivLine;
    this.ivNewIcon = ivNewIcon;
    this.tvCouponTimeLimit = tvCouponTimeLimit;
    this.tvLimitTime = tvLimitTime;
    this.tvLogo = tvLogo;
    this.tvMoney = tvMoney;
    this.tvMoneyType = tvMoneyType;
    this.tvNum = tvNum;
    this.bgView = bgView;
    this.borderView = borderView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BagGoodItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BagGoodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The view is attached afterwards so that bind
    // receives the card's own root.
    View root = inflater.inflate(R.layout.bag_good_item, parent, false);
    if (attachToParent) {
      // This branch dereferences parent, so attachToParent true must come with a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BagGoodItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is updated before each lookup, a break from any check leaves the missing ID
    // available for the exception below.
    missingId: {
      id = R.id.iv_img;
      ShapeableImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_line;
      ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.iv_new_icon;
      ImageView ivNewIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNewIcon == null) {
        break missingId;
      }

      id = R.id.tv_coupon_time_limit;
      TextView tvCouponTimeLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponTimeLimit == null) {
        break missingId;
      }

      id = R.id.tv_limit_time;
      TextView tvLimitTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitTime == null) {
        break missingId;
      }

      id = R.id.tv_logo;
      TextView tvLogo = ViewBindings.findChildViewById(rootView, id);
      if (tvLogo == null) {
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

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // The ID is view_bg, but the field is named bgView. Keep both in mind when renaming.
      id = R.id.view_bg;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      // Likewise, the ID view_border maps to the field borderView.
      id = R.id.view_border;
      View borderView = ViewBindings.findChildViewById(rootView, id);
      if (borderView == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, which matches the field order.
      // Adding a view means updating the fields, the constructor and this call together.
      return new BagGoodItemBinding((ConstraintLayout) rootView, ivImg, ivLine, ivNewIcon,
          tvCouponTimeLimit, tvLimitTime, tvLogo, tvMoney, tvMoneyType, tvNum, bgView, borderView);
    }
    // Only the first missing ID is reported. Later IDs are never checked once one fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
