/*
 * Connects MineRegionAreaItem's areaText field to its TextView by id, failing if the view is
 * missing. It nulls the field on unbind, and a repeated unbind throws.
 */
package cool.dingstock.mine.adapter.item;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.dingstock.mine.R;

public class MineRegionAreaItem_ViewBinding implements Unbinder {
  private MineRegionAreaItem target;

  public MineRegionAreaItem_ViewBinding(MineRegionAreaItem target, View source) {
    this.target = target;

    target.areaText = Utils.findRequiredViewAsType(source, R.id.mine_item_region_area_txt, "field 'areaText'", TextView.class);
  }

  @Override
  public void unbind() {
    MineRegionAreaItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target here makes the null check above reject a second unbind.
    this.target = null;

    target.areaText = null;
  }
}
