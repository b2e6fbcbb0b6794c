/*
 * Wraps the common_sale_empty_layout layout, whose ConstraintLayout root holds an ImageView and a
 * TextView. The holder also exposes the root a second time as rootRl. As in the other holders,
 * inflate feeds bind, and bind either returns a complete holder or throws naming the first absent
 * child.
 */
package cool.dingstock.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.appbase.R;

public final class CommonSaleEmptyLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView emptyIv;

  @NonNull
  public final TextView emptyTv;

  /**
   * rootRl is never looked up by id: bind fills it with the root itself, so rootRl and rootView
   * always refer to the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootRl;

  public CommonSaleEmptyLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView emptyIv, @NonNull TextView emptyTv,
      @NonNull ConstraintLayout rootRl) {
    this.rootView = rootView;
    this.emptyIv = emptyIv;
    this.emptyTv = emptyTv;
    this.rootRl = rootRl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonSaleEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSaleEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root parent's layout params without adding it;
    // addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.common_sale_empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSaleEmptyLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, report its resource name.
    int id;
    missingId: {
      // Lookups run empty_iv then empty_tv. For example, with the image present and the text
      // absent, id is empty_tv at the break, and the message names it.
      id = R.id.empty_iv;
      ImageView emptyIv = ViewBindings.findChildViewById(rootView, id);
      if (emptyIv == null) {
        break missingId;
      }

      id = R.id.empty_tv;
      TextView emptyTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyTv == null) {
        break missingId;
      }

      // The root serves as rootRl. This cast, like the one below, throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      ConstraintLayout rootRl = (ConstraintLayout) rootView;

      return new CommonSaleEmptyLayoutBinding((ConstraintLayout) rootView, emptyIv, emptyTv,
          rootRl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
