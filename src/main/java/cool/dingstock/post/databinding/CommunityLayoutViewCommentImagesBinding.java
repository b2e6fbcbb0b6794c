/*
 * Binds the views of the comment-images layout into typed fields, so callers reach them without
 * repeated lookups. The inflate overloads build the tree from
 * R.layout.community_layout_view_comment_images and hand the root to bind. bind resolves four
 * children by id and reuses the root itself as imageContainer. It then either returns a fully
 * populated binding or throws, naming the first id it could not find.
 */
package cool.dingstock.post.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import cool.dingstock.post.R;

public final class CommunityLayoutViewCommentImagesBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind passes the same FrameLayout here and as imageContainer, so the
   * two fields always refer to one object.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView godCommentGifTag;

  /**
   * Not looked up by id: it is the root cast to FrameLayout, so anything done through it applies
   * to the whole layout.
   */
  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final ShapeableImageView godCommentIv;

  @NonNull
  public final FrameLayout layoutSingleImage;

  @NonNull
  public final RecyclerView rvCommentPics;

  public CommunityLayoutViewCommentImagesBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView godCommentGifTag, @NonNull FrameLayout imageContainer,
      @NonNull ShapeableImageView godCommentIv, @NonNull FrameLayout layoutSingleImage,
      @NonNull RecyclerView rvCommentPics) {
    this.rootView = rootView;
    this.godCommentGifTag = godCommentGifTag;
    this.imageContainer = imageContainer;
    this.godCommentIv = godCommentIv;
    this.layoutSingleImage = layoutSingleImage;
    this.rvCommentPics = rvCommentPics;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityLayoutViewCommentImagesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityLayoutViewCommentImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so inflate returns this layout's root rather
    // than parent, and attaching is a plain addView below. parent must be non-null when
    // attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.community_layout_view_comment_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityLayoutViewCommentImagesBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, when a lookup fails, it still holds the missing id for the
    // code after the block to report.
    int id;
    missingId: {
      id = R.id.god_comment_gif_tag;
      ImageView godCommentGifTag = ViewBindings.findChildViewById(rootView, id);
      if (godCommentGifTag == null) {
        break missingId;
      }

      // The root is cast rather than searched for; a root that is not a FrameLayout fails here
      // with a ClassCastException instead of the missing-view exception.
      FrameLayout imageContainer = (FrameLayout) rootView;

      id = R.id.god_comment_iv;
      ShapeableImageView godCommentIv = ViewBindings.findChildViewById(rootView, id);
      if (godCommentIv == null) {
        break missingId;
      }

      id = R.id.layout_single_image;
      FrameLayout layoutSingleImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutSingleImage == null) {
        break missingId;
      }

      id = R.id.rv_comment_pics;
      RecyclerView rvCommentPics = ViewBindings.findChildViewById(rootView, id);
      if (rvCommentPics == null) {
        break missingId;
      }

      return new CommunityLayoutViewCommentImagesBinding(imageContainer, godCommentGifTag,
          imageContainer, godCommentIv, layoutSingleImage, rvCommentPics);
    }
    // Reached only through a break. The id becomes its resource name: if god_comment_iv is absent,
    // the name ends in id/god_comment_iv and goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
