/*
 * Wraps a HomeProduct in a list row and hands all display to one ProductView, which receives the
 * product together with the fixed string "home" on every bind.
 */
package cool.dingstock.home.adapter.item;

import butterknife.BindView;

import cool.dingstock.appbase.widget.ProductView;
import cool.dingstock.appbase.widget.recyclerview.item.ItemViewHolder;
import cool.dingstock.appbase.widget.recyclerview.item.RecyclerItem;
import cool.dingstock.home.R;
import cool.dingstock.home.R2;
import cool.dingstock.lib_base.entity.bean.home.HomeProduct;

public class HomeProductItem extends RecyclerItem<HomeProduct> {

    @BindView(R2.id.home_item_product_view)
    ProductView productView;

    public HomeProductItem(HomeProduct data) {
        super(data);
    }

    @Override
    public int getLayoutId(int type) {
        return R.layout.home_item_product;
    }

    @Override
    public void prepareViewHolder(ItemViewHolder viewHolder, int actionType, int layoutType) {

    }

    @Override
    public void bindViewHolder(ItemViewHolder viewHolder, int actionType, int layoutType) {
        // The row's content is left entirely to ProductView; this item only passes it the current
        // product on each bind, including after recycling.
        productView.setData("home",getData());
    }

    @Override
    public int getItemViewType() {
        return 0;
    }
}
