/*
 * Wraps the purchase_activity_layout_index layout, whose root is a plain View with no child
 * references to resolve, so bind only checks for null and stores the root.
 */
package com.dalrora.feature.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalrora.feature.purchase.R;

/**
 * @Package: com.dalrora.feature.purchase.databinding
 */
public final class PurchaseActivityLayoutIndexBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public PurchaseActivityLayoutIndexBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseActivityLayoutIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseActivityLayoutIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent after inflation only when attachToParent is true, in which case
    // parent must not be null.
    View root = inflater.inflate(R.layout.purchase_activity_layout_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseActivityLayoutIndexBinding bind(@NonNull View rootView) {
    // With no ID lookup that could fail, this explicit check is the only guard, throwing with the
    // text rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PurchaseActivityLayoutIndexBinding(rootView);
  }
}
