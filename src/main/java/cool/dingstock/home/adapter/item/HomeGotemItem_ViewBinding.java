/*
 * Sets the image field of a HomeGotemItem from the view with the matching id inside the given root
 * view. unbind nulls that field and the target reference.
 */
package cool.dingstock.home.adapter.item;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.dingstock.appbase.imageload.SimpleImageView;
import cool.dingstock.home.R;

public class HomeGotemItem_ViewBinding implements Unbinder {
  private HomeGotemItem target;

  public HomeGotemItem_ViewBinding(HomeGotemItem target, View source) {
    this.target = target;

    // Throws if the id is absent, or if the view found is not a SimpleImageView.
    target.iv = Utils.findRequiredViewAsType(source, R.id.home_item_gotem_iv, "field 'iv'", SimpleImageView.class);
  }

  @Override
  public void unbind() {
    HomeGotemItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind fail the null check above.
    this.target = null;

    target.iv = null;
  }
}
