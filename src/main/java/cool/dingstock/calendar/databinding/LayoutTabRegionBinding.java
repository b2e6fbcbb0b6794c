/*
 * Binds the layout_tab_region layout, whose RelativeLayout root holds one required text view for
 * the region name. bind casts the root and looks up tv_tab_region_name. With a single lookup no
 * labelled block is needed, so the error is thrown in place.
 */
package cool.dingstock.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.calendar.R;

public final class LayoutTabRegionBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout regionLayout;

  /**
   * This field is looked up by the id tv_tab_region_name, so the field name and the layout id
   * differ.
   */
  @NonNull
  public final TextView regionNameText;

  public LayoutTabRegionBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout regionLayout, @NonNull TextView regionNameText) {
    this.rootView = rootView;
    this.regionLayout = regionLayout;
    this.regionNameText = regionNameText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTabRegionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTabRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_tab_region, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTabRegionBinding bind(@NonNull View rootView) {
    // rootView and regionLayout end up as the same RelativeLayout, because the root fills both
    // constructor slots below.
    RelativeLayout regionLayout = (RelativeLayout) rootView;

    int id = R.id.tv_tab_region_name;
    TextView regionNameText = ViewBindings.findChildViewById(rootView, id);
    if (regionNameText == null) {
      // getResourceName gives the full resource name of the missing id for the message, instead of
      // its int value.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new LayoutTabRegionBinding(regionLayout, regionLayout, regionNameText);
  }
}
