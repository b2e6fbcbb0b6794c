/*
 * Binds the category subscription screen: inflate builds
 * R.layout.monitor_activity_category_subscription and bind finds a BottomSheetLayout, a
 * RecyclerView and a TitleBar below a RelativeLayout root. The three views are looked up in that
 * order, and the first one missing stops binding with an exception naming its id. The fields are
 * final and set once, so a binding stays tied to the view tree it was created from.
 */
package cool.dingstock.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.appbase.widget.TitleBar;
import cool.dingstock.monitor.R;
import cool.dingstock.uikit.bottomsheet.BottomSheetLayout;

public final class MonitorActivityCategorySubscriptionBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final BottomSheetLayout layoutBottom;

  @NonNull
  public final RecyclerView rvSubscription;

  @NonNull
  public final TitleBar titleBar;

  public MonitorActivityCategorySubscriptionBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomSheetLayout layoutBottom, @NonNull RecyclerView rvSubscription,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.layoutBottom = layoutBottom;
    this.rvSubscription = rvSubscription;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MonitorActivityCategorySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonitorActivityCategorySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params without attaching, then attaches by hand;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.monitor_activity_category_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonitorActivityCategorySubscriptionBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id for the error message.
    int id;
    // Example: if layout_bottom exists but rv_subscription does not, id is R.id.rv_subscription at
    // the break and the title bar is never searched.
    missingId: {
      id = R.id.layout_bottom;
      BottomSheetLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.rv_subscription;
      RecyclerView rvSubscription = ViewBindings.findChildViewById(rootView, id);
      if (rvSubscription == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast after all children were found.
      return new MonitorActivityCategorySubscriptionBinding((RelativeLayout) rootView, layoutBottom,
          rvSubscription, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
