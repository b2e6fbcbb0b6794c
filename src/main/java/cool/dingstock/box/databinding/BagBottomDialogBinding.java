/*
 * Binds the bag_bottom_dialog layout, whose root is a LinearLayoutCompat, and exposes its image,
 * text, button-row and container views as final fields. The coupon section is an included layout,
 * so it is held as a BoxItemCouponBinding rather than a plain view. The inflate methods inflate
 * the layout and pass the root to bind. bind checks the required IDs in a fixed order and stops at
 * the first one that is absent, reporting its resource name in a NullPointerException. The
 * outermost view serves as both the private root and the public llRoot field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import cool.dingstock.box.R;

public final class BagBottomDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout clImgMsg;

  @NonNull
  public final ConstraintLayout clItem;

  /**
   * This field is a nested binding, not a view. It wraps the layout included under
   * R.id.include_layout_coupon, and the child views of that included layout are reached through
   * it.
   */
  @NonNull
  public final BoxItemCouponBinding includeLayoutCoupon;

  @NonNull
  public final ShapeableImageView ivImg;

  @NonNull
  public final ImageView ivNewIcon;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final LinearLayoutCompat llCouponItem;

  @NonNull
  public final LinearLayout llMsg;

  @NonNull
  public final LinearLayoutCompat llRoot;

  @NonNull
  public final TextView tvGetGood;

  @NonNull
  public final TextView tvLogo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvOpenBox;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvUnPackBox;

  @NonNull
  public final TextView tvUseLimit;

  /**
   * This view is found by R.id.view_bg, so the field name and the ID name differ. Search the
   * layout XML for view_bg, not bg_view.
   */
  @NonNull
  public final View bgView;

  private BagBottomDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout clImgMsg, @NonNull ConstraintLayout clItem,
      @NonNull BoxItemCouponBinding includeLayoutCoupon, @NonNull ShapeableImageView ivImg,
      @NonNull ImageView ivNewIcon, @NonNull LinearLayout llButtons,
      @NonNull LinearLayoutCompat llCouponItem, @NonNull LinearLayout llMsg,
      @NonNull LinearLayoutCompat llRoot, @NonNull TextView tvGetGood, @NonNull TextView tvLogo,
      @NonNull TextView tvName, @NonNull TextView tvNum, @NonNull TextView tvOpenBox,
      @NonNull TextView tvPrice, @NonNull TextView tvSize, @NonNull TextView tvUnPackBox,
      @NonNull TextView tvUseLimit, @NonNull View bgView) {
    this.rootView = rootView;
    this.clImgMsg = clImgMsg;
    this.clItem = clItem;
    this.includeLayoutCoupon = includeLayoutCoupon;
    this.ivImg = ivImg;
    this.ivNewIcon = ivNewIcon;
    this.llButtons = llButtons;
    this.llCouponItem = llCouponItem;
    this.llMsg = llMsg;
    this.llRoot = llRoot;
    this.tvGetGood = tvGetGood;
    this.tvLogo = tvLogo;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvOpenBox = tvOpenBox;
    this.tvPrice = tvPrice;
    this.tvSize = tvSize;
    this.tvUnPackBox = tvUnPackBox;
    this.tvUseLimit = tvUseLimit;
    this.bgView = bgView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BagBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BagBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent so it gets the right layout params, but it is not
    // attached. Attaching here would make inflate return parent instead of the dialog's root.
    View root = inflater.inflate(R.layout.bag_bottom_dialog, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails here, so attaching needs a real
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BagBottomDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup, so breaking out of this block leaves the missing ID in id for
    // the error message after it.
    missingId: {
      id = R.id.cl_img_msg;
      ConstraintLayout clImgMsg = ViewBindings.findChildViewById(rootView, id);
      if (clImgMsg == null) {
        break missingId;
      }

      id = R.id.cl_item;
      ConstraintLayout clItem = ViewBindings.findChildViewById(rootView, id);
      if (clItem == null) {
        break missingId;
      }

      id = R.id.include_layout_coupon;
      // The included layout is first found as a plain View. Only the nested binding knows the
      // concrete type of its root.
      View includeLayoutCoupon = ViewBindings.findChildViewById(rootView, id);
      if (includeLayoutCoupon == null) {
        break missingId;
      }
      // This call runs before any of the remaining lookups. If it throws, that exception takes
      // precedence over any missing ID that a later check would have reported.
      BoxItemCouponBinding binding_includeLayoutCoupon = BoxItemCouponBinding.bind(includeLayoutCoupon);

      id = R.id.iv_img;
      ShapeableImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_new_icon;
      ImageView ivNewIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNewIcon == null) {
        break missingId;
      }

      id = R.id.ll_buttons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.ll_coupon_item;
      LinearLayoutCompat llCouponItem = ViewBindings.findChildViewById(rootView, id);
      if (llCouponItem == null) {
        break missingId;
      }

      id = R.id.ll_msg;
      LinearLayout llMsg = ViewBindings.findChildViewById(rootView, id);
      if (llMsg == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A layout whose outermost element is not a
      // LinearLayoutCompat fails here with a ClassCastException instead of the missing-ID message.
      LinearLayoutCompat llRoot = (LinearLayoutCompat) rootView;

      id = R.id.tv_get_good;
      TextView tvGetGood = ViewBindings.findChildViewById(rootView, id);
      if (tvGetGood == null) {
        break missingId;
      }

      id = R.id.tv_logo;
      TextView tvLogo = ViewBindings.findChildViewById(rootView, id);
      if (tvLogo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_open_box;
      TextView tvOpenBox = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenBox == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_un_pack_box;
      TextView tvUnPackBox = ViewBindings.findChildViewById(rootView, id);
      if (tvUnPackBox == null) {
        break missingId;
      }

      id = R.id.tv_use_limit;
      TextView tvUseLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvUseLimit == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      // llRoot is passed twice, once as the private root returned by getRoot() and once as the
      // public llRoot field, so both refer to the same object.
      return new BagBottomDialogBinding(llRoot, clImgMsg, clItem,
          binding_includeLayoutCoupon, ivImg, ivNewIcon, llButtons, llCouponItem, llMsg, llRoot,
          tvGetGood, tvLogo, tvName, tvNum, tvOpenBox, tvPrice, tvSize, tvUnPackBox, tvUseLimit,
          bgView);
    }
    // The name comes from the last ID tried, which is the first one found missing in the order
    // above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
