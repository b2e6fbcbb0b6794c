/*
 * Wraps the purchase_layout_item_search_history layout, whose root is itself a TextView, so the
 * binding has no child lookups and no missing-ID path.
 */
package com.dalrora.feature.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalrora.feature.purchase.R;

public final class PurchaseLayoutItemSearchHistoryBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public PurchaseLayoutItemSearchHistoryBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseLayoutItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseLayoutItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that root is the TextView itself; when attachToParent is true the
    // parent must be non-null.
    View root = inflater.inflate(R.layout.purchase_layout_item_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseLayoutItemSearchHistoryBinding bind(@NonNull View rootView) {
    // With no children to resolve, this explicit null check is the only validation before the cast
    // to TextView, which throws ClassCastException for any other view type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PurchaseLayoutItemSearchHistoryBinding((TextView) rootView);
  }
}
