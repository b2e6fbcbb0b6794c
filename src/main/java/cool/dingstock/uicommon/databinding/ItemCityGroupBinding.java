/*
 * Binds the item_city_group layout: a LinearLayout root with a RecyclerView under city_rv and a
 * title text under title_tv. Both inflate overloads end in bind, which checks city_rv first and
 * then title_tv, throwing for the first one missing. The binding only holds the RecyclerView
 * reference and sets no adapter or layout manager on it.
 */
package cool.dingstock.uicommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.uicommon.R;

public final class ItemCityGroupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView cityList;

  @NonNull
  public final TextView titleText;

  public ItemCityGroupBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView cityList,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cityList = cityList;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCityGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCityGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the root is added at most once, by the
    // branch below.
    View root = inflater.inflate(R.layout.item_city_group, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCityGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked before title_tv, so if both are absent only city_rv is reported.
      id = R.id.city_rv;
      RecyclerView cityList = ViewBindings.findChildViewById(rootView, id);
      if (cityList == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the root must be a LinearLayout or the cast
      // throws.
      return new ItemCityGroupBinding((LinearLayout) rootView, cityList, titleText);
    }
    // The id left after the break picks the name; a missing title_tv gives "Missing required view
    // with ID: " plus a name of the form package:id/title_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
