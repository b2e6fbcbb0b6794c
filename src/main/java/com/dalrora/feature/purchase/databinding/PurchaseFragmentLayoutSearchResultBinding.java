/*
 * Binds the purchase_fragment_layout_search_result layout: a title, a RecyclerView and a
 * SmartRefreshLayout, all under a LinearLayout top view. inflate builds the view tree without
 * attaching it, attaches it only on request, then passes it to bind. bind throws a
 * NullPointerException that names the first missing required id.
 */
package com.dalrora.feature.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrora.feature.purchase.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class PurchaseFragmentLayoutSearchResultBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView historyTitleTv;

  @NonNull
  public final RecyclerView rvList;

  /**
   * A separate lookup from rvList, so the layout must contain both ids.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  public PurchaseFragmentLayoutSearchResultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView historyTitleTv, @NonNull RecyclerView rvList,
      @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.historyTitleTv = historyTitleTv;
    this.rvList = rvList;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseFragmentLayoutSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // The result has no parent, so its top view carries no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseFragmentLayoutSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides layout params here. attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.purchase_fragment_layout_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseFragmentLayoutSearchResultBinding bind(@NonNull View rootView) {
    int id;
    // The id variable tracks the current lookup so the error path after the block can name the
    // view that was not found.
    missingId: {
      id = R.id.history_title_tv;
      TextView historyTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (historyTitleTv == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // Requires the top view to be a LinearLayout, which holds because inflate passes the
      // layout's own top view to bind.
      return new PurchaseFragmentLayoutSearchResultBinding((LinearLayout) rootView, historyTitleTv,
          rvList, smartRefreshLayout);
    }
    // Reached only through a break, so id is one of the three looked-up ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
