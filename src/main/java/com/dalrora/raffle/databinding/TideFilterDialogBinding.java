/*
 * Binds the tide_filter_dialog layout: a root FrameLayout containing a card, a title, a
 * FlexboxLayout filter group and a confirm button. Both inflate overloads end in bind. bind looks
 * up the button, group, card and title by id and throws on the first one that is absent. The
 * container field needs no lookup because it is the root view itself.
 */
package com.dalrora.raffle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrora.raffle.R;
import com.google.android.flexbox.FlexboxLayout;

public final class TideFilterDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final FlexboxLayout filterGroup;

  @NonNull
  public final CardView rootCard;

  /**
   * The same object as rootView. bind casts the root instead of searching for a child, so changes
   * made through either field affect one view.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView titleText;

  public TideFilterDialogBinding(@NonNull FrameLayout rootView, @NonNull TextView confirmButton,
      @NonNull FlexboxLayout filterGroup, @NonNull CardView rootCard,
      @NonNull FrameLayout container, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.filterGroup = filterGroup;
    this.rootCard = rootCard;
    this.container = container;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TideFilterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TideFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind gets the dialog's own root. A non-null parent is required
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.tide_filter_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TideFilterDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.confirm_button;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.filter_group;
      FlexboxLayout filterGroup = ViewBindings.findChildViewById(rootView, id);
      if (filterGroup == null) {
        break missingId;
      }

      id = R.id.root_card;
      CardView rootCard = ViewBindings.findChildViewById(rootView, id);
      if (rootCard == null) {
        break missingId;
      }

      // No id is assigned here because this step cannot report a missing view. If the root is not
      // a FrameLayout, the cast throws a ClassCastException instead of the missing-view error.
      FrameLayout container = (FrameLayout) rootView;

      // The title is resolved from R.id.title_tv, the last lookup. A missing title is reported
      // only after confirm_button, filter_group and root_card were all found.
      id = R.id.title_tv;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new TideFilterDialogBinding((FrameLayout) rootView, confirmButton, filterGroup,
          rootCard, container, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
