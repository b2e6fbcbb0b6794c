/*
 * Wraps the common_recycler_load_more layout, whose RelativeLayout root holds a TextView endTv and
 * a ProgressBar loadingView. Inflation goes from the one-argument inflate to the three-argument
 * overload and then to bind. bind checks that both children exist and returns a holder with fixed
 * references to them, so the views themselves stay owned by the inflated hierarchy.
 */
package cool.dingstock.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.appbase.R;

public final class CommonRecyclerLoadMoreBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView endTv;

  @NonNull
  public final ProgressBar loadingView;

  public CommonRecyclerLoadMoreBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView endTv, @NonNull ProgressBar loadingView) {
    this.rootView = rootView;
    this.endTv = endTv;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonRecyclerLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonRecyclerLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows parent for layout params; the optional addView below attaches the
    // root, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.common_recycler_load_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonRecyclerLoadMoreBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, report its resource name.
    int id;
    missingId: {
      // Lookups run end_tv then loading_view. If both are absent, the exception names end_tv,
      // since the block breaks out on the first null.
      id = R.id.end_tv;
      TextView endTv = ViewBindings.findChildViewById(rootView, id);
      if (endTv == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new CommonRecyclerLoadMoreBinding((RelativeLayout) rootView, endTv, loadingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
