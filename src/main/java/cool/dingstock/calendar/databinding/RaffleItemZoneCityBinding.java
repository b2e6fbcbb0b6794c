/*
 * Gives typed access to a layout whose root is a single TextView. Both inflate overloads build the
 * tree from R.layout.raffle_item_zone_city and pass it to bind, which casts the root without any
 * id lookup.
 */
package cool.dingstock.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cool.dingstock.calendar.R;

public final class RaffleItemZoneCityBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView label;

  public RaffleItemZoneCityBinding(@NonNull TextView rootView, @NonNull TextView label) {
    this.rootView = rootView;
    this.label = label;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RaffleItemZoneCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RaffleItemZoneCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below, so bind always
    // receives the inflated root.
    View root = inflater.inflate(R.layout.raffle_item_zone_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RaffleItemZoneCityBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // label and rootView are the same TextView, and a root of any other type fails here with
    // ClassCastException.
    TextView label = (TextView) rootView;

    return new RaffleItemZoneCityBinding((TextView) rootView, label);
  }
}
