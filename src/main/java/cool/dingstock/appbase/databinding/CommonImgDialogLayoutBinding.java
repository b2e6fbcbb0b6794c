/*
 * Binds the common_img_dialog_layout tree: a LinearLayout root with two AppCompatImageView
 * children, one under the cancel_tv id and one under content_iv. inflate creates the tree and bind
 * resolves both views by id.
 */
package cool.dingstock.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.appbase.R;

public final class CommonImgDialogLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds an AppCompatImageView, not a text view. The lookup in bind requires that type at
   * cancel_tv.
   */
  @NonNull
  public final AppCompatImageView cancelText;

  @NonNull
  public final AppCompatImageView contentImage;

  public CommonImgDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView cancelText, @NonNull AppCompatImageView contentImage) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.contentImage = contentImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonImgDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonImgDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_img_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonImgDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancel_tv;
      // The same cancel_tv id is bound to a TextView in the other dialog bindings. Here the view
      // found must be an AppCompatImageView or the assignment throws ClassCastException.
      AppCompatImageView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.content_iv;
      AppCompatImageView contentImage = ViewBindings.findChildViewById(rootView, id);
      if (contentImage == null) {
        break missingId;
      }

      // Both image views were found. The root must be a LinearLayout or this cast fails.
      return new CommonImgDialogLayoutBinding((LinearLayout) rootView, cancelText, contentImage);
    }
    // Reports cancel_tv or content_iv, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
