/*
 * Binds the marker row's three text views (platform name, highest value and lowest value) to the
 * item's fields by id. It fails at bind time if any view is missing or of another type, and nulls
 * all three fields on unbind.
 */
package cool.dingstock.price.adapter.item;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.dingstock.price.R;

public class MarkerItem_ViewBinding implements Unbinder {
  private MarkerItem target;

  public MarkerItem_ViewBinding(MarkerItem target, View source) {
    this.target = target;

    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.price_item_marker_name, "field 'nameTxt'", TextView.class);
    target.highestTxt = Utils.findRequiredViewAsType(source, R.id.price_item_marker_highest, "field 'highestTxt'", TextView.class);
    target.lowestTxt = Utils.findRequiredViewAsType(source, R.id.price_item_marker_lowest, "field 'lowestTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    MarkerItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw.
    this.target = null;

    target.nameTxt = null;
    target.highestTxt = null;
    target.lowestTxt = null;
  }
}
