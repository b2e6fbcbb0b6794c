/*
 * Maps the common_dialog_update layout onto a holder for its text views, button, delete control
 * and icon. Both inflate overloads create the tree and always finish in bind. bind is also the
 * entry point for a root inflated elsewhere. It checks the six ids in declaration order and either
 * returns a complete holder or throws, so no field is ever null.
 */
package cool.dingstock.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.appbase.R;
import cool.dingstock.appbase.widget.IconTextView;

public final class CommonDialogUpdateBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView bottomText;

  @NonNull
  public final TextView button;

  @NonNull
  public final TextView contentText;

  /**
   * Declared as IconTextView, so the lookup in bind needs a view of that type, or a subclass, at
   * this id.
   */
  @NonNull
  public final IconTextView deleteText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleText;

  public CommonDialogUpdateBinding(@NonNull RelativeLayout rootView, @NonNull TextView bottomText,
      @NonNull TextView button, @NonNull TextView contentText,
      @NonNull IconTextView deleteText, @NonNull ImageView icon, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.bottomText = bottomText;
    this.button = button;
    this.contentText = contentText;
    this.deleteText = deleteText;
    this.icon = icon;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent is passed, so the root gets no parent-derived layout params
    // and the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_dialog_update, parent, false);
    // parent must be non-null whenever attachToParent is true, or this call throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogUpdateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.common_update_dialog_bottom_txt;
      TextView bottomText = ViewBindings.findChildViewById(rootView, id);
      if (bottomText == null) {
        break missingId;
      }

      id = R.id.common_update_dialog_btn;
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.common_update_dialog_content_txt;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.common_update_dialog_del_txt;
      // If the view at this id is a plain TextView rather than an IconTextView, the assignment
      // throws ClassCastException instead of the missing-view message.
      IconTextView deleteText = ViewBindings.findChildViewById(rootView, id);
      if (deleteText == null) {
        break missingId;
      }

      id = R.id.common_update_dialog_iv;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.common_update_dialog_title_txt;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // All six references are non-null at this point, which is what allows the fields to be
      // marked NonNull.
      return new CommonDialogUpdateBinding((RelativeLayout) rootView, bottomText, button,
          contentText, deleteText, icon, titleText);
    }
    // id still holds the failing lookup's value because every lookup assigns it first. A missing
    // icon, for example, reports common_update_dialog_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
