/*
 * Wires the category component's four views from its inflated layout by id: the brand tab
 * indicator, the category list, the all-categories icon and the layer that hosts the loading
 * overlay. unbind releases them. Each lookup also checks the view's type, so a wrong widget in the
 * layout fails at bind time.
 */
package cool.dingstock.price.adapter.item;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.dingstock.price.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CategoryComponent_ViewBinding implements Unbinder {
  private CategoryComponent target;

  public CategoryComponent_ViewBinding(CategoryComponent target, View source) {
    this.target = target;

    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.price_component_category_tab, "field 'magicIndicator'", MagicIndicator.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.price_category_rv, "field 'rv'", RecyclerView.class);
    target.allIv = Utils.findRequiredViewAsType(source, R.id.price_category_all_iv, "field 'allIv'", ImageView.class);
    target.categoryLayer = Utils.findRequiredViewAsType(source, R.id.price_category_layer, "field 'categoryLayer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CategoryComponent target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind throws.
    this.target = null;

    target.magicIndicator = null;
    target.rv = null;
    target.allIv = null;
    target.categoryLayer = null;
  }
}
