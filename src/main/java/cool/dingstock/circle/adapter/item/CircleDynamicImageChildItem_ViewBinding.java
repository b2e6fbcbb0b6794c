/*
 * Binds the single image view of a CircleDynamicImageChildItem from a root view, and unbind clears
 * it again; a second unbind throws.
 */
package cool.dingstock.circle.adapter.item;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.dingstock.appbase.imageload.SimpleImageView;
import cool.dingstock.circle.R;

public class CircleDynamicImageChildItem_ViewBinding implements Unbinder {
  private CircleDynamicImageChildItem target;

  public CircleDynamicImageChildItem_ViewBinding(CircleDynamicImageChildItem target, View source) {
    this.target = target;

    // This throws if the id is absent from source or the view is not a SimpleImageView.
    target.iv = Utils.findRequiredViewAsType(source, R.id.circle_item_dynamic_multi_image_child_iv, "field 'iv'", SimpleImageView.class);
  }

  @Override
  public void unbind() {
    CircleDynamicImageChildItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes a repeated unbind hit the exception above.
    this.target = null;

    target.iv = null;
  }
}
