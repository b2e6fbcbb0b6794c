/*
 * Holds the bottom_sheet_heavy_release layout's FrameLayout root and its single required
 * ViewPager2, whose ID is vp_heavy_raffles. inflate builds the tree and calls bind, which returns
 * the holder only if that child is found and otherwise throws naming the ID.
 */
package cool.dingstock.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cool.dingstock.calendar.R;

public final class BottomSheetHeavyReleaseBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ViewPager2 vpHeavyRaffles;

  public BottomSheetHeavyReleaseBinding(@NonNull FrameLayout rootView,
      @NonNull ViewPager2 vpHeavyRaffles) {
    this.rootView = rootView;
    this.vpHeavyRaffles = vpHeavyRaffles;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetHeavyReleaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetHeavyReleaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, only supplies layout params here; attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.bottom_sheet_heavy_release, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetHeavyReleaseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.vp_heavy_raffles;
      ViewPager2 vpHeavyRaffles = ViewBindings.findChildViewById(rootView, id);
      if (vpHeavyRaffles == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other type throws ClassCastException.
      return new BottomSheetHeavyReleaseBinding((FrameLayout) rootView, vpHeavyRaffles);
    }
    // Only a failed vp_heavy_raffles lookup can reach here, so that is always the ID named in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
