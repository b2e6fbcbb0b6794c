/*
 * Binds the views of the purchase_fragment_layout_main layout (toolbar, flipper, image views, two
 * LinearLayouts and a refreshable list) to final fields. inflate creates the view tree and hands
 * it to bind. bind fetches nine required children in the order their fields are declared and stops
 * at the first absent one. The constructor only stores what bind found, so the checks live in bind
 * alone.
 */
package com.dalrora.feature.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterViewFlipper;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrora.feature.purchase.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class PurchaseFragmentLayoutMainBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View fakeToolBar;

  @NonNull
  public final AdapterViewFlipper flipper;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final LinearLayout layoutPublish;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout rvRefresh;

  @NonNull
  public final ConstraintLayout toolBar;

  public PurchaseFragmentLayoutMainBinding(@NonNull RelativeLayout rootView,
      @NonNull View fakeToolBar, @NonNull AdapterViewFlipper flipper,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivBg,
      @NonNull LinearLayout layoutPublish, @NonNull LinearLayout layoutSearch,
      @NonNull RecyclerView rvList, @NonNull SmartRefreshLayout rvRefresh,
      @NonNull ConstraintLayout toolBar) {
    this.rootView = rootView;
    this.fakeToolBar = fakeToolBar;
    this.flipper = flipper;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.layoutPublish = layoutPublish;
    this.layoutSearch = layoutSearch;
    this.rvList = rvList;
    this.rvRefresh = rvRefresh;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseFragmentLayoutMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload. The result has a detached top view without parent-derived layout
    // params, and the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseFragmentLayoutMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. Adding the view
    // by hand afterwards means bind always receives the layout's own top view. If the inflater
    // attached it instead, it would return the parent.
    View root = inflater.inflate(R.layout.purchase_fragment_layout_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseFragmentLayoutMainBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order with fake_tool_bar first. If both flipper and tool_bar were
    // absent, only flipper would be reported, because id holds the last id tried when the break
    // happens.
    missingId: {
      id = R.id.fake_tool_bar;
      View fakeToolBar = ViewBindings.findChildViewById(rootView, id);
      if (fakeToolBar == null) {
        break missingId;
      }

      id = R.id.flipper;
      AdapterViewFlipper flipper = ViewBindings.findChildViewById(rootView, id);
      if (flipper == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.layout_publish;
      LinearLayout layoutPublish = ViewBindings.findChildViewById(rootView, id);
      if (layoutPublish == null) {
        break missingId;
      }

      id = R.id.layout_search;
      LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.rv_refresh;
      SmartRefreshLayout rvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (rvRefresh == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      ConstraintLayout toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The cast requires the layout's top view to be
      // a RelativeLayout.
      return new PurchaseFragmentLayoutMainBinding((RelativeLayout) rootView, fakeToolBar, flipper,
          ivBack, ivBg, layoutPublish, layoutSearch, rvList, rvRefresh, toolBar);
    }
    // Runs only after a break out of the block, so id is always the id that failed and never a
    // stale one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
