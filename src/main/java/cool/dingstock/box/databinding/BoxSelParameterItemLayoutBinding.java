/*
 * Binds the box_sel_parameter_item_layout layout: a ConstraintLayout root with a hint
 * LinearLayout, a hint TextView, a FlexboxLayout and a name TextView. Both inflate overloads end
 * in bind. bind resolves the four children by ID in that order and either returns a complete
 * binding or throws, naming the first absent child.
 */
package cool.dingstock.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import cool.dingstock.box.R;

public final class BoxSelParameterItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout hintLayer;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final FlexboxLayout followLayout;

  @NonNull
  public final TextView nameText;

  private BoxSelParameterItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout hintLayer, @NonNull TextView hintText,
      @NonNull FlexboxLayout followLayout, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.hintLayer = hintLayer;
    this.hintText = hintText;
    this.followLayout = followLayout;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoxSelParameterItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoxSelParameterItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attach false yields parent-based layout params without adding the view;
    // the separate addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.box_sel_parameter_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoxSelParameterItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.hint_layer;
      LinearLayout hintLayer = ViewBindings.findChildViewById(rootView, id);
      if (hintLayer == null) {
        break missingId;
      }

      id = R.id.hint_tv;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.history_follow_layout;
      // The generic lookup casts the found view to FlexboxLayout at assignment. A view with
      // history_follow_layout of another type therefore fails with ClassCastException rather than
      // with the missing-view error.
      FlexboxLayout followLayout = ViewBindings.findChildViewById(rootView, id);
      if (followLayout == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      return new BoxSelParameterItemLayoutBinding((ConstraintLayout) rootView, hintLayer, hintText,
          followLayout, nameText);
    }
    // Only the first missing ID is reported: with hint_tv and name_tv both absent, the message
    // names hint_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
