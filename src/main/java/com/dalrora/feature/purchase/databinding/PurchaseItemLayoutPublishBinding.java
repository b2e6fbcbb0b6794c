/*
 * Binds the purchase_item_layout_publish layout: a LinearLayout top view and one SelectedTextView.
 * inflate always ends in bind, and bind throws if the tv_title view is absent.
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
import com.dalrora.feature.purchase.ui.view.SelectedTextView;

public final class PurchaseItemLayoutPublishBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SelectedTextView tvTitle;

  public PurchaseItemLayoutPublishBinding(@NonNull LinearLayout rootView,
      @NonNull SelectedTextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseItemLayoutPublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseItemLayoutPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.purchase_item_layout_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseItemLayoutPublishBinding bind(@NonNull View rootView) {
    // With a single required view, the check is done inline without a labeled block, and the error
    // names tv_title's resource.
    int id = R.id.tv_title;
    SelectedTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
    if (tvTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout's top view to be a LinearLayout; tvTitle is non-null by this
    // point.
    return new PurchaseItemLayoutPublishBinding((LinearLayout) rootView, tvTitle);
  }
}
