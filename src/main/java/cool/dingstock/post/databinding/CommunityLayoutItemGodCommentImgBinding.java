/*
 * Binds a FrameLayout-rooted layout to a gif tag image, a shapeable image, and the root itself.
 * bind looks up the two children, reuses the root as wrapper, and passes the same FrameLayout in
 * both the rootView and wrapper positions, so those two fields refer to one view.
 */
package cool.dingstock.post.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import cool.dingstock.post.R;

public final class CommunityLayoutItemGodCommentImgBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView godCommentGifTag;

  @NonNull
  public final ShapeableImageView godCommentIv;

  @NonNull
  public final FrameLayout wrapper;

  /**
   * Parameter order is rootView, gif tag, wrapper, image, which differs from the field order;
   * callers must pass arguments by this position.
   */
  public CommunityLayoutItemGodCommentImgBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView godCommentGifTag, @NonNull FrameLayout wrapper,
      @NonNull ShapeableImageView godCommentIv) {
    this.rootView = rootView;
    this.godCommentGifTag = godCommentGifTag;
    this.godCommentIv = godCommentIv;
    this.wrapper = wrapper;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityLayoutItemGodCommentImgBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityLayoutItemGodCommentImgBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.community_layout_item_god_comment_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityLayoutItemGodCommentImgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.god_comment_gif_tag;
      AppCompatImageView godCommentGifTag = ViewBindings.findChildViewById(rootView, id);
      if (godCommentGifTag == null) {
        break missingId;
      }

      // wrapper is the root itself, so no lookup is made for it and no missing-view error can name
      // it; a root that is not a FrameLayout throws ClassCastException here, before the second
      // lookup.
      FrameLayout wrapper = (FrameLayout) rootView;

      id = R.id.god_comment_iv;
      ShapeableImageView godCommentIv = ViewBindings.findChildViewById(rootView, id);
      if (godCommentIv == null) {
        break missingId;
      }

      return new CommunityLayoutItemGodCommentImgBinding(wrapper, godCommentGifTag, wrapper,
          godCommentIv);
    }
    // Only the two child lookups can break to here, so id is either god_comment_gif_tag or
    // god_comment_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
