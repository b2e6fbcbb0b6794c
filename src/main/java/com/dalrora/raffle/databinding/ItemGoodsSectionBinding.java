/*
 * Wraps the item_goods_section layout in a holder with one final field per required child view.
 * Both inflate overloads build the view tree and then hand it to bind. bind finds the four
 * children by id and passes them, with the root, to the constructor. The holder keeps no other
 * state, and getRoot returns the outer LinearLayout that callers place on screen.
 */
package com.dalrora.raffle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrora.raffle.R;
import com.google.android.material.tabs.TabLayout;

import cool.dingstock.uikit.filter.TimeStickyView;

public final class ItemGoodsSectionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView ingTv;

  @NonNull
  public final LinearLayout layoutCalendarRaffleSectionIng;

  @NonNull
  public final TabLayout tabCategory;

  @NonNull
  public final TimeStickyView viewTimeSticky;

  public ItemGoodsSectionBinding(@NonNull LinearLayout rootView, @NonNull TextView ingTv,
      @NonNull LinearLayout layoutCalendarRaffleSectionIng, @NonNull TabLayout tabCategory,
      @NonNull TimeStickyView viewTimeSticky) {
    this.rootView = rootView;
    this.ingTv = ingTv;
    this.layoutCalendarRaffleSectionIng = layoutCalendarRaffleSectionIng;
    this.tabCategory = tabCategory;
    this.viewTimeSticky = viewTimeSticky;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, and the new root
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This passes false even when attaching, so parent only supplies layout params; the explicit
    // addView does the attaching, which means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_goods_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsSectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step sets id before its lookup, so a break carries out the id that failed; for example,
    // if tab_category is absent, id holds R.id.tab_category and the message names that resource.
    missingId: {
      id = R.id.ing_tv;
      TextView ingTv = ViewBindings.findChildViewById(rootView, id);
      if (ingTv == null) {
        break missingId;
      }

      id = R.id.layout_calendar_raffle_section_ing;
      LinearLayout layoutCalendarRaffleSectionIng = ViewBindings.findChildViewById(rootView, id);
      if (layoutCalendarRaffleSectionIng == null) {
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

      // The cast assumes the layout's top element is a LinearLayout; any other root type fails
      // here with ClassCastException.
      return new ItemGoodsSectionBinding((LinearLayout) rootView, ingTv,
          layoutCalendarRaffleSectionIng, tabCategory, viewTimeSticky);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
