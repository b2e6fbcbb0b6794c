/*
 * Wraps raffle_list_empty_cell, a layout whose only bound view is its CardView root. bind does no
 * child lookups: it only checks for null and casts, so any CardView root is accepted.
 */
package com.dalrora.raffle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dalrora.raffle.R;

public final class RaffleListEmptyCellBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  public RaffleListEmptyCellBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RaffleListEmptyCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RaffleListEmptyCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.raffle_list_empty_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RaffleListEmptyCellBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at run time, so a null root is rejected here with a message that
    // names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a CardView throws ClassCastException here.
    return new RaffleListEmptyCellBinding((CardView) rootView);
  }
}
