/*
 * Binds the monitor_item_stock_top layout: a ConstraintLayout root with a required image and a
 * required arrow view. bind looks both up by id in order and throws a NullPointerException naming
 * the first one missing, so a built binding has no null fields.
 */
package cool.dalrora.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import cool.dalrora.monitor.R;

public final class MonitorItemStockTopBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView image;

  /**
   * Typed as plain View, so any view class carrying R.id.view_arrow satisfies the lookup.
   */
  @NonNull
  public final View arrow;

  public MonitorItemStockTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView image, @NonNull View arrow) {
    this.rootView = rootView;
    this.image = image;
    this.arrow = arrow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MonitorItemStockTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonitorItemStockTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.monitor_item_stock_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonitorItemStockTopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The image field comes from R.id.iv; if it is missing, id still holds R.id.iv at the break
      // and view_arrow is never searched.
      id = R.id.iv;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.view_arrow;
      View arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the bound view is not a ConstraintLayout.
      return new MonitorItemStockTopBinding((ConstraintLayout) rootView, image, arrow);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(
            rootView.getResources().getResourceName(id)));
  }
}
