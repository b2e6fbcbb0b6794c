/*
 * Links the image and check-box views of a CommonPhotoItem row by resource id, and nulls them on
 * unbind. Both lookups are required. Calling unbind a second time throws.
 */
package cool.dingstock.appbase.widget.photoselect.item;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.dingstock.appbase.R;
import cool.dingstock.appbase.imageload.SimpleImageView;

public class CommonPhotoItem_ViewBinding implements Unbinder {
  private CommonPhotoItem target;

  public CommonPhotoItem_ViewBinding(CommonPhotoItem target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.common_item_photo_iv, "field 'image'", SimpleImageView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.common_item_photo_cb, "field 'checkBox'", ImageView.class);
  }

  @Override
  public void unbind() {
    // A local holds the item so its fields can be cleared after the binding releases it.
    CommonPhotoItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.checkBox = null;
  }
}
