/*
 * Wraps layout_recommend_chaowan_item, whose root is a ConstraintLayout, in a holder for its image
 * view iv and its text view saleTime. inflate builds the tree from that layout and defers to bind,
 * so inflated and existing roots pass the same check. bind fails on the first child it cannot
 * find, and no view is held until both are present.
 */
package com.dalrora.raffle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrora.raffle.R;

import cool.dingstock.imagepicker.views.roundImageView.RoundImageView;

public final class LayoutRecommendChaowanItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView iv;

  @NonNull
  public final TextView saleTime;

  public LayoutRecommendChaowanItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView iv, @NonNull TextView saleTime) {
    this.rootView = rootView;
    this.iv = iv;
    this.saleTime = saleTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecommendChaowanItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecommendChaowanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below, so parent only shapes the layout params;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_recommend_chaowan_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecommendChaowanItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The lookup order fixes which id is reported: if both views are missing, the message names
    // iv, because saleTime is never searched for.
    missingId: {
      id = R.id.iv;
      RoundImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.sale_time;
      TextView saleTime = ViewBindings.findChildViewById(rootView, id);
      if (saleTime == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws before any holder exists.
      return new LayoutRecommendChaowanItemBinding((ConstraintLayout) rootView, iv, saleTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
