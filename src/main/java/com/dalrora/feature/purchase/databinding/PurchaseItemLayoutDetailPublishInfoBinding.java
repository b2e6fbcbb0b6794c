/*
 * Holds the views of the purchase_item_layout_detail_publish_info layout: an avatar view and six
 * TextViews inside a ConstraintLayout. Callers get an instance either from inflate, which builds
 * the layout and passes it to bind, or from bind on an existing view tree. bind checks the seven
 * required children in a fixed order and refuses to construct the object if any is absent.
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

import cool.dingstock.widget.DcAvatarView;

public final class PurchaseItemLayoutDetailPublishInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Looked up by type DcAvatarView, so the view under iv_avatar must have that type or the
   * assignment fails at runtime.
   */
  @NonNull
  public final DcAvatarView ivAvatar;

  @NonNull
  public final TextView tvDivider;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  public PurchaseItemLayoutDetailPublishInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull DcAvatarView ivAvatar, @NonNull TextView tvDivider, @NonNull TextView tvLocation,
      @NonNull TextView tvMessage, @NonNull TextView tvNote, @NonNull TextView tvPrice,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvDivider = tvDivider;
    this.tvLocation = tvLocation;
    this.tvMessage = tvMessage;
    this.tvNote = tvNote;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseItemLayoutDetailPublishInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so nothing is attached and no parent layout params
    // are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseItemLayoutDetailPublishInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view the layout's own top view.
    // Attaching by hand afterwards means bind gets that top view whether or not attachToParent is
    // true.
    View root = inflater.inflate(R.layout.purchase_item_layout_detail_publish_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseItemLayoutDetailPublishInfoBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups, from iv_avatar through tv_title. Each stores its id first, so a break leaves
    // id pointing at the first view not found, and no later lookup runs.
    missingId: {
      id = R.id.iv_avatar;
      DcAvatarView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_divider;
      TextView tvDivider = ViewBindings.findChildViewById(rootView, id);
      if (tvDivider == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All seven children are non-null here. The cast further requires the top view to be a
      // ConstraintLayout.
      return new PurchaseItemLayoutDetailPublishInfoBinding((ConstraintLayout) rootView, ivAvatar,
          tvDivider, tvLocation, tvMessage, tvNote, tvPrice, tvTitle);
    }
    // The message carries the resource name of the missing id, e.g. the name of R.id.tv_note if
    // only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
