/*
 * Binds the item_coupon_type layout to a ConstraintLayout root that holds a RoundImageView icon
 * and a title TextView. inflate builds the layout and passes its root to bind. bind looks up the
 * icon first and the title second. It fails with a NullPointerException that names the first ID it
 * cannot find.
 */
package cool.dingstock.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.bp.R;
import cool.dingstock.imagepicker.views.roundImageView.RoundImageView;

public final class ItemCouponTypeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView ivCouponIcon;

  @NonNull
  public final TextView tvTitle;

  public ItemCouponTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView ivCouponIcon, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCouponIcon = ivCouponIcon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the XML layout params are resolved for that
    // parent; the item is added below only on request.
    View root = inflater.inflate(R.layout.item_coupon_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponTypeBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      // If neither child exists, the icon lookup fails first, so the error names iv_coupon_icon
      // and the title is never searched.
      id = R.id.iv_coupon_icon;
      RoundImageView ivCouponIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout.
      return new ItemCouponTypeBinding((ConstraintLayout) rootView, ivCouponIcon, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
