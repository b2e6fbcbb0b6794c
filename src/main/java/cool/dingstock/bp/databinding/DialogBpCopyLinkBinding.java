/*
 * Binds dialog_bp_copy_link, a ConstraintLayout root containing two ImageViews, an inner
 * ConstraintLayout and two TextViews. inflate builds the tree and forwards it to bind. bind
 * resolves all five children before constructing the instance, so a returned binding never holds a
 * null view. No field duplicates the root, and only rootView refers to it.
 */
package cool.dingstock.bp.databinding;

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

import cool.dingstock.bp.R;

public final class DialogBpCopyLinkBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgDialogCopySuccess;

  @NonNull
  public final ImageView ivCloseBpCopyLink;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final TextView tvIgnore;

  @NonNull
  public final TextView tvRouteUseGuide;

  public DialogBpCopyLinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgDialogCopySuccess, @NonNull ImageView ivCloseBpCopyLink,
      @NonNull ConstraintLayout layoutContent, @NonNull TextView tvIgnore,
      @NonNull TextView tvRouteUseGuide) {
    this.rootView = rootView;
    this.bgDialogCopySuccess = bgDialogCopySuccess;
    this.ivCloseBpCopyLink = ivCloseBpCopyLink;
    this.layoutContent = layoutContent;
    this.tvIgnore = tvIgnore;
    this.tvRouteUseGuide = tvRouteUseGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the outer ConstraintLayout, not layoutContent, so whatever shows this view gets the
    // whole layout.
    return rootView;
  }

  @NonNull
  public static DialogBpCopyLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBpCopyLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach the view, and parent serves only to produce layout
    // params. The conditional addView attaches it instead.
    View root = inflater.inflate(R.layout.dialog_bp_copy_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBpCopyLinkBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and the first null result breaks out with id naming that view.
    // The return is reached only when all five are present.
    missingId: {
      id = R.id.bg_dialog_copy_success;
      ImageView bgDialogCopySuccess = ViewBindings.findChildViewById(rootView, id);
      if (bgDialogCopySuccess == null) {
        break missingId;
      }

      id = R.id.iv_close_bp_copy_link;
      ImageView ivCloseBpCopyLink = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseBpCopyLink == null) {
        break missingId;
      }

      id = R.id.layout_content;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.tv_ignore;
      TextView tvIgnore = ViewBindings.findChildViewById(rootView, id);
      if (tvIgnore == null) {
        break missingId;
      }

      id = R.id.tv_route_use_guide;
      TextView tvRouteUseGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvRouteUseGuide == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a ConstraintLayout throws
      // ClassCastException only after all children were found.
      return new DialogBpCopyLinkBinding((ConstraintLayout) rootView, bgDialogCopySuccess,
          ivCloseBpCopyLink, layoutContent, tvIgnore, tvRouteUseGuide);
    }
    // Example: if iv_close_bp_copy_link is absent, bg_dialog_copy_success is found first, and id
    // stays R.id.iv_close_bp_copy_link, whose full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
