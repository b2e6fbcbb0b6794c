/*
 * Holds typed references to the fourteen views of fragment_sale_recommend under a ConstraintLayout
 * root, so callers reach them through fields instead of repeated lookups. inflate creates the
 * tree, adds it to a parent if asked, and calls bind. bind looks each id up in a fixed order and
 * builds the binding only when all fourteen are found. The first absent id stops the search and is
 * the one reported, so later ids are never looked up.
 */
package com.dalrora.raffle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrora.raffle.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import cool.dalrora.appbase.customerview.indicator.SaleIndicator;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;

public final class FragmentSaleRecommendBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, after the cast, and getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFakeBg;

  @NonNull
  public final ConstraintLayout clTopBg;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final ShapeableImageView ivOnSaleIcon;

  @NonNull
  public final ConsecutiveScrollerLayout layoutContent;

  @NonNull
  public final RecyclerView rvMainContent;

  @NonNull
  public final RecyclerView rvOnSale;

  @NonNull
  public final SaleIndicator saleIndicator;

  /**
   * Typed as a plain View, so a view of any class with id shadow satisfies the lookup.
   */
  @NonNull
  public final View shadow;

  @NonNull
  public final SmartRefreshLayout smRefresh;

  @NonNull
  public final Banner smallBanner;

  @NonNull
  public final TabLayout tabOnSale;

  @NonNull
  public final TextView tvOnSaleTitle;

  /**
   * Also a plain View, so the lookup accepts any view class for view_top_bg_iv_shadow.
   */
  @NonNull
  public final View viewTopBgIvShadow;

  /**
   * Takes the views in the same order that bind finds them; it does no null checks, so a direct
   * caller must supply every view itself.
   */
  public FragmentSaleRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFakeBg, @NonNull ConstraintLayout clTopBg,
      @NonNull AppCompatImageView ivBg, @NonNull ShapeableImageView ivOnSaleIcon,
      @NonNull ConsecutiveScrollerLayout layoutContent, @NonNull RecyclerView rvMainContent,
      @NonNull RecyclerView rvOnSale, @NonNull SaleIndicator saleIndicator, @NonNull View shadow,
      @NonNull SmartRefreshLayout smRefresh, @NonNull Banner smallBanner,
      @NonNull TabLayout tabOnSale, @NonNull TextView tvOnSaleTitle,
      @NonNull View viewTopBgIvShadow) {
    this.rootView = rootView;
    this.clFakeBg = clFakeBg;
    this.clTopBg = clTopBg;
    this.ivBg = ivBg;
    this.ivOnSaleIcon = ivOnSaleIcon;
    this.layoutContent = layoutContent;
    this.rvMainContent = rvMainContent;
    this.rvOnSale = rvOnSale;
    this.saleIndicator = saleIndicator;
    this.shadow = shadow;
    this.smRefresh = smRefresh;
    this.smallBanner = smallBanner;
    this.tabOnSale = tabOnSale;
    this.tvOnSaleTitle = tvOnSaleTitle;
    this.viewTopBgIvShadow = viewTopBgIvShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSaleRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the XML root are not turned into layout params,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSaleRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, so the tree is built against the
    // parent's layout params and added afterwards.
    View root = inflater.inflate(R.layout.fragment_sale_recommend, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSaleRecommendBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      // Lookups run in this order, so if cl_fake_bg and cl_top_bg are both absent, only cl_fake_bg
      // is named in the exception.
      id = R.id.cl_fake_bg;
      // The search covers rootView's children and their descendants but not rootView itself, so
      // the root's own id never matches.
      ConstraintLayout clFakeBg = ViewBindings.findChildViewById(rootView, id);
      if (clFakeBg == null) {
        break missingId;
      }
      id = R.id.cl_top_bg;
      ConstraintLayout clTopBg = ViewBindings.findChildViewById(rootView, id);
      if (clTopBg == null) {
        break missingId;
      }
      id = R.id.iv_bg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }
      id = R.id.iv_on_sale_icon;
      ShapeableImageView ivOnSaleIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivOnSaleIcon == null) {
        break missingId;
      }
      id = R.id.layout_content;
      // The generic lookup casts to the declared type, so a view with this id that is not a
      // ConsecutiveScrollerLayout throws ClassCastException here instead of being reported as
      // absent.
      ConsecutiveScrollerLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }
      id = R.id.rv_main_content;
      RecyclerView rvMainContent = ViewBindings.findChildViewById(rootView, id);
      if (rvMainContent == null) {
        break missingId;
      }
      id = R.id.rv_on_sale;
      RecyclerView rvOnSale = ViewBindings.findChildViewById(rootView, id);
      if (rvOnSale == null) {
        break missingId;
      }
      id = R.id.sale_indicator;
      SaleIndicator saleIndicator = ViewBindings.findChildViewById(rootView, id);
      if (saleIndicator == null) {
        break missingId;
      }
      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }
      id = R.id.sm_refresh;
      SmartRefreshLayout smRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smRefresh == null) {
        break missingId;
      }
      id = R.id.small_banner;
      Banner smallBanner = ViewBindings.findChildViewById(rootView, id);
      if (smallBanner == null) {
        break missingId;
      }
      id = R.id.tab_on_sale;
      TabLayout tabOnSale = ViewBindings.findChildViewById(rootView, id);
      if (tabOnSale == null) {
        break missingId;
      }
      id = R.id.tv_on_sale_title;
      TextView tvOnSaleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOnSaleTitle == null) {
        break missingId;
      }
      id = R.id.view_top_bg_iv_shadow;
      View viewTopBgIvShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewTopBgIvShadow == null) {
        break missingId;
      }
      // Reached only when all fourteen lookups succeed, and rootView must itself be a
      // ConstraintLayout for this cast to pass.
      return new FragmentSaleRecommendBinding((ConstraintLayout) rootView, clFakeBg, clTopBg, ivBg,
          ivOnSaleIcon, layoutContent, rvMainContent, rvOnSale, saleIndicator, shadow, smRefresh,
          smallBanner, tabOnSale, tvOnSaleTitle, viewTopBgIvShadow);
    }
    // Reached only through break, with id set by the last assignment before it; for example, if
    // sm_refresh alone is absent, its name is reported.
    String name = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
