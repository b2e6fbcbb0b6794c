/*
 * Binds the IM notification list header layout: a ConstraintLayout root with two icons, two
 * TextViews and a hint-point view. bind first takes the root itself as contentLayout, then
 * resolves the remaining five children by ID in order and builds the binding only when all exist.
 * A failed lookup stops at once and throws with that ID's resource name. The inflate overloads
 * both end in bind, so every path applies the same checks.
 */
package cool.dingstock.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.im.R;

public final class ImNotificationListHeaderLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView arrowIcon;

  @NonNull
  public final AppCompatImageView logoIcon;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View hintPointView;

  public ImNotificationListHeaderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatImageView arrowIcon,
      @NonNull AppCompatImageView logoIcon, @NonNull TextView hintText,
      @NonNull TextView titleText, @NonNull View hintPointView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.arrowIcon = arrowIcon;
    this.logoIcon = logoIcon;
    this.hintText = hintText;
    this.titleText = titleText;
    this.hintPointView = hintPointView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImNotificationListHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated alone, gets no container layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImNotificationListHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout root is returned for bind; the parent, when given, only shapes
    // layout parameters.
    View root = inflater.inflate(R.layout.im_notification_list_header_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImNotificationListHeaderLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the ID of the first missing one is reported.
    int id;
    missingId: {
      // Taken before any id is assigned; no lookup or break happens here, so id is always set
      // before the error path reads it. A root that is not a ConstraintLayout fails on this cast
      // before any child is searched.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.iv_arrow;
      // From here on each lookup searches only below rootView and breaks out on the first null.
      AppCompatImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      AppCompatImageView logoIcon = ViewBindings.findChildViewById(rootView, id);
      if (logoIcon == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.view_hint_point;
      View hintPointView = ViewBindings.findChildViewById(rootView, id);
      if (hintPointView == null) {
        break missingId;
      }

      // Every lookup succeeded; rootView and contentLayout are passed as the same object.
      return new ImNotificationListHeaderLayoutBinding((ConstraintLayout) rootView, contentLayout,
          arrowIcon, logoIcon, hintText, titleText, hintPointView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
