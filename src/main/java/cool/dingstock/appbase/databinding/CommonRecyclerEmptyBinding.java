/*
 * Wraps the common_recycler_empty layout, whose root is a LinearLayout, and holds its single
 * required child, a CommonEmptyView. Callers either go through an inflate overload, which inflates
 * the layout and then hands the root to bind, or pass an already inflated root to bind directly.
 * Both paths return a holder whose public final fields never change, or throw an exception that
 * names the absent child.
 */
package cool.dingstock.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.appbase.R;
import cool.dingstock.appbase.widget.CommonEmptyView;

public final class CommonRecyclerEmptyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CommonEmptyView commonEmptyView;

  public CommonRecyclerEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull CommonEmptyView commonEmptyView) {
    this.rootView = rootView;
    this.commonEmptyView = commonEmptyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonRecyclerEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and the false flag means it
    // is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonRecyclerEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false lets parent supply layout params, while
    // attachment happens below only on request; attachToParent true with a null parent throws in
    // addView.
    View root = inflater.inflate(R.layout.common_recycler_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonRecyclerEmptyBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, report its resource name.
    int id;
    missingId: {
      id = R.id.commonEmptyView;
      CommonEmptyView commonEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (commonEmptyView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is anything other than a
      // LinearLayout.
      return new CommonRecyclerEmptyBinding((LinearLayout) rootView, commonEmptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
