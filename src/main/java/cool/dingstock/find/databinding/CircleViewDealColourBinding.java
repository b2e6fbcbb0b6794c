/*
 * Binds the circle_view_deal_colour layout, a RelativeLayout root with an IconTextView from
 * appbase and a TextView, into final fields. inflate creates the tree, and bind resolves the two
 * children in order, throwing with the first missing id.
 */
package cool.dingstock.find.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.appbase.widget.IconTextView;
import cool.dingstock.find.R;

public final class CircleViewDealColourBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final IconTextView colourNextIcon;

  @NonNull
  public final TextView colourTxt;

  public CircleViewDealColourBinding(@NonNull RelativeLayout rootView,
      @NonNull IconTextView colourNextIcon, @NonNull TextView colourTxt) {
    this.rootView = rootView;
    this.colourNextIcon = colourNextIcon;
    this.colourTxt = colourTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleViewDealColourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleViewDealColourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflating rather than passed in, so the returned view is
    // always the layout's own root. A true flag with a null parent fails in addView.
    View root = inflater.inflate(R.layout.circle_view_deal_colour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleViewDealColourBinding bind(@NonNull View rootView) {
    // On a missing view, id holds that view's id when the block is left.
    int id;
    missingId: {
      // The icon is looked up first, so if both children are missing the message names
      // circle_view_deal_colour_next_icon.
      id = R.id.circle_view_deal_colour_next_icon;
      IconTextView colourNextIcon = ViewBindings.findChildViewById(rootView, id);
      if (colourNextIcon == null) {
        break missingId;
      }

      id = R.id.circle_view_deal_colour_txt;
      TextView colourTxt = ViewBindings.findChildViewById(rootView, id);
      if (colourTxt == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after both ids have
      // been found.
      return new CircleViewDealColourBinding((RelativeLayout) rootView, colourNextIcon, colourTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
