/*
 * Assigns the category item's image and text fields from views found by id in its layout. A
 * missing id makes the lookup fail instead of leaving a null field. unbind nulls both fields once.
 */
package cool.dingstock.price.adapter.item;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.dingstock.appbase.imageload.SimpleImageView;
import cool.dingstock.price.R;

public class CategoryChildItem_ViewBinding implements Unbinder {
  private CategoryChildItem target;

  public CategoryChildItem_ViewBinding(CategoryChildItem target, View source) {
    this.target = target;

    target.iv = Utils.findRequiredViewAsType(source, R.id.price_item_category_child_iv, "field 'iv'", SimpleImageView.class);
    target.txt = Utils.findRequiredViewAsType(source, R.id.price_item_category_child_txt, "field 'txt'", TextView.class);
  }

  @Override
  public void unbind() {
    CategoryChildItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the exception above.
    this.target = null;

    target.iv = null;
    target.txt = null;
  }
}
