/*
 * Gives typed access to a layout whose LinearLayout root holds four ShimmerLayout views. The
 * inflate overloads inflate the layout and pass its root to bind, which can also be called on a
 * view inflated elsewhere. bind looks up the four children in a fixed order and throws on the
 * first absent one, so every instance holds all five views.
 */
package cool.dalrora.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dalrora.monitor.R;
import xyz.peridy.shimmerlayout.ShimmerLayout;

public final class MonitorSkeletonCategoryDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShimmerLayout shimmerItem1;

  @NonNull
  public final ShimmerLayout shimmerItem2;

  @NonNull
  public final ShimmerLayout shimmerItem3;

  @NonNull
  public final ShimmerLayout shimmerLayout;

  public MonitorSkeletonCategoryDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ShimmerLayout shimmerItem1, @NonNull ShimmerLayout shimmerItem2,
      @NonNull ShimmerLayout shimmerItem3, @NonNull ShimmerLayout shimmerLayout) {
    this.rootView = rootView;
    this.shimmerItem1 = shimmerItem1;
    this.shimmerItem2 = shimmerItem2;
    this.shimmerItem3 = shimmerItem3;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MonitorSkeletonCategoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent layout params and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonitorSkeletonCategoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach false applies the parent's layout params while keeping
    // the layout's own root as the return value; attaching is left to the addView below.
    View root = inflater.inflate(R.layout.monitor_skeleton_category_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonitorSkeletonCategoryDetailBinding bind(@NonNull View rootView) {
    // Tracks the id currently looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.shimmer_item_1;
      ShimmerLayout shimmerItem1 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerItem1 == null) {
        break missingId;
      }

      id = R.id.shimmer_item_2;
      ShimmerLayout shimmerItem2 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerItem2 == null) {
        break missingId;
      }

      id = R.id.shimmer_item_3;
      ShimmerLayout shimmerItem3 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerItem3 == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      ShimmerLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      return new MonitorSkeletonCategoryDetailBinding((LinearLayout) rootView, shimmerItem1,
          shimmerItem2, shimmerItem3, shimmerLayout);
    }
    // Reached only by a break, with id still set to the failed lookup: if the first three views
    // are found but shimmer_layout is not, id equals R.id.shimmer_layout and its resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
