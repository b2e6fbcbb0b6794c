/*
 * Binds a RelativeLayout root that holds one TextView with id tv. The inflate overloads build the
 * tree from dialog_filter_item_layout and pass it to bind. bind looks the TextView up and either
 * returns the binding or throws with the name of the id it could not find.
 */
package com.dalrora.raffle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrora.raffle.R;

public final class DialogFilterItemLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView textView;

  public DialogFilterItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFilterItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFilterItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root the parent's layout params, while the
    // add is left to the next step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_filter_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFilterItemLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.tv;
      // The search runs inside rootView's child views, and a view with id tv that is not a
      // TextView fails with ClassCastException on this assignment.
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }
      return new DialogFilterItemLayoutBinding((RelativeLayout) rootView, textView);
    }
    String name = rootView.getResources().getResourceName(id);
    // When tv is absent, the message ends with a resource name of the form package:id/tv.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
