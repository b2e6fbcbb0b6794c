/*
 * Binds the top_goods_comment_layer layout, a root LinearLayout holding four groups: clock,
 * comment, dislike and like. The clock, dislike and like groups each contribute a container
 * LinearLayout, an icon and a text view; the comment group has only a container and a text view.
 * Both inflate overloads create the views without attaching them and hand the root to bind. bind
 * resolves all eleven children in alphabetical id order and either returns a complete binding or
 * throws with the first missing view's resource name. The fields are final, so a binding always
 * refers to one view tree.
 */
package com.dalrora.raffle.databinding;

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

import com.dalrora.raffle.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class TopGoodsCommentLayerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Resolved from R.id.clock_iv. Unlike the like and dislike icons it is a ShapeableImageView, so
   * the layout must declare that type, or a subclass, under this id.
   */
  @NonNull
  public final ShapeableImageView clockIcon;

  @NonNull
  public final LinearLayout clockLayer;

  @NonNull
  public final TextView clockText;

  /**
   * The comment group has no icon field. Only this container and commentText, from
   * R.id.comment_txt, are bound.
   */
  @NonNull
  public final LinearLayout commentLayer;

  @NonNull
  public final TextView commentText;

  /**
   * The dislike and like views come from ids ending in _icon, _layer and _txt, while the field
   * names use Icon, Layer and Text.
   */
  @NonNull
  public final ImageView dislikeIcon;

  @NonNull
  public final LinearLayout dislikeLayer;

  @NonNull
  public final TextView dislikeText;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final LinearLayout likeLayer;

  @NonNull
  public final TextView likeText;

  public TopGoodsCommentLayerBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView clockIcon, @NonNull LinearLayout clockLayer,
      @NonNull TextView clockText, @NonNull LinearLayout commentLayer,
      @NonNull TextView commentText, @NonNull ImageView dislikeIcon,
      @NonNull LinearLayout dislikeLayer, @NonNull TextView dislikeText,
      @NonNull ImageView likeIcon, @NonNull LinearLayout likeLayer, @NonNull TextView likeText) {
    this.rootView = rootView;
    this.clockIcon = clockIcon;
    this.clockLayer = clockLayer;
    this.clockText = clockText;
    this.commentLayer = commentLayer;
    this.commentText = commentText;
    this.dislikeIcon = dislikeIcon;
    this.dislikeLayer = dislikeLayer;
    this.dislikeText = dislikeText;
    this.likeIcon = likeIcon;
    this.likeLayer = likeLayer;
    this.likeText = likeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopGoodsCommentLayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopGoodsCommentLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind receives this layout's root. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.top_goods_comment_layer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopGoodsCommentLayerBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // With eleven sequential checks, only the earliest absent view is reported. Example: if both
    // dislike_txt and like_txt are absent, the break at the eighth check leaves id at
    // R.id.dislike_txt, and the message names dislike_txt.
    missingId: {
      id = R.id.clock_iv;
      ShapeableImageView clockIcon = ViewBindings.findChildViewById(rootView, id);
      if (clockIcon == null) {
        break missingId;
      }

      id = R.id.clock_layer;
      LinearLayout clockLayer = ViewBindings.findChildViewById(rootView, id);
      if (clockLayer == null) {
        break missingId;
      }

      id = R.id.clock_tv;
      TextView clockText = ViewBindings.findChildViewById(rootView, id);
      if (clockText == null) {
        break missingId;
      }

      id = R.id.comment_layer;
      LinearLayout commentLayer = ViewBindings.findChildViewById(rootView, id);
      if (commentLayer == null) {
        break missingId;
      }

      id = R.id.comment_txt;
      TextView commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.dislike_icon;
      ImageView dislikeIcon = ViewBindings.findChildViewById(rootView, id);
      if (dislikeIcon == null) {
        break missingId;
      }

      id = R.id.dislike_layer;
      LinearLayout dislikeLayer = ViewBindings.findChildViewById(rootView, id);
      if (dislikeLayer == null) {
        break missingId;
      }

      id = R.id.dislike_txt;
      TextView dislikeText = ViewBindings.findChildViewById(rootView, id);
      if (dislikeText == null) {
        break missingId;
      }

      id = R.id.like_icon;
      ImageView likeIcon = ViewBindings.findChildViewById(rootView, id);
      if (likeIcon == null) {
        break missingId;
      }

      id = R.id.like_layer;
      LinearLayout likeLayer = ViewBindings.findChildViewById(rootView, id);
      if (likeLayer == null) {
        break missingId;
      }

      id = R.id.like_txt;
      TextView likeText = ViewBindings.findChildViewById(rootView, id);
      if (likeText == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The cast requires the root to be a
      // LinearLayout, or it throws a ClassCastException.
      return new TopGoodsCommentLayerBinding((LinearLayout) rootView, clockIcon, clockLayer,
          clockText, commentLayer, commentText, dislikeIcon, dislikeLayer, dislikeText, likeIcon,
          likeLayer, likeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
