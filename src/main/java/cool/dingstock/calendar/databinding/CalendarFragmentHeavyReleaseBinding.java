/*
 * Binds the calendar_fragment_heavy_release layout: a LinearLayout root holding a
 * BottomSheetLayout and a RecyclerView, both required. inflate creates the tree and passes it to
 * bind. bind looks up layout_bottom, then rv_top_release, and builds the holder only when both
 * exist, otherwise throwing with the first missing ID.
 */
package cool.dingstock.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.calendar.R;
import cool.dingstock.uikit.bottomsheet.BottomSheetLayout;

public final class CalendarFragmentHeavyReleaseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BottomSheetLayout layoutBottom;

  @NonNull
  public final RecyclerView rvTopRelease;

  public CalendarFragmentHeavyReleaseBinding(@NonNull LinearLayout rootView,
      @NonNull BottomSheetLayout layoutBottom, @NonNull RecyclerView rvTopRelease) {
    this.rootView = rootView;
    this.layoutBottom = layoutBottom;
    this.rvTopRelease = rvTopRelease;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarFragmentHeavyReleaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarFragmentHeavyReleaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Root layout params come from parent if one is given; attaching is separate and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.calendar_fragment_heavy_release, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarFragmentHeavyReleaseBinding bind(@NonNull View rootView) {
    int id;
    // Order decides the error: if layout_bottom is missing, id stays R.id.layout_bottom and
    // rv_top_release is never searched, even if it is also absent.
    missingId: {
      id = R.id.layout_bottom;
      BottomSheetLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.rv_top_release;
      RecyclerView rvTopRelease = ViewBindings.findChildViewById(rootView, id);
      if (rvTopRelease == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the view passed to bind is a LinearLayout.
      return new CalendarFragmentHeavyReleaseBinding((LinearLayout) rootView, layoutBottom,
          rvTopRelease);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
