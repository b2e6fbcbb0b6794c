/*
 * Holds typed references to the views of the activity_nft_pre layout, so callers reach them as
 * fields instead of looking them up again. Both inflate overloads build the view tree and pass its
 * root to bind. bind finds every required child by id and constructs the object only once all of
 * them are present. A missing child makes bind throw a NullPointerException naming that resource,
 * and a root that is not a ConstraintLayout fails the cast. The fields are final, so one instance
 * stays tied to one inflated tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.mine.R;
import cool.dingstock.widget.DcAvatarView;

import org.libpag.PAGView;

/**
 * A view binding class for the layout `R.layout.activity_nft_pre`.
 * <p>
 * This class allows you to access views by binding to a root view, eliminating the need
 * to call findViewById().
 */
public final class ActivityNftPreBinding implements ViewBinding {
  /**
   * The layout's root, which getRoot returns; it is the same object as constraintLayout below.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DcAvatarView bottomAvatar;

  @NonNull
  public final FrameLayout bottomLayer;

  @NonNull
  public final AppCompatImageView imgCloseButton;

  @NonNull
  public final AppCompatImageView imgDownload;

  @NonNull
  public final AppCompatImageView ivNftPre;

  @NonNull
  public final LinearLayout layoutPannelOther;

  @NonNull
  public final FrameLayout nftLayout;

  @NonNull
  public final PAGView pagCyrcle;

  @NonNull
  public final PAGView pagStart;

  /**
   * Not found by id: bind fills it with the root view itself, so it always refers to the same
   * object as rootView.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView tvNftName;

  @NonNull
  public final TextView tvPendentInfoOther;

  @NonNull
  public final TextView tvSetupAvatarOther;

  /**
   * Stores the views without checking them; bind calls this only after every lookup has succeeded,
   * which is what makes the arguments non-null.
   */
  public ActivityNftPreBinding(@NonNull ConstraintLayout rootView,
      @NonNull DcAvatarView bottomAvatar, @NonNull FrameLayout bottomLayer,
      @NonNull AppCompatImageView imgCloseButton, @NonNull AppCompatImageView imgDownload,
      @NonNull AppCompatImageView ivNftPre, @NonNull LinearLayout layoutPannelOther,
      @NonNull FrameLayout nftLayout, @NonNull PAGView pagCyrcle, @NonNull PAGView pagStart,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView tvNftName,
      @NonNull TextView tvPendentInfoOther, @NonNull TextView tvSetupAvatarOther) {
    this.rootView = rootView;
    this.bottomAvatar = bottomAvatar;
    this.bottomLayer = bottomLayer;
    this.imgCloseButton = imgCloseButton;
    this.imgDownload = imgDownload;
    this.ivNftPre = ivNftPre;
    this.layoutPannelOther = layoutPannelOther;
    this.nftLayout = nftLayout;
    this.pagCyrcle = pagCyrcle;
    this.pagStart = pagStart;
    this.constraintLayout = constraintLayout;
    this.tvNftName = tvNftName;
    this.tvPendentInfoOther = tvPendentInfoOther;
    this.tvSetupAvatarOther = tvSetupAvatarOther;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNftPreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNftPreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params and attaching
    // is done by hand in the next step; if attachToParent is true while parent is null, addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_nft_pre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNftPreBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into id before searching, so a break leaves id holding the first
    // missing view in this fixed order; e.g. if bottom_avatar is found but bottom_layer is absent,
    // the message names bottom_layer and no later view is searched.
    missingId: {
      id = R.id.bottom_avatar;
      // findChildViewById looks among rootView's children and their descendants and returns null
      // when none has the id.
      DcAvatarView bottomAvatar = ViewBindings.findChildViewById(rootView, id);
      if (bottomAvatar == null) {
        break missingId;
      }

      id = R.id.bottom_layer;
      FrameLayout bottomLayer = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayer == null) {
        break missingId;
      }

      id = R.id.imgCloseButton;
      AppCompatImageView imgCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseButton == null) {
        break missingId;
      }

      id = R.id.img_download;
      AppCompatImageView imgDownload = ViewBindings.findChildViewById(rootView, id);
      if (imgDownload == null) {
        break missingId;
      }

      id = R.id.iv_nft_pre;
      AppCompatImageView ivNftPre = ViewBindings.findChildViewById(rootView, id);
      if (ivNftPre == null) {
        break missingId;
      }

      id = R.id.layout_pannel_other;
      LinearLayout layoutPannelOther = ViewBindings.findChildViewById(rootView, id);
      if (layoutPannelOther == null) {
        break missingId;
      }

      id = R.id.nft_layout;
      FrameLayout nftLayout = ViewBindings.findChildViewById(rootView, id);
      if (nftLayout == null) {
        break missingId;
      }

      id = R.id.pag_cyrcle;
      PAGView pagCyrcle = ViewBindings.findChildViewById(rootView, id);
      if (pagCyrcle == null) {
        break missingId;
      }

      id = R.id.pag_start;
      PAGView pagStart = ViewBindings.findChildViewById(rootView, id);
      if (pagStart == null) {
        break missingId;
      }

      // The root needs no lookup or null check; the cast throws ClassCastException if the inflated
      // root is not a ConstraintLayout.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.tv_nft_name;
      TextView tvNftName = ViewBindings.findChildViewById(rootView, id);
      if (tvNftName == null) {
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

      // Reached only when every lookup found its view, so all constructor arguments are non-null.
      return new ActivityNftPreBinding((ConstraintLayout) rootView, bottomAvatar, bottomLayer,
          imgCloseButton, imgDownload, ivNftPre, layoutPannelOther, nftLayout, pagCyrcle, pagStart,
          constraintLayout, tvNftName, tvPendentInfoOther, tvSetupAvatarOther);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
