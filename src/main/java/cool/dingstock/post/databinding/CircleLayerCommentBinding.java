/*
 * Binds a RelativeLayout-rooted layout to five required descendants held in final fields. The
 * inflate overloads inflate the layout and hand the root to bind, which checks each id in turn and
 * casts the root, so the constructor is reached only once all five views are found.
 */
package cool.dingstock.post.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.post.R;

public final class CircleLayerCommentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView circleDynamicDetailCommentEmojiIv;

  @NonNull
  public final ImageView circleDynamicDetailCommentImgIv;

  @NonNull
  public final TextView circleDynamicDetailEt;

  @NonNull
  public final FrameLayout editLayer;

  @NonNull
  public final View viewPadding;

  public CircleLayerCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView circleDynamicDetailCommentEmojiIv,
      @NonNull ImageView circleDynamicDetailCommentImgIv, @NonNull TextView circleDynamicDetailEt,
      @NonNull FrameLayout editLayer, @NonNull View viewPadding) {
    this.rootView = rootView;
    this.circleDynamicDetailCommentEmojiIv = circleDynamicDetailCommentEmojiIv;
    this.circleDynamicDetailCommentImgIv = circleDynamicDetailCommentImgIv;
    this.circleDynamicDetailEt = circleDynamicDetailEt;
    this.editLayer = editLayer;
    this.viewPadding = viewPadding;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleLayerCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleLayerCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false sizes the root against parent's layout parameters without
    // adding it; the following addView does the attaching, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.circle_layer_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleLayerCommentBinding bind(@NonNull View rootView) {
    // Each step assigns id before its lookup, so a break leaves id on the missing view. Example:
    // if view_padding is absent, the first four lookups succeed, id equals R.id.view_padding at
    // the break, and the message names that view.
    int id;
    missingId: {
      id = R.id.circle_dynamic_detail_comment_emoji_iv;
      ImageView circleDynamicDetailCommentEmojiIv = ViewBindings.findChildViewById(rootView, id);
      if (circleDynamicDetailCommentEmojiIv == null) {
        break missingId;
      }

      id = R.id.circle_dynamic_detail_comment_img_iv;
      ImageView circleDynamicDetailCommentImgIv = ViewBindings.findChildViewById(rootView, id);
      if (circleDynamicDetailCommentImgIv == null) {
        break missingId;
      }

      id = R.id.circle_dynamic_detail_et;
      TextView circleDynamicDetailEt = ViewBindings.findChildViewById(rootView, id);
      if (circleDynamicDetailEt == null) {
        break missingId;
      }

      id = R.id.edit_layer;
      FrameLayout editLayer = ViewBindings.findChildViewById(rootView, id);
      if (editLayer == null) {
        break missingId;
      }

      id = R.id.view_padding;
      // Typed as plain View, so a view of any class carrying this id satisfies the lookup.
      View viewPadding = ViewBindings.findChildViewById(rootView, id);
      if (viewPadding == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, otherwise this cast throws ClassCastException.
      return new CircleLayerCommentBinding((RelativeLayout) rootView,
          circleDynamicDetailCommentEmojiIv, circleDynamicDetailCommentImgIv, circleDynamicDetailEt,
          editLayer, viewPadding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
