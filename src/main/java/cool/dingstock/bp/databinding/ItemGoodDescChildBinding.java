/*
 * Binds the item_good_desc_child layout, whose root is itself a single TextView, so bind does no
 * child lookups and only wraps the root.
 */
package cool.dingstock.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cool.dingstock.bp.R;

public final class ItemGoodDescChildBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public ItemGoodDescChildBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodDescChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodDescChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_good_desc_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodDescChildBinding bind(@NonNull View rootView) {
    // Rejects null with a NullPointerException whose message is just 'rootView', unlike the
    // missing-ID errors of bindings that have child views.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException for any root other than a TextView.
    return new ItemGoodDescChildBinding((TextView) rootView);
  }
}
