/*
 * Holds typed references to the eighteen views of the layout_avatar_pre layout, including two
 * DcAvatarView instances, a PAGView, close and download images, and two panels whose names end in
 * self and other. Inflation always delegates to bind, which looks up each required id in order and
 * throws a NullPointerException naming the first that is absent. One field, rootLayoutCopy, is not
 * looked up at all: it is the root view cast to ConstraintLayout, so it and rootView always refer
 * to the same object. Both panels are always bound, and the binding itself shows or hides nothing;
 * callers decide which panel is visible.
 */
package cool.dingstock.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.mine.R;
import cool.dingstock.widget.DcAvatarView;

import org.libpag.PAGView;

public final class LayoutAvatarPreBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; when built through bind it is the same object as
   * rootLayoutCopy.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DcAvatarView avatarInfoView;

  @NonNull
  public final DcAvatarView avatarIv;

  @NonNull
  public final FrameLayout bottomLayer;

  @NonNull
  public final FrameLayout fmCenterProgressContainer;

  /**
   * A ConstraintLayout Guideline, a helper that other views constrain to; it draws nothing itself.
   */
  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final AppCompatImageView imgCloseButton;

  @NonNull
  public final AppCompatImageView imgDownload;

  @NonNull
  public final LinearLayout layoutPannelOther;

  @NonNull
  public final ConstraintLayout layoutPannelSelf;

  @NonNull
  public final PAGView pagAvatar;

  /**
   * Same object as rootView when built by bind, so changes made through either reference affect
   * the one root view.
   */
  @NonNull
  public final ConstraintLayout rootLayoutCopy;

  @NonNull
  public final TextView tvNftAvatarTitle;

  @NonNull
  public final TextView tvPendentInfoOther;

  @NonNull
  public final TextView tvSetupAvatarOther;

  @NonNull
  public final TextView tvSetupCollectionAvatarSelf;

  @NonNull
  public final TextView tvUpdateAvatarPendantSelf;

  @NonNull
  public final TextView tvUpdateAvatarSelf;

  /**
   * Stores references without checks; called directly it could receive a rootLayoutCopy different
   * from rootView, but bind always passes the same view for both.
   */
  public LayoutAvatarPreBinding(@NonNull ConstraintLayout rootView,
      @NonNull DcAvatarView avatarInfoView, @NonNull DcAvatarView avatarIv,
      @NonNull FrameLayout bottomLayer, @NonNull FrameLayout fmCenterProgressContainer,
      @NonNull Guideline guideline4, @NonNull AppCompatImageView imgCloseButton,
      @NonNull AppCompatImageView imgDownload, @NonNull LinearLayout layoutPannelOther,
      @NonNull ConstraintLayout layoutPannelSelf, @NonNull PAGView pagAvatar,
      @NonNull ConstraintLayout rootLayoutCopy, @NonNull TextView tvNftAvatarTitle,
      @NonNull TextView tvPendentInfoOther, @NonNull TextView tvSetupAvatarOther,
      @NonNull TextView tvSetupCollectionAvatarSelf, @NonNull TextView tvUpdateAvatarPendantSelf,
      @NonNull TextView tvUpdateAvatarSelf) {
    this.rootView = rootView;
    this.avatarInfoView = avatarInfoView;
    this.avatarIv = avatarIv;
    this.bottomLayer = bottomLayer;
    this.fmCenterProgressContainer = fmCenterProgressContainer;
    this.guideline4 = guideline4;
    this.imgCloseButton = imgCloseButton;
    this.imgDownload = imgDownload;
    this.layoutPannelOther = layoutPannelOther;
    this.layoutPannelSelf = layoutPannelSelf;
    this.pagAvatar = pagAvatar;
    this.rootLayoutCopy = rootLayoutCopy;
    this.tvNftAvatarTitle = tvNftAvatarTitle;
    this.tvPendentInfoOther = tvPendentInfoOther;
    this.tvSetupAvatarOther = tvSetupAvatarOther;
    this.tvSetupCollectionAvatarSelf = tvSetupCollectionAvatarSelf;
    this.tvUpdateAvatarPendantSelf = tvUpdateAvatarPendantSelf;
    this.tvUpdateAvatarSelf = tvUpdateAvatarSelf;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAvatarPreBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created without parent layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAvatarPreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root rather than the parent, so bind receives it
    // either way; the manual addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_avatar_pre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAvatarPreBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out with id set to the id just tried, so the error names the first
    // missing view in this order.
    missingId: {
      id = R.id.avatar_info;
      // findChildViewById searches only below rootView, so an id set on the root itself is never
      // found here.
      DcAvatarView avatarInfoView = ViewBindings.findChildViewById(rootView, id);
      if (avatarInfoView == null) {
        break missingId;
      }

      id = R.id.avatar_iv;
      DcAvatarView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.bottom_layer;
      FrameLayout bottomLayer = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayer == null) {
        break missingId;
      }

      id = R.id.fm_center_progress_container;
      FrameLayout fmCenterProgressContainer = ViewBindings.findChildViewById(rootView, id);
      if (fmCenterProgressContainer == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.img_close_button;
      AppCompatImageView imgCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseButton == null) {
        break missingId;
      }

      id = R.id.img_download;
      AppCompatImageView imgDownload = ViewBindings.findChildViewById(rootView, id);
      if (imgDownload == null) {
        break missingId;
      }

      id = R.id.layout_pannel_other;
      LinearLayout layoutPannelOther = ViewBindings.findChildViewById(rootView, id);
      if (layoutPannelOther == null) {
        break missingId;
      }

      id = R.id.layout_pannel_self;
      ConstraintLayout layoutPannelSelf = ViewBindings.findChildViewById(rootView, id);
      if (layoutPannelSelf == null) {
        break missingId;
      }

      id = R.id.pag_avatar;
      PAGView pagAvatar = ViewBindings.findChildViewById(rootView, id);
      if (pagAvatar == null) {
        break missingId;
      }

      // No lookup and no change to id, so this step never breaks out. A root that is not a
      // ConstraintLayout throws ClassCastException here, before the remaining text views are
      // checked. If the root were a FrameLayout and tv_nft_avatar_title were also missing, the
      // caller would see the ClassCastException, not the missing-id error.
      ConstraintLayout rootLayoutCopy = (ConstraintLayout) rootView;

      id = R.id.tv_nft_avatar_title;
      TextView tvNftAvatarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNftAvatarTitle == null) {
        break missingId;
      }

      id = R.id.tv_pendent_info_other;
      TextView tvPendentInfoOther = ViewBindings.findChildViewById(rootView, id);
      if (tvPendentInfoOther == null) {
        break missingId;
      }

      id = R.id.tv_setup_avatar_other;
      TextView tvSetupAvatarOther = ViewBindings.findChildViewById(rootView, id);
      if (tvSetupAvatarOther == null) {
        break missingId;
      }

      id = R.id.tv_setup_collection_avatar_self;
      TextView tvSetupCollectionAvatarSelf = ViewBindings.findChildViewById(rootView, id);
      if (tvSetupCollectionAvatarSelf == null) {
        break missingId;
      }

      id = R.id.tv_update_avatar_pendant_self;
      TextView tvUpdateAvatarPendantSelf = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateAvatarPendantSelf == null) {
        break missingId;
      }

      id = R.id.tv_update_avatar_self;
      TextView tvUpdateAvatarSelf = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateAvatarSelf == null) {
        break missingId;
      }

      // The same cast as above on the same object; since it already succeeded, it cannot fail
      // here.
      return new LayoutAvatarPreBinding((ConstraintLayout) rootView, avatarInfoView, avatarIv,
          bottomLayer, fmCenterProgressContainer, guideline4, imgCloseButton, imgDownload,
          layoutPannelOther, layoutPannelSelf, pagAvatar, rootLayoutCopy, tvNftAvatarTitle,
          tvPendentInfoOther, tvSetupAvatarOther, tvSetupCollectionAvatarSelf,
          tvUpdateAvatarPendantSelf, tvUpdateAvatarSelf);
    }
    // The resource name of the last id tried becomes the exception text; it is never the root,
    // because the root is not looked up by id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
