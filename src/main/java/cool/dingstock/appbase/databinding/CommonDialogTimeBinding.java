/*
 * Holds typed references into the common_dialog_time layout: a RelativeLayout root with one button
 * plus content and title texts. inflate builds the tree and delegates to bind. bind resolves the
 * three views in a fixed order and fails on the first absent one.
 */
package cool.dingstock.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.appbase.R;

public final class CommonDialogTimeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView button;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView titleText;

  public CommonDialogTimeBinding(@NonNull RelativeLayout rootView, @NonNull TextView button,
      @NonNull TextView contentText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.button = button;
    this.contentText = contentText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attachment happens below, and only when the
    // flag requests it.
    View root = inflater.inflate(R.layout.common_dialog_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogTimeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.common_dialog_time_btn;
      // The target type comes from the variable. A view with this id that is not a TextView throws
      // ClassCastException here instead of breaking out.
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.common_dialog_time_content_txt;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.common_dialog_time_title_txt;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The root must be a RelativeLayout or the
      // cast fails.
      return new CommonDialogTimeBinding((RelativeLayout) rootView, button, contentText, titleText);
    }
    // Names the id left by the last lookup that found nothing. For example, when only the content
    // text is absent, the message names common_dialog_time_content_txt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
