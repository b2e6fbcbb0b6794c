/*
 * Binds the purchase_item_layout_detail_size_info layout, whose LinearLayout top view holds a
 * count and a size TextView. inflate builds and optionally attaches the view tree, then calls
 * bind. bind requires only the two text views to exist by id.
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

public final class PurchaseItemLayoutDetailSizeInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The same object as rootView: bind casts the top view itself rather than looking up a child.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvSize;

  public PurchaseItemLayoutDetailSizeInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView tvCount, @NonNull TextView tvSize) {
    this.rootView = rootView;
    this.container = container;
    this.tvCount = tvCount;
    this.tvSize = tvSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseItemLayoutDetailSizeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseItemLayoutDetailSizeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.purchase_item_layout_detail_size_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseItemLayoutDetailSizeInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a top view that is not a LinearLayout throws
      // ClassCastException before any missing-id check.
      LinearLayout container = (LinearLayout) rootView;

      // Only tv_count and tv_size are looked up. A break leaves id on whichever of the two was
      // missing first.
      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      // rootView and container are passed as the same reference.
      return new PurchaseItemLayoutDetailSizeInfoBinding((LinearLayout) rootView, container, tvCount,
          tvSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
