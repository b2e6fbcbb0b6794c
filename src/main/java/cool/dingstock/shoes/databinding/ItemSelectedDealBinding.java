/*
 * Binds the item_selected_deal layout: a ConstraintLayout root with an arrow ImageView, a
 * ShapeableImageView logo, and number and title labels. bind looks the four up by id and returns
 * them in one holder with final fields, or throws an exception naming the first one it could not
 * find. inflate is the entry point for building a new row, and bind is for a tree that already
 * exists.
 */
package cool.dingstock.shoes.databinding;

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

import com.google.android.material.imageview.ShapeableImageView;

import cool.dingstock.shoes.R;

public final class ItemSelectedDealBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ShapeableImageView logo;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView title;

  public ItemSelectedDealBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrow,
      @NonNull ShapeableImageView logo, @NonNull TextView number, @NonNull TextView title) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.logo = logo;
    this.number = number;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectedDealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectedDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call so root remains the new item. A caller passing
    // true must also pass a parent.
    View root = inflater.inflate(R.layout.item_selected_deal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectedDealBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order matters only for error reporting: iv_arrow is tried first, so a row missing
      // every child reports iv_arrow.
      id = R.id.iv_arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      // iv_logo must be a ShapeableImageView in this layout. A view of another class with this id
      // fails the implicit cast here with a ClassCastException, not with the missing-view error.
      ShapeableImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemSelectedDealBinding((ConstraintLayout) rootView, arrow, logo, number, title);
    }
    // This is reached only by a break, and id at this point is the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
