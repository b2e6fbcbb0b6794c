/*
 * Binds the raffle_fragment_zone_edit layout: a FrameLayout root holding a ViewPager2 and the two
 * text views tv_inside and tv_outside. inflate hands the new root to bind. bind resolves the pager
 * first, then the two texts, and either returns a fully populated binding or throws, naming the
 * first id it could not find.
 */
package cool.dingstock.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cool.dingstock.calendar.R;

public final class RaffleFragmentZoneEditBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ViewPager2 raffleZoneVp;

  @NonNull
  public final TextView tvInside;

  @NonNull
  public final TextView tvOutside;

  public RaffleFragmentZoneEditBinding(@NonNull FrameLayout rootView,
      @NonNull ViewPager2 raffleZoneVp, @NonNull TextView tvInside, @NonNull TextView tvOutside) {
    this.rootView = rootView;
    this.raffleZoneVp = raffleZoneVp;
    this.tvInside = tvInside;
    this.tvOutside = tvOutside;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RaffleFragmentZoneEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RaffleFragmentZoneEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params
    // from parent. addView then attaches the root only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.raffle_fragment_zone_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RaffleFragmentZoneEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Failed lookups break out here with id unchanged. For example, if the pager and tv_inside
    // were found but tv_outside is missing, the error reports tv_outside.
    missingId: {
      id = R.id.raffle_zone_vp;
      ViewPager2 raffleZoneVp = ViewBindings.findChildViewById(rootView, id);
      if (raffleZoneVp == null) {
        break missingId;
      }

      id = R.id.tv_inside;
      TextView tvInside = ViewBindings.findChildViewById(rootView, id);
      if (tvInside == null) {
        break missingId;
      }

      id = R.id.tv_outside;
      TextView tvOutside = ViewBindings.findChildViewById(rootView, id);
      if (tvOutside == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all three children are found, so a root of
      // another type shows up as a ClassCastException at this point.
      return new RaffleFragmentZoneEditBinding((FrameLayout) rootView, raffleZoneVp, tvInside,
          tvOutside);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
