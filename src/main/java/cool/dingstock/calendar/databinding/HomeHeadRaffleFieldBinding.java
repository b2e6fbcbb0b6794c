/*
 * Binds the home_head_raffle_field layout, a LinearLayout root with one required TextView, to a
 * typed field. Callers inflate through either overload or pass an existing root to bind, which
 * throws if the text view is absent.
 */
package cool.dingstock.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.calendar.R;

public final class HomeHeadRaffleFieldBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView homeHeadRaffleFieldTxt;

  public HomeHeadRaffleFieldBinding(@NonNull LinearLayout rootView,
      @NonNull TextView homeHeadRaffleFieldTxt) {
    this.rootView = rootView;
    this.homeHeadRaffleFieldTxt = homeHeadRaffleFieldTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeHeadRaffleFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeHeadRaffleFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left to the code below, so the inflated layout root, not the parent, is bound. A
    // true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.home_head_raffle_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeHeadRaffleFieldBinding bind(@NonNull View rootView) {
    int id = R.id.home_head_raffle_field_txt;
    TextView homeHeadRaffleFieldTxt = ViewBindings.findChildViewById(rootView, id);
    if (homeHeadRaffleFieldTxt == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Casts the root to LinearLayout, so a root of another type throws ClassCastException even
    // when the text view was found.
    return new HomeHeadRaffleFieldBinding((LinearLayout) rootView, homeHeadRaffleFieldTxt);
  }
}
