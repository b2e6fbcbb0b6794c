/*
 * Looks up SearchIndexProductItem's name TextView and image SimpleImageView by id under a source
 * view, each required with its type. unbind clears both fields.
 */
package cool.dingstock.price.adapter.item;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.dingstock.appbase.imageload.SimpleImageView;
import cool.dingstock.price.R;

public class SearchIndexProductItem_ViewBinding implements Unbinder {
  private SearchIndexProductItem target;

  public SearchIndexProductItem_ViewBinding(SearchIndexProductItem target, View source) {
    this.target = target;

    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.price_item_search_index_product_name, "field 'nameTxt'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.price_item_search_index_product_iv, "field 'iv'", SimpleImageView.class);
  }

  @Override
  public void unbind() {
    SearchIndexProductItem target = this.target;
    // Unbind is one-shot; a second call throws once target has been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTxt = null;
    target.iv = null;
  }
}
