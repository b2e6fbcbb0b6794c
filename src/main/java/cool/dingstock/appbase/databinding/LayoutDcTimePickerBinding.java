/*
 * Ties the layout_dc_time_picker layout, a LinearLayout holding a WheelView with id
 * np_datetime_year, to typed fields. bind is the single path to an instance and throws naming
 * np_datetime_year if that view is absent.
 */
package cool.dingstock.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.appbase.R;
import cool.dingstock.uikit.filter.wheel.WheelView;

public final class LayoutDcTimePickerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Must be a WheelView or subclass; a view of another class with this id fails with
   * ClassCastException in bind.
   */
  @NonNull
  public final WheelView npDatetimeYear;

  public LayoutDcTimePickerBinding(@NonNull LinearLayout rootView,
      @NonNull WheelView npDatetimeYear) {
    this.rootView = rootView;
    this.npDatetimeYear = npDatetimeYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDcTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDcTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root rather than the
    // parent; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_dc_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDcTimePickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.np_datetime_year;
      WheelView npDatetimeYear = ViewBindings.findChildViewById(rootView, id);
      if (npDatetimeYear == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new LayoutDcTimePickerBinding((LinearLayout) rootView, npDatetimeYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
