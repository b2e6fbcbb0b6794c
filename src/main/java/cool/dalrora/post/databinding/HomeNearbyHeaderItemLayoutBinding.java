/*
 * Binds the nearby header item layout and exposes its count text, location icon and name text.
 * inflate creates the ConstraintLayout tree and delegates to bind, which resolves each child by id
 * in order and builds the object only when all three exist.
 */
package cool.dalrora.post.databinding;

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

import cool.dalrora.post.R;

public final class HomeNearbyHeaderItemLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final ImageView locationIconIv;

  @NonNull
  public final TextView nameTv;

  /**
   * Plain field assignment; the non-null guarantee comes from bind, not from here.
   */
  public HomeNearbyHeaderItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView countTv, @NonNull ImageView locationIconIv, @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.countTv = countTv;
    this.locationIconIv = locationIconIv;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeNearbyHeaderItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeNearbyHeaderItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root take layout parameters from it without
    // being added. The addView below attaches it when asked, so parent must then be non-null.
    View root = inflater.inflate(R.layout.home_nearby_header_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeNearbyHeaderItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.count_tv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.location_icon_iv;
      ImageView locationIconIv = ViewBindings.findChildViewById(rootView, id);
      if (locationIconIv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // The cast of the root throws ClassCastException if the layout's root is not a
      // ConstraintLayout.
      return new HomeNearbyHeaderItemLayoutBinding((ConstraintLayout) rootView, countTv,
          locationIconIv, nameTv);
    }
    // Example: if count_tv and location_icon_iv exist but name_tv does not, the exception message
    // ends with the resource name of name_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
