/*
 * Wraps the monitor_fragment_sheet_stock layout: a FrameLayout root holding one ViewPager2.
 * inflate builds the layout and passes the root to bind. bind finds the pager by id and throws a
 * NullPointerException naming the id if it cannot, so a successful result always holds the pager.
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

public final class MonitorFragmentSheetStockBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ViewPager2 viewPager;

  public MonitorFragmentSheetStockBinding(@NonNull FrameLayout rootView,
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
  public static MonitorFragmentSheetStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonitorFragmentSheetStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to derive layout params. The root is attached by hand below,
    // and only when asked, in which case parent must not be null.
    View root = inflater.inflate(R.layout.monitor_fragment_sheet_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonitorFragmentSheetStockBinding bind(@NonNull View rootView) {
    // A missing required child breaks out and its id is reported.
    int id;
    missingId: {
      // The id matches the one MonitorFragmentSheetPriceBinding looks up. Each class searches only
      // its own inflated root, so the two don't collide.
      id = R.id.monitor_vp_stock;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's top element is a FrameLayout.
      return new MonitorFragmentSheetStockBinding((FrameLayout) rootView, viewPager);
    }
    // Reached only through the break, so id is always R.id.monitor_vp_stock, shown in its
    // package:id/name form in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
