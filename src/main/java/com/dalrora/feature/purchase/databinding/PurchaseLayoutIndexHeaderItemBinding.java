/*
 * Binds the purchase_layout_index_header_item layout, a ConstraintLayout holding a
 * ShapeableImageView ivBg and an AppCompatImageView ivShoes. Callers either inflate, which creates
 * the view tree and hands it to bind, or call bind on a view they already hold. In both paths bind
 * checks each child in order and fails before constructing anything if one is absent.
 */
package com.dalrora.feature.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrora.feature.purchase.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class PurchaseLayoutIndexHeaderItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivBg;

  @NonNull
  public final AppCompatImageView ivShoes;

  public PurchaseLayoutIndexHeaderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivBg, @NonNull AppCompatImageView ivShoes) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivShoes = ivShoes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseLayoutIndexHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root's layout_ attributes get no parent-derived layout
    // params; use the three-argument form with a parent when they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseLayoutIndexHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.purchase_layout_index_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseLayoutIndexHeaderItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      ShapeableImageView ivBg = ViewBindings.findChildViewById(rootView, R.id.iv_bg);
      if (ivBg == null) {
        id = R.id.iv_bg;
        break missingId;
      }

      // Runs only once ivBg is found, so when both views are missing the exception names iv_bg,
      // not iv_shoes.
      AppCompatImageView ivShoes = ViewBindings.findChildViewById(rootView, R.id.iv_shoes);
      if (ivShoes == null) {
        id = R.id.iv_shoes;
        break missingId;
      }

      return new PurchaseLayoutIndexHeaderItemBinding((ConstraintLayout) rootView, ivBg, ivShoes);
    }
    // getResourceName turns the int ID into its full name, such as package:id/iv_shoes, for the
    // message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
