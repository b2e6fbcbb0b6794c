/*
 * Wraps the home_foot_raffle_field layout, a LinearLayout root holding one required TextView, in a
 * typed binding. Both inflate overloads lead to bind, which either finds that single view or
 * throws before any binding exists.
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

public final class HomeFootRaffleFieldBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView homeFootRaffleFieldEndTxt;

  public HomeFootRaffleFieldBinding(@NonNull LinearLayout rootView,
      @NonNull TextView homeFootRaffleFieldEndTxt) {
    this.rootView = rootView;
    this.homeFootRaffleFieldEndTxt = homeFootRaffleFieldEndTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFootRaffleFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFootRaffleFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_foot_raffle_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFootRaffleFieldBinding bind(@NonNull View rootView) {
    // A single lookup needs no labeled block: on failure, id still holds this id, and
    // getResourceName turns it into the name shown in the NullPointerException.
    int id = R.id.home_foot_raffle_field_end_txt;
    TextView homeFootRaffleFieldEndTxt = ViewBindings.findChildViewById(rootView, id);
    if (homeFootRaffleFieldEndTxt == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Casts the root to LinearLayout, so binding a view of another type throws ClassCastException
    // after the text view lookup has already passed.
    return new HomeFootRaffleFieldBinding((LinearLayout) rootView, homeFootRaffleFieldEndTxt);
  }
}
