/*
 * Connects MineRegionImageItem's label TextView and icon SimpleImageView to their views by id,
 * requiring both to exist with those types. On unbind it drops the target and nulls both fields,
 * and a second unbind throws IllegalStateException.
 */
package cool.dingstock.mine.adapter.item;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.dingstock.appbase.imageload.SimpleImageView;
import cool.dingstock.mine.R;

public class MineRegionImageItem_ViewBinding implements Unbinder {
  private MineRegionImageItem target;

  public MineRegionImageItem_ViewBinding(MineRegionImageItem target, View source) {
    this.target = target;

    target.text = Utils.findRequiredViewAsType(source, R.id.mine_item_region_image_txt, "field 'text'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.mine_item_region_image, "field 'image'", SimpleImageView.class);
  }

  @Override
  public void unbind() {
    MineRegionImageItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, which is how the guard detects the repeated call.
    this.target = null;

    target.text = null;
    target.image = null;
  }
}
