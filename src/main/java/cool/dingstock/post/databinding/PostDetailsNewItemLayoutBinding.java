/*
 * Binds the post_details_new_item_layout layout to nine typed child references under a
 * ConstraintLayout root, among them a DcAvatarView, several TextViews, a LinearLayout and a plain
 * View. inflate builds the view tree and hands its root to bind, which looks each child up by id
 * beneath the root in a fixed order. The first missing id ends the lookups and is reported in a
 * NullPointerException. When all are found, the constructor stores them in final fields for
 * callers to read directly.
 */
package cool.dingstock.post.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.post.R;
import cool.dingstock.widget.DcAvatarView;

public final class PostDetailsNewItemLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DcAvatarView avatarIv;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final ImageView ivMedal;

  /**
   * Typed as a plain View, so callers get only View methods from it without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView locationTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView publishTimeTv;

  @NonNull
  public final LinearLayout userNameLayer;

  @NonNull
  public final TextView userNameTxt;

  /**
   * Takes the references as given; only bind checks that each one exists.
   */
  public PostDetailsNewItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull DcAvatarView avatarIv, @NonNull TextView descTv, @NonNull ImageView ivMedal,
      @NonNull View line, @NonNull TextView locationTv, @NonNull TextView priceTv,
      @NonNull TextView publishTimeTv, @NonNull LinearLayout userNameLayer,
      @NonNull TextView userNameTxt) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.descTv = descTv;
    this.ivMedal = ivMedal;
    this.line = line;
    this.locationTv = locationTv;
    this.priceTv = priceTv;
    this.publishTimeTv = publishTimeTv;
    this.userNameLayer = userNameLayer;
    this.userNameTxt = userNameTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostDetailsNewItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostDetailsNewItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the ConstraintLayout root; attaching,
    // when asked for, follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.post_details_new_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostDetailsNewItemLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The nine lookups run in sequence. If avatar_iv is found but desc_tv is not, id equals
      // R.id.desc_tv when the block exits, and the remaining seven are never searched.
      id = R.id.avatar_iv;
      DcAvatarView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.desc_tv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.iv_medal;
      ImageView ivMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivMedal == null) {
        break missingId;
      }

      // Found under the same rule as the others, so a layout lacking the line id fails binding
      // even though the field is only a View.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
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

      id = R.id.publish_time_tv;
      TextView publishTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (publishTimeTv == null) {
        break missingId;
      }

      id = R.id.user_name_layer;
      LinearLayout userNameLayer = ViewBindings.findChildViewById(rootView, id);
      if (userNameLayer == null) {
        break missingId;
      }

      id = R.id.user_name_txt;
      TextView userNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (userNameTxt == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast needs the layout root to be a
      // ConstraintLayout.
      return new PostDetailsNewItemLayoutBinding((ConstraintLayout) rootView, avatarIv, descTv,
          ivMedal, line, locationTv, priceTv, publishTimeTv, userNameLayer, userNameTxt);
    }
    // The name comes from the app's resources, so the message shows the failed id by name rather
    // than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
