/*
 * Links the cover image, name and size views of a CommonDirItem row by resource id, and nulls them
 * on unbind. Each lookup is required, and a second unbind throws because the stored target is
 * already cleared.
 */
package cool.dingstock.appbase.widget.photoselect.item;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.dingstock.appbase.R;
import cool.dingstock.appbase.imageload.SimpleImageView;

public class CommonDirItem_ViewBinding implements Unbinder {
  private CommonDirItem target;

  public CommonDirItem_ViewBinding(CommonDirItem target, View source) {
    this.target = target;

    target.iv = Utils.findRequiredViewAsType(source, R.id.common_item_photo_select_dir_iv, "field 'iv'", SimpleImageView.class);
    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.common_item_photo_select_dir_name, "field 'nameTxt'", TextView.class);
    target.sizeTxt = Utils.findRequiredViewAsType(source, R.id.common_item_photo_select_dir_size, "field 'sizeTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    // The item is held in a local so its fields can be nulled after the binding drops it.
    CommonDirItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.nameTxt = null;
    target.sizeTxt = null;
  }
}
