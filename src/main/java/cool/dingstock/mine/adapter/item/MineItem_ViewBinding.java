/*
 * Connects MineItem's name TextView and icon SimpleImageView to their views by id, requiring both
 * to exist with those types. On unbind it drops the target and nulls both fields, and a repeated
 * unbind throws.
 */
package cool.dingstock.mine.adapter.item;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.dingstock.appbase.imageload.SimpleImageView;
import cool.dingstock.mine.R;

public class MineItem_ViewBinding implements Unbinder {
  private MineItem target;

  public MineItem_ViewBinding(MineItem target, View source) {
    this.target = target;

    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.mine_item_index_name_txt, "field 'nameTxt'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.mine_item_index_iv, "field 'iv'", SimpleImageView.class);
  }

  @Override
  public void unbind() {
    MineItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target here is what lets the check above detect a double unbind.
    this.target = null;

    target.nameTxt = null;
    target.iv = null;
  }
}
