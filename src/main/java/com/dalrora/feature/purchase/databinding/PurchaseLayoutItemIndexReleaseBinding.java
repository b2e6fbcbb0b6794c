/*
 * Binds the purchase_layout_item_index_release layout: a ConstraintLayout root with a
 * FlexboxLayout, a ShapeableImageView cover and five TextViews for title, description, supply,
 * demand and check price. inflate creates the tree and delegates to bind. bind looks up each child
 * by ID in a fixed order and either returns a fully populated binding or throws, so every field is
 * non-null on any instance. Callers that already hold the inflated view can call bind directly
 * without inflating again.
 */
package com.dalrora.feature.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrora.feature.purchase.R;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.imageview.ShapeableImageView;

public final class PurchaseLayoutItemIndexReleaseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FlexboxLayout flexLayout;

  @NonNull
  public final ShapeableImageView ivProductCover;

  @NonNull
  public final TextView tvCheckPrice;

  @NonNull
  public final TextView tvDemand;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvSupply;

  @NonNull
  public final TextView tvTitle;

  public PurchaseLayoutItemIndexReleaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlexboxLayout flexLayout, @NonNull ShapeableImageView ivProductCover,
      @NonNull TextView tvCheckPrice, @NonNull TextView tvDemand, @NonNull TextView tvDesc,
      @NonNull TextView tvSupply, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flexLayout = flexLayout;
    this.ivProductCover = ivProductCover;
    this.tvCheckPrice = tvCheckPrice;
    this.tvDemand = tvDemand;
    this.tvDesc = tvDesc;
    this.tvSupply = tvSupply;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseLayoutItemIndexReleaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseLayoutItemIndexReleaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and attached afterwards through addView, so that bind
    // receives the layout root itself rather than the parent.
    View root = inflater.inflate(R.layout.purchase_layout_item_index_release, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseLayoutItemIndexReleaseBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // Lookups search rootView's children and their descendants, not rootView itself, so each ID
      // must belong to a view below the root.
      FlexboxLayout flexLayout = ViewBindings.findChildViewById(rootView, R.id.flex_layout);
      if (flexLayout == null) {
        id = R.id.flex_layout;
        break missingId;
      }

      ShapeableImageView ivProductCover = ViewBindings.findChildViewById(rootView, R.id.iv_product_cover);
      if (ivProductCover == null) {
        id = R.id.iv_product_cover;
        break missingId;
      }

      TextView tvCheckPrice = ViewBindings.findChildViewById(rootView, R.id.tv_check_price);
      if (tvCheckPrice == null) {
        id = R.id.tv_check_price;
        break missingId;
      }

      TextView tvDemand = ViewBindings.findChildViewById(rootView, R.id.tv_demand);
      if (tvDemand == null) {
        id = R.id.tv_demand;
        break missingId;
      }

      // A layout missing both tv_desc and tv_title reports tv_desc, since the checks stop at the
      // first null.
      TextView tvDesc = ViewBindings.findChildViewById(rootView, R.id.tv_desc);
      if (tvDesc == null) {
        id = R.id.tv_desc;
        break missingId;
      }

      TextView tvSupply = ViewBindings.findChildViewById(rootView, R.id.tv_supply);
      if (tvSupply == null) {
        id = R.id.tv_supply;
        break missingId;
      }

      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; five of them are TextViews, so a
      // swap would still compile and bind the wrong view to a field.
      return new PurchaseLayoutItemIndexReleaseBinding((ConstraintLayout) rootView, flexLayout,
          ivProductCover, tvCheckPrice, tvDemand, tvDesc, tvSupply, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
