/*
 * Binds the monitor price screen: inflate builds R.layout.monitor_activity_price and bind finds a
 * BottomSheetLayout and a RecyclerView beneath a LinearLayout root, then stores them in final
 * fields. A missing view stops binding with a NullPointerException naming the first absent id.
 */
package cool.dingstock.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.monitor.R;
import cool.dingstock.uikit.bottomsheet.BottomSheetLayout;

public final class MonitorActivityPriceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BottomSheetLayout layoutBottom;

  @NonNull
  public final RecyclerView rvTopGoods;

  public MonitorActivityPriceBinding(@NonNull LinearLayout rootView,
      @NonNull BottomSheetLayout layoutBottom, @NonNull RecyclerView rvTopGoods) {
    this.rootView = rootView;
    this.layoutBottom = layoutBottom;
    this.rvTopGoods = rvTopGoods;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MonitorActivityPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonitorActivityPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root parent-derived layout params; a null
    // parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.monitor_activity_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonitorActivityPriceBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id for the error message.
    int id;
    // layout_bottom is searched first; if it is missing, rv_top_goods is never looked up and the
    // message names layout_bottom.
    missingId: {
      id = R.id.layout_bottom;
      BottomSheetLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.rv_top_goods;
      RecyclerView rvTopGoods = ViewBindings.findChildViewById(rootView, id);
      if (rvTopGoods == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise the cast throws ClassCastException even though
      // both children were found.
      return new MonitorActivityPriceBinding((LinearLayout) rootView, layoutBottom, rvTopGoods);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
