/*
 * Holds the two required children of circle_item_dynamic_edit_photo, a delete ImageView and a
 * RoundImageView, under a PercentRelativeLayout root. Every inflate path ends in bind, which looks
 * the children up in a fixed order (delete image first, photo second). It returns a holder only
 * when both are present.
 */
package cool.dingstock.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.appbase.R;
import cool.dingstock.imagepicker.views.roundImageView.RoundImageView;

public final class CircleItemDynamicEditPhotoBinding implements ViewBinding {
  @NonNull
  public final PercentRelativeLayout rootView;

  @NonNull
  public final ImageView delIv;

  @NonNull
  public final RoundImageView photoIv;

  public CircleItemDynamicEditPhotoBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull ImageView delIv, @NonNull RoundImageView photoIv) {
    this.rootView = rootView;
    this.delIv = delIv;
    this.photoIv = photoIv;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleItemDynamicEditPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleItemDynamicEditPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are built for it. Attaching is
    // done separately below, so parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.circle_item_dynamic_edit_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleItemDynamicEditPhotoBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.circle_item_dynamic_edit_photo_del_iv;

      ImageView delIv = ViewBindings.findChildViewById(rootView, id);
      if (delIv == null) {
        break missingId;
      }

      // Reassigning id before each lookup is what lets the shared throw report the right view. If
      // delIv is found but photoIv is not, id still holds circle_item_dynamic_edit_photo_iv when
      // the block is left.
      id = R.id.circle_item_dynamic_edit_photo_iv;

      RoundImageView photoIv = ViewBindings.findChildViewById(rootView, id);
      if (photoIv == null) {
        break missingId;
      }

      return new CircleItemDynamicEditPhotoBinding((PercentRelativeLayout) rootView, delIv, photoIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
