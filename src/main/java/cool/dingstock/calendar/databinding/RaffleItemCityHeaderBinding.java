/*
 * Binds the raffle_item_city_header layout, which has a ConstraintLayout root and one required
 * text view. inflate produces the view tree, and bind fetches tv_header_name, throwing at once if
 * it is absent.
 */
package cool.dingstock.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.calendar.R;

public final class RaffleItemCityHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This field is filled from the view with id tv_header_name, which differs from the field's
   * name.
   */
  @NonNull
  public final TextView headerName;

  public RaffleItemCityHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView headerName) {
    this.rootView = rootView;
    this.headerName = headerName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RaffleItemCityHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RaffleItemCityHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides its layout params during inflation. The root joins parent through
    // addView, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.raffle_item_city_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RaffleItemCityHeaderBinding bind(@NonNull View rootView) {
    int id = R.id.tv_header_name;
    TextView headerName = ViewBindings.findChildViewById(rootView, id);
    if (headerName == null) {
      // The message carries the full resource name of tv_header_name rather than its int value.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new RaffleItemCityHeaderBinding((ConstraintLayout) rootView, headerName);
  }
}
