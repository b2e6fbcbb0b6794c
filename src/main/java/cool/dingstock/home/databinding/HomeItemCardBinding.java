/*
 * Binds the home_item_card layout, whose FrameLayout root wraps one HomeCardItem, into an object
 * exposing both. Both inflate overloads end in bind. bind finds the card by id and throws a
 * NullPointerException naming the id when the card is absent.
 */
package cool.dingstock.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.home.R;
import cool.dingstock.post.widget.card.HomeCardItem;

public final class HomeItemCardBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final HomeCardItem homeCardItem;

  public HomeItemCardBinding(@NonNull FrameLayout rootView, @NonNull HomeCardItem homeCardItem) {
    this.rootView = rootView;
    this.homeCardItem = homeCardItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params, and attaching happens below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.home_item_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemCardBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.home_card_item;
      HomeCardItem homeCardItem = ViewBindings.findChildViewById(rootView, id);
      if (homeCardItem == null) {
        break missingId;
      }

      // The root must be a FrameLayout; otherwise this cast throws ClassCastException before the
      // binding exists.
      return new HomeItemCardBinding((FrameLayout) rootView, homeCardItem);
    }
    // Reached only through the break above, with id still set to home_card_item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
