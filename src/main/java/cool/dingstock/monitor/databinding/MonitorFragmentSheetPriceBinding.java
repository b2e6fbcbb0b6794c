/*
 * Wraps the monitor_fragment_sheet_price layout: a FrameLayout root containing one ViewPager2.
 * inflate creates the layout and delegates to bind. bind finds the pager and throws a
 * NullPointerException naming the id if it is absent, so a returned instance always holds a pager.
 */
package cool.dingstock.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cool.dingstock.monitor.R;

public final class MonitorFragmentSheetPriceBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ViewPager2 viewPager;

  public MonitorFragmentSheetPriceBinding(@NonNull FrameLayout rootView,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MonitorFragmentSheetPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonitorFragmentSheetPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params. The root is added to parent below, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.monitor_fragment_sheet_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonitorFragmentSheetPriceBinding bind(@NonNull View rootView) {
    // A missing required child breaks out and its id is reported.
    int id;
    missingId: {
      // The pager is looked up under monitor_vp_stock, the same id
      // MonitorFragmentSheetStockBinding uses for its own layout.
      id = R.id.monitor_vp_stock;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new MonitorFragmentSheetPriceBinding((FrameLayout) rootView, viewPager);
    }
    // Reached only through the break, so id is always R.id.monitor_vp_stock here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
