/*
 * Holds typed references to nine required descendants of a FrameLayout-rooted layout, all non-null
 * once construction succeeds. Instances come only from bind, which both inflate overloads call
 * after inflating. Callers create the binding through inflate, or through bind for a tree that is
 * already inflated, then reach the views through the fields and the root through getRoot.
 */
package cool.dingstock.post.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.post.R;

public final class CircleLayerBottomEditBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView circleDynamicDetailCommentEmojiIv;

  @NonNull
  public final ImageView circleDynamicDetailCommentImgIv;

  @NonNull
  public final ConstraintLayout closeLayer;

  @NonNull
  public final LinearLayoutCompat contactBtn;

  @NonNull
  public final LinearLayoutCompat courierBtn;

  @NonNull
  public final LinearLayoutCompat courierPreferentialLayer;

  @NonNull
  public final TextView courierPreferentialTv;

  @NonNull
  public final TextView editHintTv;

  @NonNull
  public final LinearLayoutCompat editLayer;

  public CircleLayerBottomEditBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView circleDynamicDetailCommentEmojiIv,
      @NonNull ImageView circleDynamicDetailCommentImgIv,
      @NonNull ConstraintLayout closeLayer, @NonNull LinearLayoutCompat contactBtn,
      @NonNull LinearLayoutCompat courierBtn,
      @NonNull LinearLayoutCompat courierPreferentialLayer,
      @NonNull TextView courierPreferentialTv, @NonNull TextView editHintTv,
      @NonNull LinearLayoutCompat editLayer) {
    this.rootView = rootView;
    this.circleDynamicDetailCommentEmojiIv = circleDynamicDetailCommentEmojiIv;
    this.circleDynamicDetailCommentImgIv = circleDynamicDetailCommentImgIv;
    this.closeLayer = closeLayer;
    this.contactBtn = contactBtn;
    this.courierBtn = courierBtn;
    this.courierPreferentialLayer = courierPreferentialLayer;
    this.courierPreferentialTv = courierPreferentialTv;
    this.editHintTv = editHintTv;
    this.editLayer = editLayer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * The single-argument form inflates without a parent and never attaches, leaving the caller to
   * add getRoot to a container.
   */
  @NonNull
  public static CircleLayerBottomEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleLayerBottomEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; when attachToParent is true the root is added through
    // parent.addView, so parent must then be non-null, while passing parent to inflate lets the
    // root's layout parameters be resolved against it.
    View root = inflater.inflate(R.layout.circle_layer_bottom_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleLayerBottomEditBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so it survives the break and still names the lookup
    // that failed.
    int id;
    missingId: {
      // Lookups run in a fixed order and the first absent view ends the search; for example, if
      // both courier_btn and edit_layer are missing, only courier_btn is reported.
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

      id = R.id.close_layer;
      ConstraintLayout closeLayer = ViewBindings.findChildViewById(rootView, id);
      if (closeLayer == null) {
        break missingId;
      }

      id = R.id.contact_btn;
      LinearLayoutCompat contactBtn = ViewBindings.findChildViewById(rootView, id);
      if (contactBtn == null) {
        break missingId;
      }

      id = R.id.courier_btn;
      LinearLayoutCompat courierBtn = ViewBindings.findChildViewById(rootView, id);
      if (courierBtn == null) {
        break missingId;
      }

      id = R.id.courier_preferential_layer;
      LinearLayoutCompat courierPreferentialLayer = ViewBindings.findChildViewById(rootView, id);
      if (courierPreferentialLayer == null) {
        break missingId;
      }

      id = R.id.courier_preferential_tv;
      TextView courierPreferentialTv = ViewBindings.findChildViewById(rootView, id);
      if (courierPreferentialTv == null) {
        break missingId;
      }

      id = R.id.edit_hint_tv;
      TextView editHintTv = ViewBindings.findChildViewById(rootView, id);
      if (editHintTv == null) {
        break missingId;
      }

      id = R.id.edit_layer;
      LinearLayoutCompat editLayer = ViewBindings.findChildViewById(rootView, id);
      if (editLayer == null) {
        break missingId;
      }

      // The cast assumes the root passed to bind is a FrameLayout; any other root type throws
      // ClassCastException here even after every child was found.
      return new CircleLayerBottomEditBinding((FrameLayout) rootView,
          circleDynamicDetailCommentEmojiIv, circleDynamicDetailCommentImgIv, closeLayer,
          contactBtn, courierBtn, courierPreferentialLayer, courierPreferentialTv, editHintTv,
          editLayer);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry,
    // which is appended to the fixed prefix for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
