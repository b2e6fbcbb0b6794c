/*
 * Binds the home_region_raffle_comment_layer layout: a LinearLayout root containing nine children,
 * namely three TextViews, two ImageViews and four LinearLayouts. Field names drop the
 * home_item_region_raffle_ prefix of their ids; for example, commentLayer is bound from
 * home_item_region_raffle_comment_layer. bind resolves all nine in a fixed order and returns a
 * binding only if each is found; otherwise it throws naming the first that was not. The inflate
 * overloads are thin entry points that always end in bind.
 */
package cool.dingstock.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.appbase.R;

public final class HomeRegionRaffleCommentLayerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout commentLayer;

  @NonNull
  public final TextView commentTxt;

  @NonNull
  public final ImageView dislikeIcon;

  @NonNull
  public final LinearLayout dislikeLayer;

  @NonNull
  public final TextView dislikeTxt;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final LinearLayout likeLayer;

  @NonNull
  public final TextView likeTxt;

  @NonNull
  public final LinearLayout productShareLayer;

  /**
   * Stores the given views without checks. bind is the path that guarantees they are non-null and
   * come from one tree.
   */
  public HomeRegionRaffleCommentLayerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout commentLayer, @NonNull TextView commentTxt,
      @NonNull ImageView dislikeIcon, @NonNull LinearLayout dislikeLayer,
      @NonNull TextView dislikeTxt, @NonNull ImageView likeIcon, @NonNull LinearLayout likeLayer,
      @NonNull TextView likeTxt, @NonNull LinearLayout productShareLayer) {
    this.rootView = rootView;
    this.commentLayer = commentLayer;
    this.commentTxt = commentTxt;
    this.dislikeIcon = dislikeIcon;
    this.dislikeLayer = dislikeLayer;
    this.dislikeTxt = dislikeTxt;
    this.likeIcon = likeIcon;
    this.likeLayer = likeLayer;
    this.likeTxt = likeTxt;
    this.productShareLayer = productShareLayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeRegionRaffleCommentLayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no parent-based layout params and must be added
    // by the caller if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeRegionRaffleCommentLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is called with attachToParent false so it returns the layout root. Calling it with
    // true would return parent, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.home_region_raffle_comment_layer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeRegionRaffleCommentLayerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that could not be found.
    int id;
    // The id variable is overwritten before each lookup, so after a break it holds exactly the id
    // that failed. For example, if only the like_txt view is missing, the first seven lookups pass
    // and the message names home_item_region_raffle_like_txt.
    missingId: {
      id = R.id.home_item_region_raffle_comment_layer;
      LinearLayout commentLayer = ViewBindings.findChildViewById(rootView, id);
      if (commentLayer == null) {
        break missingId;
      }

      id = R.id.home_item_region_raffle_comment_txt;
      TextView commentTxt = ViewBindings.findChildViewById(rootView, id);
      if (commentTxt == null) {
        break missingId;
      }

      id = R.id.home_item_region_raffle_dislike_icon;
      ImageView dislikeIcon = ViewBindings.findChildViewById(rootView, id);
      if (dislikeIcon == null) {
        break missingId;
      }

      id = R.id.home_item_region_raffle_dislike_layer;
      LinearLayout dislikeLayer = ViewBindings.findChildViewById(rootView, id);
      if (dislikeLayer == null) {
        break missingId;
      }

      id = R.id.home_item_region_raffle_dislike_txt;
      TextView dislikeTxt = ViewBindings.findChildViewById(rootView, id);
      if (dislikeTxt == null) {
        break missingId;
      }

      id = R.id.home_item_region_raffle_like_icon;
      ImageView likeIcon = ViewBindings.findChildViewById(rootView, id);
      if (likeIcon == null) {
        break missingId;
      }

      id = R.id.home_item_region_raffle_like_layer;
      LinearLayout likeLayer = ViewBindings.findChildViewById(rootView, id);
      if (likeLayer == null) {
        break missingId;
      }

      id = R.id.home_item_region_raffle_like_txt;
      TextView likeTxt = ViewBindings.findChildViewById(rootView, id);
      if (likeTxt == null) {
        break missingId;
      }

      id = R.id.home_item_region_raffle_product_share_layer;
      LinearLayout productShareLayer = ViewBindings.findChildViewById(rootView, id);
      if (productShareLayer == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root of another class fails here with
      // ClassCastException after all nine lookups succeeded.
      return new HomeRegionRaffleCommentLayerBinding((LinearLayout) rootView, commentLayer,
          commentTxt, dislikeIcon, dislikeLayer, dislikeTxt, likeIcon, likeLayer, likeTxt,
          productShareLayer);
    }
    // Only reached through a break; the NullPointerException carries the resource name of the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
