/*
 * Binds the views of the fragment_tide_home_index layout into one object of final, typed
 * references, so callers reach each child without repeated lookups. Either inflate overload loads
 * the layout and passes its root to bind. bind resolves twelve children by id and hands them, with
 * the root, to the constructor, and it can also be used on a root inflated elsewhere. The root
 * must be a FrameLayout and every id must be found below it, or bind throws instead of returning a
 * partial binding.
 */
package com.dalrora.raffle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrora.raffle.R;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import cool.dingstock.uikit.filter.FilterView;
import cool.dingstock.uikit.filter.TimeStickyView;

public final class FragmentTideHomeIndexBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FilterView filterView;

  @NonNull
  public final LinearLayout hotTitleLl;

  @NonNull
  public final LinearLayout layoutTradeTop;

  @NonNull
  public final LinearLayout recentRecommendLine;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvRecommendGoods;

  /**
   * Resolved in bind from the id srcoll_parent, so renaming that id in the layout means changing
   * bind too.
   */
  @NonNull
  public final ConsecutiveScrollerLayout scrollParent;

  @NonNull
  public final ConstraintLayout stickyLayout;

  @NonNull
  public final Banner tideBanner;

  @NonNull
  public final CardView tideBannerCard;

  @NonNull
  public final RecyclerView tideRv;

  @NonNull
  public final TimeStickyView viewTimeSticky;

  /**
   * Stores the references as given with no checks; only bind guarantees each was found, so direct
   * callers must pass real views.
   */
  public FragmentTideHomeIndexBinding(@NonNull FrameLayout rootView, @NonNull FilterView filterView,
      @NonNull LinearLayout hotTitleLl, @NonNull LinearLayout layoutTradeTop,
      @NonNull LinearLayout recentRecommendLine, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvRecommendGoods, @NonNull ConsecutiveScrollerLayout scrollParent,
      @NonNull ConstraintLayout stickyLayout, @NonNull Banner tideBanner,
      @NonNull CardView tideBannerCard, @NonNull RecyclerView tideRv,
      @NonNull TimeStickyView viewTimeSticky) {
    this.rootView = rootView;
    this.filterView = filterView;
    this.hotTitleLl = hotTitleLl;
    this.layoutTradeTop = layoutTradeTop;
    this.recentRecommendLine = recentRecommendLine;
    this.refreshLayout = refreshLayout;
    this.rvRecommendGoods = rvRecommendGoods;
    this.scrollParent = scrollParent;
    this.stickyLayout = stickyLayout;
    this.tideBanner = tideBanner;
    this.tideBannerCard = tideBannerCard;
    this.tideRv = tideRv;
    this.viewTimeSticky = viewTimeSticky;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTideHomeIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTideHomeIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, using parent only for the root's layout parameters; attaching
    // happens below via addView, so bind sees the same root either way.
    View root = inflater.inflate(R.layout.fragment_tide_home_index, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTideHomeIndexBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step assigns id before searching, so breaking out leaves id at the first missing view;
    // views are checked in this order and none after a failure is searched.
    missingId: {
      id = R.id.filter_view;
      // findChildViewById searches rootView's descendants and returns null when no view has the
      // id; a view of a different class under that id fails here with ClassCastException.
      FilterView filterView = ViewBindings.findChildViewById(rootView, id);
      if (filterView == null) {
        break missingId;
      }

      id = R.id.hot_title_ll;
      LinearLayout hotTitleLl = ViewBindings.findChildViewById(rootView, id);
      if (hotTitleLl == null) {
        break missingId;
      }

      id = R.id.layout_trade_top;
      LinearLayout layoutTradeTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTradeTop == null) {
        break missingId;
      }

      id = R.id.recent_recommend_line;
      LinearLayout recentRecommendLine = ViewBindings.findChildViewById(rootView, id);
      if (recentRecommendLine == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_recommend_goods;
      RecyclerView rvRecommendGoods = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendGoods == null) {
        break missingId;
      }

      id = R.id.srcoll_parent;
      ConsecutiveScrollerLayout scrollParent = ViewBindings.findChildViewById(rootView, id);
      if (scrollParent == null) {
        break missingId;
      }

      id = R.id.sticky_layout;
      ConstraintLayout stickyLayout = ViewBindings.findChildViewById(rootView, id);
      if (stickyLayout == null) {
        break missingId;
      }

      id = R.id.tide_banner;
      Banner tideBanner = ViewBindings.findChildViewById(rootView, id);
      if (tideBanner == null) {
        break missingId;
      }

      id = R.id.tide_banner_card;
      CardView tideBannerCard = ViewBindings.findChildViewById(rootView, id);
      if (tideBannerCard == null) {
        break missingId;
      }

      id = R.id.tide_rv;
      RecyclerView tideRv = ViewBindings.findChildViewById(rootView, id);
      if (tideRv == null) {
        break missingId;
      }

      id = R.id.view_time_sticky;
      TimeStickyView viewTimeSticky = ViewBindings.findChildViewById(rootView, id);
      if (viewTimeSticky == null) {
        break missingId;
      }

      // Reached only if all twelve lookups succeed; the cast throws ClassCastException unless the
      // layout root is a FrameLayout.
      return new FragmentTideHomeIndexBinding((FrameLayout) rootView, filterView, hotTitleLl,
          layoutTradeTop, recentRecommendLine, refreshLayout, rvRecommendGoods, scrollParent,
          stickyLayout, tideBanner, tideBannerCard, tideRv, viewTimeSticky);
    }
    // Converts the numeric id into its full resource name so the message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
