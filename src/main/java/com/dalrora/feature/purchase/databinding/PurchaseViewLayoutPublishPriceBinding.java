/*
 * Wraps the inflated price-publishing layout so callers can reach its children as typed fields
 * instead of looking them up. The root is a LinearLayout that holds two text views and a
 * PurchaseSeekBarView. Both inflate overloads end in bind, which finds each child by id. It then
 * either builds the holder or throws, naming the first id it could not find.
 */
package com.dalrora.feature.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrora.feature.purchase.R;
import com.dalrora.feature.purchase.ui.view.PurchaseSeekBarView;

/**
 * Every field is final and set once in the constructor, so a binding always points at the views of
 * a single inflated layout.
 */
public final class PurchaseViewLayoutPublishPriceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView ivAvatar;

  @NonNull
  public final PurchaseSeekBarView seekBar;

  @NonNull
  public final TextView tvPriceShow;

  public PurchaseViewLayoutPublishPriceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ivAvatar, @NonNull PurchaseSeekBarView seekBar,
      @NonNull TextView tvPriceShow) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.seekBar = seekBar;
    this.tvPriceShow = tvPriceShow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseViewLayoutPublishPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseViewLayoutPublishPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root its layout params from parent.
    // Whether it is added is left to attachToParent.
    View root = inflater.inflate(R.layout.purchase_view_layout_publish_price, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseViewLayoutPublishPriceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      TextView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      PurchaseSeekBarView seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_price_show;
      TextView tvPriceShow = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceShow == null) {
        break missingId;
      }

      // The cast requires the given view to be a LinearLayout, the root of this layout; any other
      // root type throws ClassCastException here.
      return new PurchaseViewLayoutPublishPriceBinding((LinearLayout) rootView, ivAvatar, seekBar,
          tvPriceShow);
    }
    // For example, if only tv_price_show is absent, id still holds R.id.tv_price_show here. The
    // message then ends with its full resource name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
