/*
 * Binds the purchase_layout_item_search_result layout: a ConstraintLayout holding a
 * ShapeableImageView cover and TextViews for the title and article number. Both inflate overloads
 * lead into bind, which resolves children in the order siv_cover, tv_article_number, tv_title and
 * returns the binding only when all three exist.
 */
package com.dalrora.feature.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrora.feature.purchase.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class PurchaseLayoutItemSearchResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView sivCover;

  @NonNull
  public final TextView tvArticleNumber;

  @NonNull
  public final TextView tvTitle;

  public PurchaseLayoutItemSearchResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView sivCover, @NonNull TextView tvArticleNumber,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.sivCover = sivCover;
    this.tvArticleNumber = tvArticleNumber;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseLayoutItemSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseLayoutItemSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from the parent while
    // keeping root as the layout root, which bind casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.purchase_layout_item_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseLayoutItemSearchResultBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // Each lookup searches below rootView only; a view with one of these IDs elsewhere in the
      // window is not found.
      ShapeableImageView sivCover = ViewBindings.findChildViewById(rootView, R.id.siv_cover);
      if (sivCover == null) {
        id = R.id.siv_cover;
        break missingId;
      }

      TextView tvArticleNumber = ViewBindings.findChildViewById(rootView, R.id.tv_article_number);
      if (tvArticleNumber == null) {
        id = R.id.tv_article_number;
        break missingId;
      }

      // R.id.tv_title is also looked up by other bindings in this package; here it resolves only
      // within this root.
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }

      return new PurchaseLayoutItemSearchResultBinding((ConstraintLayout) rootView, sivCover,
          tvArticleNumber, tvTitle);
    }
    // Reached only through a break, when id holds the first missing ID, e.g.
    // R.id.tv_article_number when the cover exists but the article number does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
