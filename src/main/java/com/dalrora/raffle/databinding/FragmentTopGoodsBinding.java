/*
 * Binds the fragment_top_goods layout, a FrameLayout root and eleven child views, into final typed
 * fields; the children include a banner, a refresh layout, a RecyclerView, a tab bar and a sticky
 * date frame. The inflate overloads load the layout and forward its root to bind, which looks up
 * each child by id in a fixed order. It constructs the binding only when all are found. A missing
 * child stops binding with an exception naming that child's id, so the layout file and bind must
 * list the same ids.
 */
package com.dalrora.raffle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrora.raffle.R;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import cool.dingstock.uikit.filter.FilterView;
import cool.dingstock.uikit.filter.TimeStickyView;

public final class FragmentTopGoodsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Banner banner;

  /**
   * Field names here do not always match the layout ids: this one comes from
   * home_fragment_goods_refresh, sneakersRv from home_fragment_sneakers_rv and headGoodsBrandLayer
   * from home_head_goods_brand_layer.
   */
  @NonNull
  public final SmartRefreshLayout goodsRefresh;

  @NonNull
  public final RecyclerView sneakersRv;

  @NonNull
  public final FilterView headGoodsBrandLayer;

  @NonNull
  public final TextView ingTv;

  @NonNull
  public final AppCompatImageView ivIng;

  @NonNull
  public final ConstraintLayout layoutCalendarRaffleSectionIng;

  /**
   * A FrameLayout child found by id, distinct from rootView even though both have the same type.
   */
  @NonNull
  public final FrameLayout layoutStickyDate;

  @NonNull
  public final ConsecutiveScrollerLayout scrollParent;

  @NonNull
  public final TabLayout tabCategory;

  @NonNull
  public final TimeStickyView viewTimeSticky;

  public FragmentTopGoodsBinding(@NonNull FrameLayout rootView, @NonNull Banner banner,
      @NonNull SmartRefreshLayout goodsRefresh, @NonNull RecyclerView sneakersRv,
      @NonNull FilterView headGoodsBrandLayer, @NonNull TextView ingTv,
      @NonNull AppCompatImageView ivIng, @NonNull ConstraintLayout layoutCalendarRaffleSectionIng,
      @NonNull FrameLayout layoutStickyDate, @NonNull ConsecutiveScrollerLayout scrollParent,
      @NonNull TabLayout tabCategory, @NonNull TimeStickyView viewTimeSticky) {
    this.rootView = rootView;
    this.banner = banner;
    this.goodsRefresh = goodsRefresh;
    this.sneakersRv = sneakersRv;
    this.headGoodsBrandLayer = headGoodsBrandLayer;
    this.ingTv = ingTv;
    this.ivIng = ivIng;
    this.layoutCalendarRaffleSectionIng = layoutCalendarRaffleSectionIng;
    this.layoutStickyDate = layoutStickyDate;
    this.scrollParent = scrollParent;
    this.tabCategory = tabCategory;
    this.viewTimeSticky = viewTimeSticky;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout parameters from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_top_goods, parent, false);
    if (attachToParent) {
      // Inflation above never attaches, so this is the only place the root joins parent; a null
      // parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopGoodsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is overwritten before every lookup, so after a break it names the first view not found;
    // views later in the order are then never searched.
    missingId: {
      id = R.id.banner;
      // Null means no descendant of rootView carries this id; a view of another class under the id
      // throws ClassCastException at this assignment.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.home_fragment_goods_refresh;
      SmartRefreshLayout goodsRefresh = ViewBindings.findChildViewById(rootView, id);
      if (goodsRefresh == null) {
        break missingId;
      }

      id = R.id.home_fragment_sneakers_rv;
      RecyclerView sneakersRv = ViewBindings.findChildViewById(rootView, id);
      if (sneakersRv == null) {
        break missingId;
      }

      id = R.id.home_head_goods_brand_layer;
      FilterView headGoodsBrandLayer = ViewBindings.findChildViewById(rootView, id);
      if (headGoodsBrandLayer == null) {
        break missingId;
      }

      id = R.id.ing_tv;
      TextView ingTv = ViewBindings.findChildViewById(rootView, id);
      if (ingTv == null) {
        break missingId;
      }

      id = R.id.iv_ing;
      AppCompatImageView ivIng = ViewBindings.findChildViewById(rootView, id);
      if (ivIng == null) {
        break missingId;
      }

      id = R.id.layout_calendar_raffle_section_ing;
      ConstraintLayout layoutCalendarRaffleSectionIng = ViewBindings.findChildViewById(rootView, id);
      if (layoutCalendarRaffleSectionIng == null) {
        break missingId;
      }

      id = R.id.layout_sticky_date;
      FrameLayout layoutStickyDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutStickyDate == null) {
        break missingId;
      }

      id = R.id.scroll_parent;
      ConsecutiveScrollerLayout scrollParent = ViewBindings.findChildViewById(rootView, id);
      if (scrollParent == null) {
        break missingId;
      }

      id = R.id.tab_category;
      TabLayout tabCategory = ViewBindings.findChildViewById(rootView, id);
      if (tabCategory == null) {
        break missingId;
      }

      id = R.id.view_time_sticky;
      TimeStickyView viewTimeSticky = ViewBindings.findChildViewById(rootView, id);
      if (viewTimeSticky == null) {
        break missingId;
      }

      // Built only after all eleven lookups pass; casting rootView requires the layout's root to
      // be a FrameLayout.
      return new FragmentTopGoodsBinding((FrameLayout) rootView, banner, goodsRefresh, sneakersRv,
          headGoodsBrandLayer, ingTv, ivIng, layoutCalendarRaffleSectionIng, layoutStickyDate,
          scrollParent, tabCategory, viewTimeSticky);
    }
    // The resource name, rather than the raw int, makes the exception message identify the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
