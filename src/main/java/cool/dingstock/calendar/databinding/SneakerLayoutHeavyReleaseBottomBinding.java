/*
 * Gives typed access to a ShadowLayout bar holding three groups of views named like, dislike and
 * comment, each made of a LinearLayout, an AppCompatImageView and a RobotoBoldTv. Inflation builds
 * the tree from R.layout.sneaker_layout_heavy_release_bottom and passes it to bind. bind looks up
 * nine descendants by id one after another and constructs the binding only once every one is
 * found. The first missing view stops the sequence and is reported by name. All fields are final,
 * so a binding keeps the same views for its whole life.
 */
package cool.dingstock.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;

import cool.dingstock.calendar.R;
import cool.dalrora.lib_base.widget.tv.font.RobotoBoldTv;

public final class SneakerLayoutHeavyReleaseBottomBinding implements ViewBinding {
  @NonNull
  public final ShadowLayout rootView;

  @NonNull
  public final AppCompatImageView commentImage;

  @NonNull
  public final AppCompatImageView dislikeImage;

  @NonNull
  public final AppCompatImageView likeImage;

  @NonNull
  public final LinearLayout dislikeLayer;

  @NonNull
  public final LinearLayout likeLayer;

  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final RobotoBoldTv commentText;

  @NonNull
  public final RobotoBoldTv dislikeText;

  @NonNull
  public final RobotoBoldTv likeText;

  /**
   * The arguments are positional and several share a type, so swapping two AppCompatImageView or
   * RobotoBoldTv arguments still compiles but binds the wrong view; bind passes them in lookup
   * order.
   */
  public SneakerLayoutHeavyReleaseBottomBinding(@NonNull ShadowLayout rootView,
      @NonNull AppCompatImageView commentImage, @NonNull AppCompatImageView dislikeImage,
      @NonNull AppCompatImageView likeImage, @NonNull LinearLayout dislikeLayer,
      @NonNull LinearLayout likeLayer, @NonNull LinearLayout commentLayout,
      @NonNull RobotoBoldTv commentText, @NonNull RobotoBoldTv dislikeText,
      @NonNull RobotoBoldTv likeText) {
    this.rootView = rootView;
    this.commentImage = commentImage;
    this.dislikeImage = dislikeImage;
    this.likeImage = likeImage;
    this.dislikeLayer = dislikeLayer;
    this.likeLayer = likeLayer;
    this.commentLayout = commentLayout;
    this.commentText = commentText;
    this.dislikeText = dislikeText;
    this.likeText = likeText;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SneakerLayoutHeavyReleaseBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SneakerLayoutHeavyReleaseBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating and attaching are kept separate so that bind always gets the new root; an inflater
    // that attaches itself returns the parent instead.
    View root = inflater.inflate(R.layout.sneaker_layout_heavy_release_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SneakerLayoutHeavyReleaseBottomBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be reported by its resource name.
    int id;
    missingId: {
      // The lookups run in the constructor's parameter order. If iv_like is missing, iv_comment
      // and iv_dislike are found first, the break leaves id at R.id.iv_like, and nothing after it
      // is searched.
      id = R.id.iv_comment;
      AppCompatImageView commentImage = ViewBindings.findChildViewById(rootView, id);
      if (commentImage == null) {
        break missingId;
      }

      id = R.id.iv_dislike;
      AppCompatImageView dislikeImage = ViewBindings.findChildViewById(rootView, id);
      if (dislikeImage == null) {
        break missingId;
      }

      id = R.id.iv_like;
      AppCompatImageView likeImage = ViewBindings.findChildViewById(rootView, id);
      if (likeImage == null) {
        break missingId;
      }

      id = R.id.layer_dislike;
      LinearLayout dislikeLayer = ViewBindings.findChildViewById(rootView, id);
      if (dislikeLayer == null) {
        break missingId;
      }

      id = R.id.layer_like;
      LinearLayout likeLayer = ViewBindings.findChildViewById(rootView, id);
      if (likeLayer == null) {
        break missingId;
      }

      id = R.id.layout_comment;
      LinearLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      RobotoBoldTv commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.tv_dislike;
      RobotoBoldTv dislikeText = ViewBindings.findChildViewById(rootView, id);
      if (dislikeText == null) {
        break missingId;
      }

      id = R.id.tv_like;
      RobotoBoldTv likeText = ViewBindings.findChildViewById(rootView, id);
      if (likeText == null) {
        break missingId;
      }

      // The root cast assumes a ShadowLayout root; every child has already been found, so only a
      // wrong root type can fail here.
      return new SneakerLayoutHeavyReleaseBottomBinding((ShadowLayout) rootView, commentImage,
          dislikeImage, likeImage, dislikeLayer, likeLayer, commentLayout, commentText, dislikeText,
          likeText);
    }
    // The failure is an unchecked NullPointerException raised at bind time, not later when a field
    // is used.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
