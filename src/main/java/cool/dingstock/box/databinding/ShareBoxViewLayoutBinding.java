/*
 * Binds the share_box_view_layout layout, whose ConstraintLayout root holds a nested
 * ConstraintLayout, three images, three text views and a background view. bind resolves these by
 * id, takes the root itself by cast, and stores that root both as the private rootView and as the
 * public shareView. ShareViewLayoutBinding reuses bind on an included view, so the same lookups
 * also run against that view rather than only against a freshly inflated layout.
 */
package cool.dingstock.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.box.R;

public final class ShareBoxViewLayoutBinding implements ViewBinding {
  /**
   * Same object as shareView; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clShareView;

  @NonNull
  public final ImageView ivBox;

  @NonNull
  public final ImageView ivEwm;

  @NonNull
  public final ImageView ivGood;

  /**
   * The root layout itself.
   */
  @NonNull
  public final ConstraintLayout shareView;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as a plain View, so callers need a cast to use any widget-specific methods.
   */
  @NonNull
  public final View viewBg;

  private ShareBoxViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clShareView, @NonNull ImageView ivBox, @NonNull ImageView ivEwm,
      @NonNull ImageView ivGood, @NonNull ConstraintLayout shareView, @NonNull TextView tvMsg,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle, @NonNull View viewBg) {
    this.rootView = rootView;
    this.clShareView = clShareView;
    this.ivBox = ivBox;
    this.ivEwm = ivEwm;
    this.ivGood = ivGood;
    this.shareView = shareView;
    this.tvMsg = tvMsg;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareBoxViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root keeps no container layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareBoxViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so inflate returns the layout root; parent is used only for
    // layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.share_box_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareBoxViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so a break names the first view not found: if cl_share_view
    // and iv_box resolve but iv_ewm does not, the message names iv_ewm.
    missingId: {
      id = R.id.cl_share_view;
      ConstraintLayout clShareView = ViewBindings.findChildViewById(rootView, id);
      if (clShareView == null) {
        break missingId;
      }

      id = R.id.iv_box;
      ImageView ivBox = ViewBindings.findChildViewById(rootView, id);
      if (ivBox == null) {
        break missingId;
      }

      id = R.id.iv_ewm;
      ImageView ivEwm = ViewBindings.findChildViewById(rootView, id);
      if (ivEwm == null) {
        break missingId;
      }

      id = R.id.iv_good;
      ImageView ivGood = ViewBindings.findChildViewById(rootView, id);
      if (ivGood == null) {
        break missingId;
      }

      // Taken by cast, not looked up, and used for both the constructor's rootView and shareView.
      // A root of another type throws ClassCastException here, after the first four lookups have
      // passed.
      ConstraintLayout shareView = (ConstraintLayout) rootView;

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // shareView is passed twice because the root serves as both getRoot's value and the public
      // shareView field.
      return new ShareBoxViewLayoutBinding(shareView, clShareView, ivBox, ivEwm,
          ivGood, shareView, tvMsg, tvSubtitle, tvTitle, viewBg);
    }
    // getResourceName turns the id left from the failed lookup into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
