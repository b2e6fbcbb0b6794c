/*
 * Connects MineRegionTextItem's text field to its TextView by id, requiring the view to be
 * present. It nulls the field on unbind, and a repeated unbind throws.
 */
package cool.dingstock.mine.adapter.item;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.dingstock.mine.R;

public class MineRegionTextItem_ViewBinding implements Unbinder {
  private MineRegionTextItem target;

  public MineRegionTextItem_ViewBinding(MineRegionTextItem target, View source) {
    this.target = target;

    target.text = Utils.findRequiredViewAsType(source, R.id.mine_item_region_text, "field 'text'", TextView.class);
  }

  @Override
  public void unbind() {
    MineRegionTextItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target is what makes the check above fail on any later unbind.
    this.target = null;

    target.text = null;
  }
}
