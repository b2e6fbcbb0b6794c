/*
 * Binds the two image views of the item_calender_recommend layout, which has a ConstraintLayout
 * root, to final fields. Both inflate overloads inflate the layout and hand the root to bind. bind
 * finds siv_recommend_sneaker and then siv_sneaker_brand among the root's descendants and throws
 * with the name of the first one that is absent.
 */
package cool.dingstock.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import cool.dingstock.calendar.R;

public final class ItemCalenderRecommendBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView sivRecommendSneaker;

  @NonNull
  public final ShapeableImageView sivSneakerBrand;

  public ItemCalenderRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView sivRecommendSneaker,
      @NonNull ShapeableImageView sivSneakerBrand) {
    this.rootView = rootView;
    this.sivRecommendSneaker = sivRecommendSneaker;
    this.sivSneakerBrand = sivSneakerBrand;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalenderRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalenderRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can derive layout params for the root. The view is
    // added to parent separately, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_calender_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalenderRecommendBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labelled block lets each failed lookup jump straight to the error code below, with id
    // set to the id just tried.
    missingId: {
      id = R.id.siv_recommend_sneaker;
      ShapeableImageView sivRecommendSneaker = ViewBindings.findChildViewById(rootView, id);
      if (sivRecommendSneaker == null) {
        break missingId;
      }

      id = R.id.siv_sneaker_brand;
      ShapeableImageView sivSneakerBrand = ViewBindings.findChildViewById(rootView, id);
      if (sivSneakerBrand == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException here after both children were found.
      return new ItemCalenderRecommendBinding((ConstraintLayout) rootView, sivRecommendSneaker,
          sivSneakerBrand);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
