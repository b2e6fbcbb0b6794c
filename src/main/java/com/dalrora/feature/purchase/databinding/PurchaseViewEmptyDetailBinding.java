/*
 * Binds the purchase_view_empty_detail layout, a LinearLayout holding a TextView and an
 * AppCompatImageView. bind resolves empty_tv and iv_empty among the root's children and then
 * reuses the root for emptyLayout, so only those two lookups can fail.
 */
package com.dalrora.feature.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrora.feature.purchase.R;

public final class PurchaseViewEmptyDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView emptyTv;

  @NonNull
  public final AppCompatImageView ivEmpty;

  /**
   * Holds the same object as rootView, so changing its visibility or padding also changes the view
   * that getRoot returns.
   */
  @NonNull
  public final LinearLayout emptyLayout;

  public PurchaseViewEmptyDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView emptyTv, @NonNull AppCompatImageView ivEmpty,
      @NonNull LinearLayout emptyLayout) {
    this.rootView = rootView;
    this.emptyTv = emptyTv;
    this.ivEmpty = ivEmpty;
    this.emptyLayout = emptyLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseViewEmptyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseViewEmptyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the LinearLayout root itself, which bind then uses twice; with
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.purchase_view_empty_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseViewEmptyDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      TextView emptyTv = ViewBindings.findChildViewById(rootView, R.id.empty_tv);
      if (emptyTv == null) {
        id = R.id.empty_tv;
        break missingId;
      }

      // Checked after empty_tv, so a layout missing both views reports empty_tv.
      AppCompatImageView ivEmpty = ViewBindings.findChildViewById(rootView, R.id.iv_empty);
      if (ivEmpty == null) {
        id = R.id.iv_empty;
        break missingId;
      }

      // The root layout is also bound as its own view.
      LinearLayout emptyLayout = (LinearLayout) rootView;
      // Passing emptyLayout twice fills both the rootView and emptyLayout parameters; a root of
      // any other type has already thrown ClassCastException at the cast above.
      return new PurchaseViewEmptyDetailBinding(emptyLayout, emptyTv, ivEmpty, emptyLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
