/*
 * Binds the common_dialog_layout resource to typed fields. inflate creates the view tree under an
 * optional parent and passes the root to bind. bind looks up the cancel, center-line, confirm,
 * content and title views by id and builds the holder from them. Callers read the fields and use
 * getRoot() as the dialog content. Every field is set once at construction, so a binding always
 * refers to one inflated tree.
 */
package cool.dingstock.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.appbase.R;

public final class CommonDialogLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final View centerLine;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView titleText;

  public CommonDialogLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelText,
      @NonNull View centerLine, @NonNull TextView confirmText, @NonNull TextView contentText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.centerLine = centerLine;
    this.confirmText = confirmText;
    this.contentText = contentText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from that parent. The
    // false argument defers attaching, so only attachToParent decides whether the root is added.
    View root = inflater.inflate(R.layout.common_dialog_layout, parent, false);
    // When attachToParent is true, parent must be non-null. The one-argument inflate always passes
    // false, so a null parent is never touched on that path.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup and the lookups stop at the first missing view. A
    // break out of this block therefore leaves id holding exactly the view that was not found.
    missingId: {
      id = R.id.cancel_tv;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.center_line;
      View centerLine = ViewBindings.findChildViewById(rootView, id);
      if (centerLine == null) {
        break missingId;
      }

      id = R.id.confirm_tv;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. A different root throws
      // ClassCastException instead of the missing-view error.
      return new CommonDialogLayoutBinding((LinearLayout) rootView, cancelText, centerLine,
          confirmText, contentText, titleText);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the view.
    // For example, a layout without the confirm view gives a message ending in id/confirm_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
