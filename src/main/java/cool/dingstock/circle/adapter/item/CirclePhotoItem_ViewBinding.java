/*
 * Finds the five views of a CirclePhotoItem row by id in the given root view and assigns them to
 * the item's package-visible fields so onSetViewsData can use them. unbind sets them to null again
 * so the item stops holding the row's views.
 */
package cool.dingstock.circle.adapter.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.dingstock.appbase.imageload.SimpleImageView;
import cool.dingstock.circle.R;

public class CirclePhotoItem_ViewBinding implements Unbinder {
  private CirclePhotoItem target;

  public CirclePhotoItem_ViewBinding(CirclePhotoItem target, View source) {
    this.target = target;

    target.identifyTxt = Utils.findRequiredViewAsType(source, R.id.circle_item_identify_txt, "field 'identifyTxt'", TextView.class);
    target.identifyIv = Utils.findRequiredViewAsType(source, R.id.circle_item_identify_iv, "field 'identifyIv'", ImageView.class);
    target.delIv = Utils.findRequiredViewAsType(source, R.id.circle_item_identify_photo_del_iv, "field 'delIv'", ImageView.class);
    // The lookup requires a SimpleImageView here, the type the item passes to ImageLoader.
    target.photoIv = Utils.findRequiredViewAsType(source, R.id.circle_item_identify_photo_iv, "field 'photoIv'", SimpleImageView.class);
    target.selectIv = Utils.findRequiredViewAsType(source, R.id.circle_item_identify_select_iv, "field 'selectIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    CirclePhotoItem target = this.target;
    // Calling unbind twice fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.identifyTxt = null;
    target.identifyIv = null;
    target.delIv = null;
    target.photoIv = null;
    target.selectIv = null;
  }
}
