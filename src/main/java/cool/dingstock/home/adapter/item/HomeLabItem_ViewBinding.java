/*
 * Assigns the image, title and subtitle views of a HomeLabItem from their ids in the given root,
 * and clears them on unbind. HomeLabItem.bindView uses all three fields, so it can only run while
 * they are bound.
 */
package cool.dingstock.home.adapter.item;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.dingstock.appbase.imageload.SimpleImageView;
import cool.dingstock.home.R;

public class HomeLabItem_ViewBinding implements Unbinder {
  private HomeLabItem target;

  public HomeLabItem_ViewBinding(HomeLabItem target, View source) {
    this.target = target;

    // Fails at once, with the quoted field name, if the id is missing or the view has another
    // type.
    target.iv = Utils.findRequiredViewAsType(source, R.id.home_item_lab_iv, "field 'iv'", SimpleImageView.class);
    target.txt = Utils.findRequiredViewAsType(source, R.id.home_item_lab_txt, "field 'txt'", TextView.class);
    target.subtitleTxt = Utils.findRequiredViewAsType(source, R.id.home_item_lab_subtitle_txt, "field 'subtitleTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeLabItem target = this.target;
    // Throws when the binding was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.txt = null;
    target.subtitleTxt = null;
  }
}
