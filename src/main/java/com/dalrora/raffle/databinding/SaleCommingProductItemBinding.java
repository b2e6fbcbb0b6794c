/*
 * Wraps sale_comming_product_item, a CardView root with nine required children: two image views,
 * two LinearLayoutCompat rows, two RobotoBoldTv text views, two TextViews and a plain View. The
 * inflate overloads build the tree from that layout and pass it on to bind. bind resolves each
 * child by id in the constructor's order and throws on the first one it cannot find. The
 * constructor then stores every view as a final field, so the holder is complete or never created.
 */
package com.dalrora.raffle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrora.raffle.R;

import cool.dalrora.lib_base.widget.tv.font.RobotoBoldTv;

public final class SaleCommingProductItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivThumbIcon;

  @NonNull
  public final LinearLayoutCompat llPrice;

  @NonNull
  public final LinearLayoutCompat llThumbUp;

  /**
   * tvPrice and tvProductName are typed as RobotoBoldTv, so the layout must declare that class for
   * these ids; a plain TextView there would not match the field type.
   */
  @NonNull
  public final RobotoBoldTv tvPrice;

  @NonNull
  public final RobotoBoldTv tvProductName;

  @NonNull
  public final TextView tvSaleTime;

  @NonNull
  public final TextView tvThumb;

  /**
   * This is typed only as View, so bind accepts any view class under view_shape.
   */
  @NonNull
  public final View viewShape;

  public SaleCommingProductItemBinding(@NonNull CardView rootView, @NonNull ImageView iv,
      @NonNull ImageView ivThumbIcon, @NonNull LinearLayoutCompat llPrice,
      @NonNull LinearLayoutCompat llThumbUp, @NonNull RobotoBoldTv tvPrice,
      @NonNull RobotoBoldTv tvProductName, @NonNull TextView tvSaleTime,
      @NonNull TextView tvThumb, @NonNull View viewShape) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivThumbIcon = ivThumbIcon;
    this.llPrice = llPrice;
    this.llThumbUp = llThumbUp;
    this.tvPrice = tvPrice;
    this.tvProductName = tvProductName;
    this.tvSaleTime = tvSaleTime;
    this.tvThumb = tvThumb;
    this.viewShape = viewShape;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SaleCommingProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaleCommingProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params; when attachToParent is true, addView attaches the
    // root and needs a non-null parent.
    View root = inflater.inflate(R.layout.sale_comming_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaleCommingProductItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // If, say, tv_sale_time is missing, the six views before it were already found, and the
    // exception names tv_sale_time while tv_thumb and view_shape stay unchecked.
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_thumb_icon;
      ImageView ivThumbIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbIcon == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayoutCompat llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.ll_thumb_up;
      LinearLayoutCompat llThumbUp = ViewBindings.findChildViewById(rootView, id);
      if (llThumbUp == null) {
        break missingId;
      }

      id = R.id.tv_price;
      RobotoBoldTv tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      RobotoBoldTv tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_sale_time;
      TextView tvSaleTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleTime == null) {
        break missingId;
      }

      id = R.id.tv_thumb;
      TextView tvThumb = ViewBindings.findChildViewById(rootView, id);
      if (tvThumb == null) {
        break missingId;
      }

      // Last required lookup; reaching the return below means all nine children exist.
      id = R.id.view_shape;
      View viewShape = ViewBindings.findChildViewById(rootView, id);
      if (viewShape == null) {
        break missingId;
      }

      // The root must be a CardView for this cast; the arguments follow the constructor's
      // parameter order.
      return new SaleCommingProductItemBinding((CardView) rootView, iv, ivThumbIcon, llPrice,
          llThumbUp, tvPrice, tvProductName, tvSaleTime, tvThumb, viewShape);
    }
    // getResourceName turns the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
