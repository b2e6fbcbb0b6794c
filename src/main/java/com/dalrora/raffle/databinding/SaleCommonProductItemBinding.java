/*
 * Wraps the inflated sale_common_product_item layout and holds direct references to its root
 * ConstraintLayout and ten child views, so callers don't have to look up ids again. Callers either
 * inflate the layout through one of the inflate overloads, which both end in bind, or pass an
 * already inflated view straight to bind. bind resolves every child in a fixed order and then
 * either returns a fully populated instance or throws. A returned binding therefore never has a
 * null field. The fields are final and set once in the constructor, and the binding keeps no other
 * state.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrora.raffle.R;
import com.google.android.material.imageview.ShapeableImageView;

import cool.dalrora.lib_base.widget.tv.font.RobotoBoldTv;

public final class SaleCommonProductItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Resolved from R.id.iv. The field name and the id differ, so search the layout by the id, not
   * by the field name.
   */
  @NonNull
  public final ImageView image;

  @NonNull
  public final ShapeableImageView remindIcon;

  @NonNull
  public final ImageView thumbIcon;

  /**
   * priceLayout and thumbUpLayout come from R.id.ll_price and R.id.ll_thumb_up. bind assigns each
   * lookup result to LinearLayoutCompat, so a view of an unrelated type under either id fails that
   * assignment with a ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat priceLayout;

  @NonNull
  public final LinearLayoutCompat thumbUpLayout;

  @NonNull
  public final RobotoBoldTv priceText;

  @NonNull
  public final RobotoBoldTv productNameText;

  @NonNull
  public final TextView saleTimeText;

  @NonNull
  public final TextView thumbText;

  /**
   * A plain View from R.id.view_shape. No subtype is required, so any view kind under that id
   * satisfies bind.
   */
  @NonNull
  public final View shapeView;

  public SaleCommonProductItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull ShapeableImageView remindIcon, @NonNull ImageView thumbIcon,
      @NonNull LinearLayoutCompat priceLayout, @NonNull LinearLayoutCompat thumbUpLayout,
      @NonNull RobotoBoldTv priceText, @NonNull RobotoBoldTv productNameText,
      @NonNull TextView saleTimeText, @NonNull TextView thumbText, @NonNull View shapeView) {
    this.rootView = rootView;
    this.image = image;
    this.remindIcon = remindIcon;
    this.thumbIcon = thumbIcon;
    this.priceLayout = priceLayout;
    this.thumbUpLayout = thumbUpLayout;
    this.priceText = priceText;
    this.productNameText = productNameText;
    this.saleTimeText = saleTimeText;
    this.thumbText = thumbText;
    this.shapeView = shapeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaleCommonProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attachment, so the inflated root
    // gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaleCommonProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. A given parent only supplies layout params, and
    // attaching is done by hand below so bind receives the layout's own root rather than the
    // parent. When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.sale_common_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaleCommonProductItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each step stores the id before its lookup, so after a break id still names the view that was
    // missing. Example: if R.id.iv is found but R.id.iv_remind is not, the second check breaks
    // with id equal to R.id.iv_remind, and the remaining eight lookups are skipped.
    missingId: {
      id = R.id.iv;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_remind;
      ShapeableImageView remindIcon = ViewBindings.findChildViewById(rootView, id);
      if (remindIcon == null) {
        break missingId;
      }

      id = R.id.iv_thumb_icon;
      ImageView thumbIcon = ViewBindings.findChildViewById(rootView, id);
      if (thumbIcon == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayoutCompat priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.ll_thumb_up;
      LinearLayoutCompat thumbUpLayout = ViewBindings.findChildViewById(rootView, id);
      if (thumbUpLayout == null) {
        break missingId;
      }

      id = R.id.tv_price;
      RobotoBoldTv priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      RobotoBoldTv productNameText = ViewBindings.findChildViewById(rootView, id);
      if (productNameText == null) {
        break missingId;
      }

      id = R.id.tv_sale_time;
      TextView saleTimeText = ViewBindings.findChildViewById(rootView, id);
      if (saleTimeText == null) {
        break missingId;
      }

      id = R.id.tv_thumb;
      TextView thumbText = ViewBindings.findChildViewById(rootView, id);
      if (thumbText == null) {
        break missingId;
      }

      id = R.id.view_shape;
      View shapeView = ViewBindings.findChildViewById(rootView, id);
      if (shapeView == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast requires the root view to be a
      // ConstraintLayout and throws a ClassCastException otherwise.
      return new SaleCommonProductItemBinding((ConstraintLayout) rootView, image, remindIcon,
          thumbIcon, priceLayout, thumbUpLayout, priceText, productNameText, saleTimeText,
          thumbText, shapeView);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view; a missing R.id.tv_price produces text ending in id/tv_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
