/*
 * Binds the bag_good_bg_item layout, a ConstraintLayout that holds one required child,
 * view_good_empty. inflate creates the layout and passes it to bind, which either returns the
 * binding or throws a NullPointerException naming the missing ID.
 */
package cool.dingstock.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.box.R;

public final class BagGoodBgItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View viewGoodEmpty;

  private BagGoodBgItemBinding(@NonNull ConstraintLayout rootView, @NonNull View viewGoodEmpty) {
    this.rootView = rootView;
    this.viewGoodEmpty = viewGoodEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BagGoodBgItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BagGoodBgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching and added afterwards, so bind gets the item itself
    // rather than parent.
    View root = inflater.inflate(R.layout.bag_good_bg_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BagGoodBgItemBinding bind(@NonNull View rootView) {
    // With only one required child, the check needs no labeled block. A missing view_good_empty
    // throws right here.
    int id = R.id.view_good_empty;
    View viewGoodEmpty = ViewBindings.findChildViewById(rootView, id);
    if (viewGoodEmpty == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast, not looked up, so its outermost element must be a ConstraintLayout.
    return new BagGoodBgItemBinding((ConstraintLayout) rootView, viewGoodEmpty);
  }
}
