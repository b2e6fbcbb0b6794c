/*
 * Binds a dialog layout that holds a background image and a close image to typed fields. inflate
 * creates the tree, and bind resolves both ImageViews in order, so the first absent one is the one
 * reported.
 */
package cool.dingstock.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.appbase.R;

public final class ActivityCommonImgDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final ImageView closeIv;

  private ActivityCommonImgDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgIv, @NonNull ImageView closeIv) {
    this.rootView = rootView;
    this.bgIv = bgIv;
    this.closeIv = closeIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonImgDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form, equivalent to passing null and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonImgDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches. Calling with attachToParent true and a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.activity_common_img_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonImgDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run bg_iv first, then close_iv. If bg_iv is present and close_iv is absent, id ends
    // as close_iv and the exception names that resource.
    missingId: {
      id = R.id.bg_iv;
      ImageView bgIv = ViewBindings.findChildViewById(rootView, id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root must be a ConstraintLayout for the cast
      // to pass.
      return new ActivityCommonImgDialogBinding((ConstraintLayout) rootView, bgIv, closeIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
