/*
 * Wraps the layout activity_monitor_share, whose LinearLayout root holds a BottomSheetLayout and a
 * RecyclerView. The inflate overloads build the tree and defer to bind, which resolves both ids or
 * throws with the name of the first one missing.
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

public final class ActivityMonitorShareBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BottomSheetLayout bottomSheet;

  @NonNull
  public final RecyclerView topGoodsList;

  public ActivityMonitorShareBinding(@NonNull LinearLayout rootView,
      @NonNull BottomSheetLayout bottomSheet, @NonNull RecyclerView topGoodsList) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.topGoodsList = topGoodsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMonitorShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMonitorShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the return value is the layout root; parent, if given,
    // only supplies LayoutParams, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_monitor_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMonitorShareBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.layout_bottom;
      BottomSheetLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.rv_top_goods;
      RecyclerView topGoodsList = ViewBindings.findChildViewById(rootView, id);
      if (topGoodsList == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; otherwise it throws ClassCastException.
      return new ActivityMonitorShareBinding((LinearLayout) rootView, bottomSheet, topGoodsList);
    }
    // id still holds the lookup that failed. For example, if layout_bottom is found but
    // rv_top_goods is not, the second check breaks and the message names rv_top_goods.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
