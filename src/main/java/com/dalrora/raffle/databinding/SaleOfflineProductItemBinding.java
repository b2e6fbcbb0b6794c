/*
 * Holds references to the sale_offline_product_item layout's root ConstraintLayout and its five
 * children: a card, a message layout, an image and two text views. Both inflate overloads build
 * the view without attaching it and hand it to bind. bind checks the children in a fixed order and
 * returns a binding only when all five exist. Otherwise it throws with the missing view's resource
 * name.
 */
package com.dalrora.raffle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrora.raffle.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class SaleOfflineProductItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * Resolved from R.id.cl_msg and typed as LinearLayoutCompat. A view of another type under that
   * id fails the assignment in bind with a ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat msgLayout;

  /**
   * Resolved from R.id.iv_img, and it must be a ShapeableImageView in the layout.
   */
  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final TextView saleTimeText;

  @NonNull
  public final TextView titleText;

  public SaleOfflineProductItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull LinearLayoutCompat msgLayout,
      @NonNull ShapeableImageView image, @NonNull TextView saleTimeText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.msgLayout = msgLayout;
    this.image = image;
    this.saleTimeText = saleTimeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaleOfflineProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaleOfflineProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false, even when a parent is given, keeps the returned view as the
    // layout root for bind. attachToParent true then needs a non-null parent.
    View root = inflater.inflate(R.layout.sale_offline_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaleOfflineProductItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Lookups run in the order card_view, cl_msg, iv_img, tv_sale_time, tv_title. If both iv_img
    // and tv_title are absent, id is left at R.id.iv_img and only that one is reported.
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cl_msg;
      LinearLayoutCompat msgLayout = ViewBindings.findChildViewById(rootView, id);
      if (msgLayout == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tv_sale_time;
      TextView saleTimeText = ViewBindings.findChildViewById(rootView, id);
      if (saleTimeText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The root cast requires a ConstraintLayout at
      // the top of the layout.
      return new SaleOfflineProductItemBinding((ConstraintLayout) rootView, cardView, msgLayout,
          image, saleTimeText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
