/*
 * Wraps the purchase_fragment_layout_search_history layout, exposing its delete icon, a
 * FlexboxLayout of history entries, a Group and a title TextView as final fields. Inflation always
 * goes through bind, which requires all four ids to be present. bind returns either a fully
 * populated binding or an exception.
 */
package com.dalrora.feature.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrora.feature.purchase.R;
import com.google.android.flexbox.FlexboxLayout;

public final class PurchaseFragmentLayoutSearchHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView delHistory;

  @NonNull
  public final FlexboxLayout historyFollowLayout;

  /**
   * A ConstraintLayout Group. Setting its visibility changes the views it references, so it is
   * found here like any other child view.
   */
  @NonNull
  public final Group historyLayer;

  @NonNull
  public final TextView historyTitleTv;

  public PurchaseFragmentLayoutSearchHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView delHistory, @NonNull FlexboxLayout historyFollowLayout,
      @NonNull Group historyLayer, @NonNull TextView historyTitleTv) {
    this.rootView = rootView;
    this.delHistory = delHistory;
    this.historyFollowLayout = historyFollowLayout;
    this.historyLayer = historyLayer;
    this.historyTitleTv = historyTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseFragmentLayoutSearchHistoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent there is nothing to attach to, and false keeps the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseFragmentLayoutSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The top view is added manually below only when attachToParent is true, which requires parent
    // to be non-null in that case.
    View root = inflater.inflate(R.layout.purchase_fragment_layout_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseFragmentLayoutSearchHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Four lookups in declaration order. The first null result breaks out with id still set to
    // that view's id, and the remaining lookups do not run.
    missingId: {
      id = R.id.del_history;
      AppCompatImageView delHistory = ViewBindings.findChildViewById(rootView, id);
      if (delHistory == null) {
        break missingId;
      }

      id = R.id.history_follow_layout;
      FlexboxLayout historyFollowLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyFollowLayout == null) {
        break missingId;
      }

      id = R.id.history_layer;
      Group historyLayer = ViewBindings.findChildViewById(rootView, id);
      if (historyLayer == null) {
        break missingId;
      }

      id = R.id.history_title_tv;
      TextView historyTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (historyTitleTv == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout, otherwise it throws
      // ClassCastException.
      return new PurchaseFragmentLayoutSearchHistoryBinding((ConstraintLayout) rootView, delHistory,
          historyFollowLayout, historyLayer, historyTitleTv);
    }
    // Builds the error message from the resource name of the first missing id, so a missing
    // del_history reports that id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
