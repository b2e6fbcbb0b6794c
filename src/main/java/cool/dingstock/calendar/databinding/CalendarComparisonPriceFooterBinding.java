/*
 * Wraps the calendar_comparison_price_footer layout, whose LinearLayoutCompat root is the only
 * view held. There are no child lookups, so bind only checks for null and casts.
 */
package cool.dingstock.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import cool.dingstock.calendar.R;

public final class CalendarComparisonPriceFooterBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  public CalendarComparisonPriceFooterBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarComparisonPriceFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarComparisonPriceFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to parent only when attachToParent is true, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.calendar_comparison_price_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarComparisonPriceFooterBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would yield a binding whose
    // getRoot returns null; the message is just "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CalendarComparisonPriceFooterBinding((LinearLayoutCompat) rootView);
  }
}
