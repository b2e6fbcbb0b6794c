/*
 * Collects the views of the home_fragment_sneakers_layout layout, rooted at a FrameLayout, into
 * one object of final fields. The inflate overloads and bind form one path: inflation produces the
 * root, and bind searches beneath it for fourteen required children in a fixed order. The binding
 * is built only once all of them are found. The fields mix platform widgets with library
 * containers such as SmartRefreshLayout and ConsecutiveScrollerLayout, and with the module's
 * FilterView and TimeStickyView. The binding only stores them and adds no behaviour of its own.
 */
package cool.dingstock.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import cool.dingstock.calendar.R;
import cool.dingstock.uikit.filter.FilterView;
import cool.dingstock.uikit.filter.TimeStickyView;

/**
 * References are fixed when bind succeeds, and the binding does not follow later changes to the
 * hierarchy, so a view removed afterwards is still held in its field.
 */
public final class HomeFragmentSneakersLayoutBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the given view to FrameLayout, so the layout must keep a
   * FrameLayout outermost.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout emptySneakers;

  @NonNull
  public final SmartRefreshLayout homeFragmentSneakersRefresh;

  @NonNull
  public final RecyclerView homeFragmentSneakersRv;

  @NonNull
  public final FilterView homeHeadSneakerBrandLayer;

  @NonNull
  public final TextView ingTv;

  @NonNull
  public final AppCompatImageView ivHot;

  @NonNull
  public final AppCompatImageView ivIng;

  @NonNull
  public final ConstraintLayout layoutCalendarRaffleSectionIng;

  @NonNull
  public final FrameLayout layoutStickyDate;

  @NonNull
  public final LinearLayout recentRecommendLine;

  @NonNull
  public final RecyclerView rvRecommendGoods;

  @NonNull
  public final ConsecutiveScrollerLayout scrollParent;

  @NonNull
  public final TextView tvHot;

  @NonNull
  public final TimeStickyView viewTimeSticky;

  /**
   * Public and unchecked, so it can build a binding with null fields; only bind guarantees that
   * every argument was found.
   */
  public HomeFragmentSneakersLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout emptySneakers, @NonNull SmartRefreshLayout homeFragmentSneakersRefresh,
      @NonNull RecyclerView homeFragmentSneakersRv,
      @NonNull FilterView homeHeadSneakerBrandLayer, @NonNull TextView ingTv,
      @NonNull AppCompatImageView ivHot, @NonNull AppCompatImageView ivIng,
      @NonNull ConstraintLayout layoutCalendarRaffleSectionIng,
      @NonNull FrameLayout layoutStickyDate, @NonNull LinearLayout recentRecommendLine,
      @NonNull RecyclerView rvRecommendGoods,
      @NonNull ConsecutiveScrollerLayout scrollParent, @NonNull TextView tvHot,
      @NonNull TimeStickyView viewTimeSticky) {
    this.rootView = rootView;
    this.emptySneakers = emptySneakers;
    this.homeFragmentSneakersRefresh = homeFragmentSneakersRefresh;
    this.homeFragmentSneakersRv = homeFragmentSneakersRv;
    this.homeHeadSneakerBrandLayer = homeHeadSneakerBrandLayer;
    this.ingTv = ingTv;
    this.ivHot = ivHot;
    this.ivIng = ivIng;
    this.layoutCalendarRaffleSectionIng = layoutCalendarRaffleSectionIng;
    this.layoutStickyDate = layoutStickyDate;
    this.recentRecommendLine = recentRecommendLine;
    this.rvRecommendGoods = rvRecommendGoods;
    this.scrollParent = scrollParent;
    this.tvHot = tvHot;
    this.viewTimeSticky = viewTimeSticky;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentSneakersLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentSneakersLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching, so bind receives the layout root rather than
    // the parent. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.home_fragment_sneakers_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentSneakersLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // Lookups follow the order below, so with both rv_recommend_goods and view_time_sticky absent,
    // the break happens at rv_recommend_goods, and only that name appears in the exception.
    missingId: {
      id = R.id.empty_sneakers;
      FrameLayout emptySneakers = ViewBindings.findChildViewById(rootView, id);
      if (emptySneakers == null) {
        break missingId;
      }

      id = R.id.home_fragment_sneakers_refresh;
      SmartRefreshLayout homeFragmentSneakersRefresh = ViewBindings.findChildViewById(rootView, id);
      if (homeFragmentSneakersRefresh == null) {
        break missingId;
      }

      id = R.id.home_fragment_sneakers_rv;
      RecyclerView homeFragmentSneakersRv = ViewBindings.findChildViewById(rootView, id);
      if (homeFragmentSneakersRv == null) {
        break missingId;
      }

      id = R.id.home_head_sneaker_brand_layer;
      FilterView homeHeadSneakerBrandLayer = ViewBindings.findChildViewById(rootView, id);
      if (homeHeadSneakerBrandLayer == null) {
        break missingId;
      }

      id = R.id.ing_tv;
      TextView ingTv = ViewBindings.findChildViewById(rootView, id);
      if (ingTv == null) {
        break missingId;
      }

      id = R.id.iv_hot;
      AppCompatImageView ivHot = ViewBindings.findChildViewById(rootView, id);
      if (ivHot == null) {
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

      id = R.id.recent_recommend_line;
      LinearLayout recentRecommendLine = ViewBindings.findChildViewById(rootView, id);
      if (recentRecommendLine == null) {
        break missingId;
      }

      id = R.id.rv_recommend_goods;
      RecyclerView rvRecommendGoods = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendGoods == null) {
        break missingId;
      }

      id = R.id.scroll_parent;
      ConsecutiveScrollerLayout scrollParent = ViewBindings.findChildViewById(rootView, id);
      if (scrollParent == null) {
        break missingId;
      }

      id = R.id.tv_hot;
      TextView tvHot = ViewBindings.findChildViewById(rootView, id);
      if (tvHot == null) {
        break missingId;
      }

      id = R.id.view_time_sticky;
      TimeStickyView viewTimeSticky = ViewBindings.findChildViewById(rootView, id);
      if (viewTimeSticky == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups pass; the cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new HomeFragmentSneakersLayoutBinding((FrameLayout) rootView, emptySneakers,
          homeFragmentSneakersRefresh, homeFragmentSneakersRv, homeHeadSneakerBrandLayer, ingTv,
          ivHot, ivIng, layoutCalendarRaffleSectionIng, layoutStickyDate, recentRecommendLine,
          rvRecommendGoods, scrollParent, tvHot, viewTimeSticky);
    }
    // id still holds the value set just before the failed lookup. getResourceName expands it into
    // the full resource name, and it would itself throw Resources.NotFoundException for an id
    // these resources do not define.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
