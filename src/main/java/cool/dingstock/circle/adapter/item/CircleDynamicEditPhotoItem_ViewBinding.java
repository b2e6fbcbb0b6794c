/*
 * Finds and assigns the photo view and delete icon of a CircleDynamicEditPhotoItem inside a root
 * view, and nulls both on unbind. unbind may be called only once.
 */
package cool.dingstock.circle.adapter.item;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.dingstock.appbase.imageload.SimpleImageView;
import cool.dingstock.circle.R;

public class CircleDynamicEditPhotoItem_ViewBinding implements Unbinder {
  private CircleDynamicEditPhotoItem target;

  public CircleDynamicEditPhotoItem_ViewBinding(CircleDynamicEditPhotoItem target, View source) {
    this.target = target;

    // This throws when the id is missing or the view has the wrong type, so a layout without the
    // photo or delete view fails here rather than later.
    target.photoIv = Utils.findRequiredViewAsType(source, R.id.circle_item_dynamic_edit_photo_iv, "field 'photoIv'", SimpleImageView.class);
    target.delIv = Utils.findRequiredViewAsType(source, R.id.circle_item_dynamic_edit_photo_del_iv, "field 'delIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    CircleDynamicEditPhotoItem target = this.target;
    // Calling unbind twice throws, because target is cleared below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoIv = null;
    target.delIv = null;
  }
}
