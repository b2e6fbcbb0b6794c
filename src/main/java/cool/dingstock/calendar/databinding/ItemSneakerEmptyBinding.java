/*
 * Wraps the item_sneaker_empty layout, whose root is a CardView with no child views bound, so the
 * binding holds only the root.
 */
package cool.dingstock.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import cool.dingstock.calendar.R;

public final class ItemSneakerEmptyBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  public ItemSneakerEmptyBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSneakerEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSneakerEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sneaker_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSneakerEmptyBinding bind(@NonNull View rootView) {
    // There are no child lookups that can fail, so the only check is on rootView itself. It throws
    // a NullPointerException naming the parameter instead of a missing-id message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than CardView fails this cast.
    return new ItemSneakerEmptyBinding((CardView) rootView);
  }
}
