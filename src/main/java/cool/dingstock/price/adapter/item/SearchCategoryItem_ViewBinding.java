/*
 * Finds the category TextView by id under a source view, requiring it to be a TextView, and stores
 * it in SearchCategoryItem. unbind clears it.
 */
package cool.dingstock.price.adapter.item;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.dingstock.price.R;

public class SearchCategoryItem_ViewBinding implements Unbinder {
  private SearchCategoryItem target;

  public SearchCategoryItem_ViewBinding(SearchCategoryItem target, View source) {
    this.target = target;

    target.categoryTxt = Utils.findRequiredViewAsType(source, R.id.price_item_search_category_txt, "field 'categoryTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchCategoryItem target = this.target;
    // A repeated unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoryTxt = null;
  }
}
