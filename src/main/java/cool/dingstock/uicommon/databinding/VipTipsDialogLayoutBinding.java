/*
 * Binds vip_tips_dialog_layout, a ConstraintLayout with a cover image and a close icon. inflate
 * builds the tree and passes its root to bind. bind finds both ImageViews by id and fails with the
 * missing id's name if either is absent.
 */
package cool.dingstock.uicommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.uicommon.R;

public final class VipTipsDialogLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView closeImage;

  public VipTipsDialogLayoutBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView coverImage, @NonNull ImageView closeImage) {
    this.rootLayout = rootLayout;
    this.coverImage = coverImage;
    this.closeImage = closeImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static VipTipsDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipTipsDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, and addView runs only for attachToParent true. In that case
    // parent must not be null.
    View root = inflater.inflate(R.layout.vip_tips_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipTipsDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run cover first, then close. The first absent child ends the block and leaves its
      // id behind for the message.
      id = R.id.dialog_cover;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.icon_close_vip_dialog;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      return new VipTipsDialogLayoutBinding((ConstraintLayout) rootView, coverImage, closeImage);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception
    // names the view, for example the close icon's id when only that child is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
