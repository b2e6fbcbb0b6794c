/*
 * Wraps sale_big_product_item, a ConstraintLayout card that exposes sixteen required child views.
 * Among them are two state containers, image views, three LinearLayoutCompat rows and seven text
 * views. inflate builds the tree from that layout and always finishes in bind, which looks up
 * every child by id in a fixed order. The constructor runs only after all sixteen are found, so a
 * holder never has a null field. The holder keeps no state beyond these final references, and
 * getRoot returns the card's ConstraintLayout.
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

public final class SaleBigProductItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Like every child field, this is assigned once in the constructor and never changes, so it
   * always points at the view found when bind ran.
   */
  @NonNull
  public final ConstraintLayout clJohnState;

  @NonNull
  public final ConstraintLayout clSaleState;

  @NonNull
  public final ShapeableImageView iv;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ShapeableImageView ivState;

  @NonNull
  public final ImageView ivThumbIcon;

  @NonNull
  public final LinearLayoutCompat llPrice;

  @NonNull
  public final LinearLayoutCompat llSaleStartTime;

  @NonNull
  public final LinearLayoutCompat llThumbUp;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvJohnCount;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSaleCount;

  @NonNull
  public final TextView tvSaleDesc;

  @NonNull
  public final TextView tvStartSaleTime;

  @NonNull
  public final TextView tvThumb;

  /**
   * The arguments follow the order bind uses for its lookups; since several share a type, such as
   * the two ConstraintLayouts and seven TextViews, swapping two of them would still compile but
   * bind the wrong views.
   */
  public SaleBigProductItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clJohnState, @NonNull ConstraintLayout clSaleState,
      @NonNull ShapeableImageView iv, @NonNull ImageView ivIcon,
      @NonNull ShapeableImageView ivState, @NonNull ImageView ivThumbIcon,
      @NonNull LinearLayoutCompat llPrice, @NonNull LinearLayoutCompat llSaleStartTime,
      @NonNull LinearLayoutCompat llThumbUp, @NonNull TextView tvDesc,
      @NonNull TextView tvJohnCount, @NonNull TextView tvPrice, @NonNull TextView tvSaleCount,
      @NonNull TextView tvSaleDesc, @NonNull TextView tvStartSaleTime,
      @NonNull TextView tvThumb) {
    this.rootView = rootView;
    this.clJohnState = clJohnState;
    this.clSaleState = clSaleState;
    this.iv = iv;
    this.ivIcon = ivIcon;
    this.ivState = ivState;
    this.ivThumbIcon = ivThumbIcon;
    this.llPrice = llPrice;
    this.llSaleStartTime = llSaleStartTime;
    this.llThumbUp = llThumbUp;
    this.tvDesc = tvDesc;
    this.tvJohnCount = tvJohnCount;
    this.tvPrice = tvPrice;
    this.tvSaleCount = tvSaleCount;
    this.tvSaleDesc = tvSaleDesc;
    this.tvStartSaleTime = tvStartSaleTime;
    this.tvThumb = tvThumb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaleBigProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaleBigProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the choice with the caller; a true flag then needs
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.sale_big_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaleBigProductItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups stop at the first miss; for example, if tv_price is absent, the eleven earlier views
    // were found, id holds R.id.tv_price, and the four later ids are never searched.
    missingId: {
      id = R.id.cl_john_state;
      ConstraintLayout clJohnState = ViewBindings.findChildViewById(rootView, id);
      if (clJohnState == null) {
        break missingId;
      }

      id = R.id.cl_sale_state;
      ConstraintLayout clSaleState = ViewBindings.findChildViewById(rootView, id);
      if (clSaleState == null) {
        break missingId;
      }

      // The same iv id is bound to a ShapeableImageView here and to other types in other layouts;
      // each holder reads the type from its own layout.
      id = R.id.iv;
      ShapeableImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_state;
      ShapeableImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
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

      id = R.id.ll_sale_start_time;
      LinearLayoutCompat llSaleStartTime = ViewBindings.findChildViewById(rootView, id);
      if (llSaleStartTime == null) {
        break missingId;
      }

      id = R.id.ll_thumb_up;
      LinearLayoutCompat llThumbUp = ViewBindings.findChildViewById(rootView, id);
      if (llThumbUp == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_john_count;
      TextView tvJohnCount = ViewBindings.findChildViewById(rootView, id);
      if (tvJohnCount == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_sale_count;
      TextView tvSaleCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleCount == null) {
        break missingId;
      }

      id = R.id.tv_sale_desc;
      TextView tvSaleDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleDesc == null) {
        break missingId;
      }

      id = R.id.tv_start_sale_time;
      TextView tvStartSaleTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartSaleTime == null) {
        break missingId;
      }

      id = R.id.tv_thumb;
      TextView tvThumb = ViewBindings.findChildViewById(rootView, id);
      if (tvThumb == null) {
        break missingId;
      }

      // The root cast needs a ConstraintLayout top element; the children are passed in the
      // constructor's parameter order.
      return new SaleBigProductItemBinding((ConstraintLayout) rootView, clJohnState, clSaleState,
          iv, ivIcon, ivState, ivThumbIcon, llPrice, llSaleStartTime, llThumbUp, tvDesc,
          tvJohnCount, tvPrice, tvSaleCount, tvSaleDesc, tvStartSaleTime, tvThumb);
    }
    // The id left over from the block is turned into its full resource name, so the error points
    // at the layout entry to fix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
