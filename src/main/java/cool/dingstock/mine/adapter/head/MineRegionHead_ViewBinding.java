/*
 * Connects MineRegionHead's headText field to its view by id, requiring a TextView to be present.
 * It nulls that field on unbind, and a second unbind throws.
 */
package cool.dingstock.mine.adapter.head;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.dingstock.mine.R;

public class MineRegionHead_ViewBinding implements Unbinder {
  private MineRegionHead target;

  public MineRegionHead_ViewBinding(MineRegionHead target, View source) {
    this.target = target;

    target.headText = Utils.findRequiredViewAsType(source, R.id.mine_head_region_txt, "field 'headText'", TextView.class);
  }

  @Override
  public void unbind() {
    MineRegionHead target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes the guard above reject later calls.
    this.target = null;

    target.headText = null;
  }
}
