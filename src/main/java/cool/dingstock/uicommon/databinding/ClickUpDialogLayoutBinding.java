/*
 * Binds the click-up dialog layout, a ConstraintLayout root holding a cover image, a count text
 * and a user-name text. inflate() turns the layout resource into a view tree and bind() looks up
 * the three children by id, returning a binding with every field non-null or throwing
 * NullPointerException for the first one missing.
 */
package cool.dingstock.uicommon.databinding;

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

import cool.dingstock.uicommon.R;

public final class ClickUpDialogLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView dialogCover;

  @NonNull
  public final TextView tvClickUpCount;

  @NonNull
  public final TextView tvUserName;

  public ClickUpDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dialogCover, @NonNull TextView tvClickUpCount,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.dialogCover = dialogCover;
    this.tvClickUpCount = tvClickUpCount;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClickUpDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is built with no parent and left detached, so its own layout attributes yield no
    // layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClickUpDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only sets layout params; the manual addView needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.click_up_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClickUpDialogLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.dialog_cover;
      ImageView dialogCover = ViewBindings.findChildViewById(rootView, id);
      if (dialogCover == null) {
        break missingId;
      }

      id = R.id.tv_click_up_count;
      TextView tvClickUpCount = ViewBindings.findChildViewById(rootView, id);
      if (tvClickUpCount == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after all three lookups, so a missing view is reported
      // first and a wrong root type surfaces only as ClassCastException here.
      return new ClickUpDialogLayoutBinding((ConstraintLayout) rootView, dialogCover,
          tvClickUpCount, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
