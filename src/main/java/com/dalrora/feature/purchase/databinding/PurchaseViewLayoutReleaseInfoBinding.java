/*
 * Binds the release-info layout, whose ConstraintLayout root holds a cover image, three text views
 * and a UserStackView, and exposes each as a final typed field. Callers either inflate through one
 * of the two inflate overloads or pass an existing view to bind. Both paths end in bind, which
 * looks up the five children in a fixed order and fails on the first one that is missing.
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
import com.dalrora.feature.purchase.ui.view.UserStackView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * The constructor runs no checks, so its arguments must already be the matching views of one
 * inflated layout; bind is the path that checks them.
 */
public final class PurchaseViewLayoutReleaseInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView sivCover;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final UserStackView userStackView;

  public PurchaseViewLayoutReleaseInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView sivCover, @NonNull TextView tvCount, @NonNull TextView tvDesc,
      @NonNull TextView tvTitle, @NonNull UserStackView userStackView) {
    this.rootView = rootView;
    this.sivCover = sivCover;
    this.tvCount = tvCount;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.userStackView = userStackView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseViewLayoutReleaseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without parent layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseViewLayoutReleaseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here; parent only supplies layout params, and addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.purchase_view_layout_release_info, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here, because addView is called on the null
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseViewLayoutReleaseInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // Lookups run in the order siv_cover, tv_count, tv_desc, tv_title, user_stack_view. When
    // several views are missing, only the first absent one is reported.
    missingId: {
      id = R.id.siv_cover;
      ShapeableImageView sivCover = ViewBindings.findChildViewById(rootView, id);
      if (sivCover == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.user_stack_view;
      UserStackView userStackView = ViewBindings.findChildViewById(rootView, id);
      if (userStackView == null) {
        break missingId;
      }

      // Reaching this line means all five lookups succeeded; the root itself must be a
      // ConstraintLayout or the cast throws.
      return new PurchaseViewLayoutReleaseInfoBinding((ConstraintLayout) rootView, sivCover, tvCount,
          tvDesc, tvTitle, userStackView);
    }
    // If tv_desc is the first absent view, id was last set to R.id.tv_desc. getResourceName turns
    // it into a package:id/tv_desc style name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
