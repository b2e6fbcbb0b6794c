/*
 * Binds the parameter selector item layout, a ConstraintLayout with a background view and two text
 * views, each required and resolved by id in bind. Both inflate overloads end in bind, which
 * either returns a binding with all fields set or throws naming the first missing id.
 */
package cool.dingstock.uicommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.uicommon.R;

public final class ParameterSelectorItemLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any element carrying this id satisfies the lookup.
   */
  @NonNull
  public final View bgView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView valueTv;

  public ParameterSelectorItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgView, @NonNull TextView title, @NonNull TextView valueTv) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.title = title;
    this.valueTv = valueTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParameterSelectorItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParameterSelectorItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the item root; attaching happens afterwards by
    // addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.parameter_selector_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParameterSelectorItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup so that, if this view is absent, the error path reports this
      // id.
      id = R.id.bg_v;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.value_tv;
      TextView valueTv = ViewBindings.findChildViewById(rootView, id);
      if (valueTv == null) {
        break missingId;
      }

      // Reached only when all three lookups returned views; the root cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ParameterSelectorItemLayoutBinding((ConstraintLayout) rootView, bgView, title,
          valueTv);
    }
    // Resolves the failing id to its resource name for the thrown NullPointerException; for
    // example, a layout lacking value_tv but having the other two reports a name ending in
    // id/value_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
