/*
 * Binds the post_img_view_layout tree to typed fields: a FrameLayout root holding a CardView, one
 * standalone RoundImageView and nine more RoundImageViews. Those nine are image11 through image33,
 * matching the ids post_img_11 to post_img_33. inflate creates the tree and hands it to bind. bind
 * resolves all eleven children in order and returns a binding only when every one is present.
 */
package cool.dingstock.post.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.imagepicker.views.roundImageView.RoundImageView;
import cool.dingstock.post.R;

public final class PostImgViewLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * cardView is found under circle_item_dynamic_image_container and dynamicImage under
   * circle_item_dynamic_iv. The field names differ from the ids, so search by id when tracing
   * these views in the layout.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final RoundImageView dynamicImage;

  /**
   * image11 to image33 map one to one onto post_img_11 to post_img_33. Callers that address them
   * by position must use these nine fields, since the binding holds no array of them.
   */
  @NonNull
  public final RoundImageView image11;

  @NonNull
  public final RoundImageView image12;

  @NonNull
  public final RoundImageView image13;

  @NonNull
  public final RoundImageView image21;

  @NonNull
  public final RoundImageView image22;

  @NonNull
  public final RoundImageView image23;

  @NonNull
  public final RoundImageView image31;

  @NonNull
  public final RoundImageView image32;

  @NonNull
  public final RoundImageView image33;

  public PostImgViewLayoutBinding(@NonNull FrameLayout rootView, @NonNull CardView cardView,
      @NonNull RoundImageView dynamicImage, @NonNull RoundImageView image11,
      @NonNull RoundImageView image12, @NonNull RoundImageView image13,
      @NonNull RoundImageView image21, @NonNull RoundImageView image22,
      @NonNull RoundImageView image23, @NonNull RoundImageView image31,
      @NonNull RoundImageView image32, @NonNull RoundImageView image33) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.dynamicImage = dynamicImage;
    this.image11 = image11;
    this.image12 = image12;
    this.image13 = image13;
    this.image21 = image21;
    this.image22 = image22;
    this.image23 = image23;
    this.image31 = image31;
    this.image32 = image32;
    this.image33 = image33;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostImgViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostImgViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout's own FrameLayout as the returned view, which bind casts. Attaching
    // happens in the next step and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.post_img_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostImgViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // With eleven sequential checks, only the first absent id is reported. If post_img_21 and
    // post_img_33 are both missing, the lookups stop at post_img_21, id holds R.id.post_img_21,
    // and post_img_33 is never examined.
    missingId: {
      id = R.id.circle_item_dynamic_image_container;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.circle_item_dynamic_iv;
      RoundImageView dynamicImage = ViewBindings.findChildViewById(rootView, id);
      if (dynamicImage == null) {
        break missingId;
      }

      id = R.id.post_img_11;
      RoundImageView image11 = ViewBindings.findChildViewById(rootView, id);
      if (image11 == null) {
        break missingId;
      }

      id = R.id.post_img_12;
      RoundImageView image12 = ViewBindings.findChildViewById(rootView, id);
      if (image12 == null) {
        break missingId;
      }

      id = R.id.post_img_13;
      RoundImageView image13 = ViewBindings.findChildViewById(rootView, id);
      if (image13 == null) {
        break missingId;
      }

      id = R.id.post_img_21;
      RoundImageView image21 = ViewBindings.findChildViewById(rootView, id);
      if (image21 == null) {
        break missingId;
      }

      id = R.id.post_img_22;
      RoundImageView image22 = ViewBindings.findChildViewById(rootView, id);
      if (image22 == null) {
        break missingId;
      }

      id = R.id.post_img_23;
      RoundImageView image23 = ViewBindings.findChildViewById(rootView, id);
      if (image23 == null) {
        break missingId;
      }

      id = R.id.post_img_31;
      RoundImageView image31 = ViewBindings.findChildViewById(rootView, id);
      if (image31 == null) {
        break missingId;
      }

      id = R.id.post_img_32;
      RoundImageView image32 = ViewBindings.findChildViewById(rootView, id);
      if (image32 == null) {
        break missingId;
      }

      id = R.id.post_img_33;
      RoundImageView image33 = ViewBindings.findChildViewById(rootView, id);
      if (image33 == null) {
        break missingId;
      }

      // The arguments run cardView, dynamicImage, then the nine images in ascending id order. All
      // nine images share one type, so a swapped pair would still compile; keep this list aligned
      // with the constructor signature when adding or removing a view.
      return new PostImgViewLayoutBinding((FrameLayout) rootView, cardView, dynamicImage, image11,
          image12, image13, image21, image22, image23, image31, image32, image33);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
