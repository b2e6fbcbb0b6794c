/*
 * Holds typed references to the views of a ConstraintLayout-rooted layout with an avatar, product
 * image, user name, price, location and contact area. Callers get one through inflate, which
 * builds the tree and delegates to bind, or through bind directly when the tree already exists.
 * bind looks the seven children up in a fixed order and throws on the first one missing, so a
 * returned binding never carries a null field.
 */
package cool.dingstock.post.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import cool.dingstock.post.R;
import cool.dingstock.widget.DcAvatarView;

public final class DealDefectsItemLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the view to attach wherever the layout is shown, and all other
   * fields are found beneath it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DcAvatarView avatarIv;

  @NonNull
  public final LinearLayout contactLayer;

  @NonNull
  public final LinearLayout locationLayer;

  @NonNull
  public final TextView locationTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final ShapeableImageView productIv;

  @NonNull
  public final TextView userNameTv;

  public DealDefectsItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull DcAvatarView avatarIv, @NonNull LinearLayout contactLayer,
      @NonNull LinearLayout locationLayer, @NonNull TextView locationTv, @NonNull TextView priceTv,
      @NonNull ShapeableImageView productIv, @NonNull TextView userNameTv) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.contactLayer = contactLayer;
    this.locationLayer = locationLayer;
    this.locationTv = locationTv;
    this.priceTv = priceTv;
    this.productIv = productIv;
    this.userNameTv = userNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DealDefectsItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DealDefectsItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's own root rather than parent;
    // attaching, when asked for, happens separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.deal_defects_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DealDefectsItemLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the failure path after the labeled block knows which view
    // was absent.
    int id;
    missingId: {
      id = R.id.avatar_iv;
      DcAvatarView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.contact_layer;
      LinearLayout contactLayer = ViewBindings.findChildViewById(rootView, id);
      if (contactLayer == null) {
        break missingId;
      }

      id = R.id.location_layer;
      LinearLayout locationLayer = ViewBindings.findChildViewById(rootView, id);
      if (locationLayer == null) {
        break missingId;
      }

      id = R.id.location_tv;
      TextView locationTv = ViewBindings.findChildViewById(rootView, id);
      if (locationTv == null) {
        break missingId;
      }

      id = R.id.price_tv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.product_iv;
      ShapeableImageView productIv = ViewBindings.findChildViewById(rootView, id);
      if (productIv == null) {
        break missingId;
      }

      id = R.id.user_name_tv;
      TextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      // The root is cast only after every child was found; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new DealDefectsItemLayoutBinding((ConstraintLayout) rootView, avatarIv, contactLayer,
          locationLayer, locationTv, priceTv, productIv, userNameTv);
    }
    // The value left in id is the first one that failed. If avatar_iv is present but contact_layer
    // is not, the message names contact_layer and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
