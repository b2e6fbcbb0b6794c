/*
 * Ties the home_sneaker_calendar_comment_layer layout to typed references for its like, dislike,
 * comment and trading views, all held under a LinearLayout root. Callers either inflate the layout
 * through inflate, which always ends in bind, or pass an already inflated view straight to bind.
 * bind looks up ten child ids in a fixed order. It either builds an instance holding every view or
 * throws naming the first id it could not find, so a constructed instance never holds a missing
 * view.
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

/**
 * Holds only final references, so one instance stays tied to the single view tree it was bound to;
 * binding another tree needs a fresh bind call.
 */
public final class HomeSneakerCalendarCommentLayerBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; getRoot hands back this same object.
   */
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
  public final LinearLayout productTradingLayer;

  @NonNull
  public final TextView tradingTv;

  /**
   * Stores each reference as given with no checks, so a caller other than bind must supply views
   * that really belong to one tree.
   */
  public HomeSneakerCalendarCommentLayerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout commentLayer, @NonNull TextView commentTxt,
      @NonNull ImageView dislikeIcon, @NonNull LinearLayout dislikeLayer,
      @NonNull TextView dislikeTxt, @NonNull ImageView likeIcon, @NonNull LinearLayout likeLayer,
      @NonNull TextView likeTxt, @NonNull LinearLayout productTradingLayer,
      @NonNull TextView tradingTv) {
    this.rootView = rootView;
    this.commentLayer = commentLayer;
    this.commentTxt = commentTxt;
    this.dislikeIcon = dislikeIcon;
    this.dislikeLayer = dislikeLayer;
    this.dislikeTxt = dislikeTxt;
    this.likeIcon = likeIcon;
    this.likeLayer = likeLayer;
    this.likeTxt = likeTxt;
    this.productTradingLayer = productTradingLayer;
    this.tradingTv = tradingTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSneakerCalendarCommentLayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSneakerCalendarCommentLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned view is the layout's own root rather
    // than the parent, then attaches by hand if asked; the parent still supplies layout params
    // during inflation.
    View root = inflater.inflate(R.layout.home_sneaker_calendar_comment_layer, parent, false);
    // attachToParent true with a null parent fails with a NullPointerException at addView, so a
    // parent is required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSneakerCalendarCommentLayerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // If the layout has every view up to likeLayer but no like_txt view, the first seven lookups
    // succeed and id is left at home_item_region_raffle_like_txt. The break then skips the return,
    // so the exception names that id and the last two lookups never run.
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

      id = R.id.home_item_region_raffle_product_trading_layer;
      LinearLayout productTradingLayer = ViewBindings.findChildViewById(rootView, id);
      if (productTradingLayer == null) {
        break missingId;
      }

      id = R.id.trading_tv;
      TextView tradingTv = ViewBindings.findChildViewById(rootView, id);
      if (tradingTv == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // ClassCastException rather than with the missing-view error.
      return new HomeSneakerCalendarCommentLayerBinding((LinearLayout) rootView, commentLayer,
          commentTxt, dislikeIcon, dislikeLayer, dislikeTxt, likeIcon, likeLayer, likeTxt,
          productTradingLayer, tradingTv);
    }
    // Reached only through a break, so id always holds the lookup that returned null;
    // getResourceName turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException even though nothing was dereferenced; the message carries
    // the resource name of the absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
