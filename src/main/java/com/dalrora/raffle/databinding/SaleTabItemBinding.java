/*
 * Binds the sale_tab_item layout, whose root is a LinearLayout with a left view and a text view.
 * It uses the same inflate-then-bind path as the sibling bindings, and bind throws if either child
 * is absent.
 */
package com.dalrora.raffle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrora.raffle.R;

public final class SaleTabItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Resolved from R.id.left and typed as a plain View, so any view kind under that id is accepted.
   */
  @NonNull
  public final View leftView;

  @NonNull
  public final TextView textView;

  public SaleTabItemBinding(@NonNull LinearLayout rootView, @NonNull View leftView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.leftView = leftView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaleTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaleTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below so bind receives this layout's own root. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.sale_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaleTabItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.left;
      View leftView = ViewBindings.findChildViewById(rootView, id);
      if (leftView == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Reached only when both R.id.left and R.id.tv were found. The root must be a LinearLayout
      // or the cast throws a ClassCastException.
      return new SaleTabItemBinding((LinearLayout) rootView, leftView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
