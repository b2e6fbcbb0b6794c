/*
 * Binds the home_fragment_layout_new layout, a FrameLayout root holding an indicator, a pager, a
 * top background image and a title row, into final fields. The inflate overloads load the layout
 * and delegate to bind, which finds four children by id and builds the binding. When one is
 * absent, bind throws with the name of the first missing id.
 */
package com.dalrora.raffle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrora.raffle.R;

import cool.dingstock.appbase.widget.NoScrollViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class HomeFragmentLayoutNewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final NoScrollViewPager pager;

  @NonNull
  public final AppCompatImageView ivTopBg;

  /**
   * Not a separate child: bind fills it with rootView, so in a binding made by bind, container and
   * rootView reference the same FrameLayout.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout titleLayout;

  public HomeFragmentLayoutNewBinding(@NonNull FrameLayout rootView,
      @NonNull MagicIndicator indicator, @NonNull NoScrollViewPager pager,
      @NonNull AppCompatImageView ivTopBg, @NonNull FrameLayout container,
      @NonNull LinearLayout titleLayout) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.pager = pager;
    this.ivTopBg = ivTopBg;
    this.container = container;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentLayoutNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_fragment_layout_new, parent, false);
    if (attachToParent) {
      // Inflation never attaches, so only this addView joins the root to parent, which must then
      // be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentLayoutNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The indicator field is read from home_fragment_tablayout and pager from home_fragment_vp,
      // so these ids, not the field names, must stay in the layout.
      id = R.id.home_fragment_tablayout;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.home_fragment_vp;
      NoScrollViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      AppCompatImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      // The root doubles as container; this cast runs before the title lookup, so a
      // non-FrameLayout root throws ClassCastException even when title_ll is missing.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.title_ll;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      return new HomeFragmentLayoutNewBinding((FrameLayout) rootView, indicator, pager, ivTopBg,
          container, titleLayout);
    }
    // Reached only via a break, when id still holds the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
