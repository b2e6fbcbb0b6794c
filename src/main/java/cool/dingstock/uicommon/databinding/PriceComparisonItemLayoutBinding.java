/*
 * Binds the price comparison item layout, whose root is a LinearLayoutCompat holding three
 * required text views. Both inflate overloads delegate to bind, which resolves the children in a
 * fixed order and throws with the first missing id instead of returning a partly filled binding.
 */
package cool.dingstock.uicommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.uicommon.R;

public final class PriceComparisonItemLayoutBinding implements ViewBinding {
  /**
   * The root of the layout, cast to LinearLayoutCompat in bind and returned unchanged by getRoot.
   */
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final TextView priceTv1;

  @NonNull
  public final TextView priceTv2;

  @NonNull
  public final TextView sizeTv;

  public PriceComparisonItemLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView priceTv1, @NonNull TextView priceTv2, @NonNull TextView sizeTv) {
    this.rootView = rootView;
    this.priceTv1 = priceTv1;
    this.priceTv2 = priceTv2;
    this.sizeTv = sizeTv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PriceComparisonItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PriceComparisonItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching so the return value is the item root; if attachToParent is
    // true, parent must not be null because addView is called on it.
    View root = inflater.inflate(R.layout.price_comparison_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriceComparisonItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The current id is kept in the outer variable before each lookup, so a break leaves the
      // not-found id available for the error message.
      id = R.id.price_tv1;
      TextView priceTv1 = ViewBindings.findChildViewById(rootView, id);
      if (priceTv1 == null) {
        break missingId;
      }

      id = R.id.price_tv2;
      TextView priceTv2 = ViewBindings.findChildViewById(rootView, id);
      if (priceTv2 == null) {
        break missingId;
      }

      id = R.id.size_tv;
      TextView sizeTv = ViewBindings.findChildViewById(rootView, id);
      if (sizeTv == null) {
        break missingId;
      }

      // The root is cast only after all three text views are found, so a missing child is reported
      // before any wrong root type.
      return new PriceComparisonItemLayoutBinding((LinearLayoutCompat) rootView, priceTv1, priceTv2,
          sizeTv);
    }
    // Only reached by a break; the id becomes a full resource name, for example one ending in
    // id/size_tv when only that view is absent, and is thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
