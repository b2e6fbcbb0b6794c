/*
 * Inflates or wraps the purchase_layout_index_header layout and exposes its LinearLayout root and
 * the FlexboxLayout inside it as final fields. Both inflate overloads end in bind, which is the
 * only place child views are resolved, so a binding is built only once every required view has
 * been found.
 */
package com.dalrora.feature.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrora.feature.purchase.R;
import com.google.android.flexbox.FlexboxLayout;

public final class PurchaseLayoutIndexHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FlexboxLayout flexLayout;

  public PurchaseLayoutIndexHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull FlexboxLayout flexLayout) {
    this.rootView = rootView;
    this.flexLayout = flexLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseLayoutIndexHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseLayoutIndexHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here and handled below, so parent only supplies layout
    // params; when attachToParent is true the caller must pass a non-null parent.
    View root = inflater.inflate(R.layout.purchase_layout_index_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseLayoutIndexHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      FlexboxLayout flexLayout = ViewBindings.findChildViewById(rootView, R.id.flex_layout);
      if (flexLayout == null) {
        id = R.id.flex_layout;
        break missingId;
      }

      // The cast throws ClassCastException if the root of the bound view is not a LinearLayout.
      return new PurchaseLayoutIndexHeaderBinding((LinearLayout) rootView, flexLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
