/*
 * Holds the seventeen views of fragment_tide under a FrameLayout root, found once so the fragment
 * can use fields. inflate builds the tree, adds it to the parent only when asked, then calls bind.
 * bind walks the ids from coordinator to tide_rv and stops at the first absent one, throwing with
 * its resource name. Otherwise every reference is non-null and is passed to the constructor in the
 * same order as the fields.
 */
package com.dalrora.raffle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrora.raffle.R;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import cool.dingstock.lib_base.widget.tabs.DcTabLayout;

public final class FragmentTideBinding implements ViewBinding {
  /**
   * This is the view handed to bind, cast to FrameLayout, and getRoot returns this same object.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final FrameLayout emptyView;

  @NonNull
  public final AppCompatImageView filterIv;

  @NonNull
  public final LinearLayout filterLayer;

  @NonNull
  public final TextView filterTv;

  @NonNull
  public final LinearLayout hotTitleLl;

  @NonNull
  public final AppBarLayout layoutAppBar;

  /**
   * Declared as View, so the lookup for line1 accepts any view class.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final ImageView onlySubscribeIv;

  @NonNull
  public final LinearLayoutCompat onlySubscribeLayer;

  @NonNull
  public final LinearLayout recentRecommendLine;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvRecommendGoods;

  /**
   * Typed as DcTabLayout, so the tab_layout view must be that class or a subclass of it.
   */
  @NonNull
  public final DcTabLayout tabLayout;

  @NonNull
  public final Banner tideBanner;

  @NonNull
  public final CardView tideBannerCard;

  @NonNull
  public final RecyclerView tideRv;

  public FragmentTideBinding(@NonNull FrameLayout rootView, @NonNull CoordinatorLayout coordinator,
      @NonNull FrameLayout emptyView, @NonNull AppCompatImageView filterIv,
      @NonNull LinearLayout filterLayer, @NonNull TextView filterTv, @NonNull LinearLayout hotTitleLl,
      @NonNull AppBarLayout layoutAppBar, @NonNull View line1, @NonNull ImageView onlySubscribeIv,
      @NonNull LinearLayoutCompat onlySubscribeLayer, @NonNull LinearLayout recentRecommendLine,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvRecommendGoods,
      @NonNull DcTabLayout tabLayout, @NonNull Banner tideBanner, @NonNull CardView tideBannerCard,
      @NonNull RecyclerView tideRv) {
    this.rootView = rootView;
    this.coordinator = coordinator;
    this.emptyView = emptyView;
    this.filterIv = filterIv;
    this.filterLayer = filterLayer;
    this.filterTv = filterTv;
    this.hotTitleLl = hotTitleLl;
    this.layoutAppBar = layoutAppBar;
    this.line1 = line1;
    this.onlySubscribeIv = onlySubscribeIv;
    this.onlySubscribeLayer = onlySubscribeLayer;
    this.recentRecommendLine = recentRecommendLine;
    this.refreshLayout = refreshLayout;
    this.rvRecommendGoods = rvRecommendGoods;
    this.tabLayout = tabLayout;
    this.tideBanner = tideBanner;
    this.tideBannerCard = tideBannerCard;
    this.tideRv = tideRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTideBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with attach false keeps the parent's layout params while the
    // add stays under this method's control.
    View root = inflater.inflate(R.layout.fragment_tide, parent, false);
    if (attachToParent) {
      // parent must be non-null here; with attachToParent true and parent null, this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTideBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      // This is the first lookup, and ids are tried in order, so the exception names the earliest
      // absent id, for example coordinator even if tide_rv is also absent.
      id = R.id.coordinator;
      // findChildViewById looks only inside rootView's child views; if rootView is not a ViewGroup
      // nothing is found, and coordinator is reported.
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }
      id = R.id.empty_view;
      FrameLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      id = R.id.filter_iv;
      AppCompatImageView filterIv = ViewBindings.findChildViewById(rootView, id);
      if (filterIv == null) {
        break missingId;
      }
      id = R.id.filter_layer;
      LinearLayout filterLayer = ViewBindings.findChildViewById(rootView, id);
      if (filterLayer == null) {
        break missingId;
      }
      id = R.id.filter_tv;
      TextView filterTv = ViewBindings.findChildViewById(rootView, id);
      if (filterTv == null) {
        break missingId;
      }
      id = R.id.hot_title_ll;
      LinearLayout hotTitleLl = ViewBindings.findChildViewById(rootView, id);
      if (hotTitleLl == null) {
        break missingId;
      }
      id = R.id.layout_app_bar;
      // The result is cast to the declared type, so a view with id layout_app_bar of another class
      // throws ClassCastException instead of the missing-view error.
      AppBarLayout layoutAppBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppBar == null) {
        break missingId;
      }
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }
      id = R.id.only_subscribe_iv;
      ImageView onlySubscribeIv = ViewBindings.findChildViewById(rootView, id);
      if (onlySubscribeIv == null) {
        break missingId;
      }
      id = R.id.only_subscribe_layer;
      LinearLayoutCompat onlySubscribeLayer = ViewBindings.findChildViewById(rootView, id);
      if (onlySubscribeLayer == null) {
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
      id = R.id.tab_layout;
      DcTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      id = R.id.tide_banner;
      Banner tideBanner = ViewBindings.findChildViewById(rootView, id);
      if (tideBanner == null) {
        break missingId;
      }
      id = R.id.tide_banner_card;
      // tide_banner_card is checked after tide_banner, so if both are absent tide_banner is the
      // one named.
      CardView tideBannerCard = ViewBindings.findChildViewById(rootView, id);
      if (tideBannerCard == null) {
        break missingId;
      }
      id = R.id.tide_rv;
      RecyclerView tideRv = ViewBindings.findChildViewById(rootView, id);
      if (tideRv == null) {
        break missingId;
      }
      // Only reached once all seventeen lookups succeed, and the cast requires the layout's root
      // to be a FrameLayout.
      return new FragmentTideBinding((FrameLayout) rootView, coordinator, emptyView, filterIv,
          filterLayer, filterTv, hotTitleLl, layoutAppBar, line1, onlySubscribeIv,
          onlySubscribeLayer, recentRecommendLine, refreshLayout, rvRecommendGoods, tabLayout,
          tideBanner, tideBannerCard, tideRv);
    }
    // Turns the int id into its resource name for the message; for example, if only empty_view is
    // absent, the name ends in id/empty_view.
    String name = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
