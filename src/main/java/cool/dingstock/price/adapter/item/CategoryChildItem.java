/*
 * Displays one category's image and name inside CategoryComponent's horizontal category strip. The
 * strip's adapter, not this item, handles taps on these items.
 */
package cool.dingstock.price.adapter.item;

import android.widget.TextView;

import butterknife.BindView;

import cool.dingstock.appbase.imageload.SimpleImageView;
import cool.dingstock.appbase.imageload.ImageLoader;
import cool.dingstock.appbase.widget.recyclerview.item.RecyclerItem;
import cool.dingstock.appbase.widget.recyclerview.item.ItemViewHolder;
import cool.dingstock.lib_base.entity.bean.price.PriceCategoryBean;
import cool.dingstock.price.R;
import cool.dingstock.price.R2;

public class CategoryChildItem extends RecyclerItem<PriceCategoryBean> {

    @BindView(R2.id.price_item_category_child_iv)
    SimpleImageView iv;

    @BindView(R2.id.price_item_category_child_txt)
    TextView txt;

    public CategoryChildItem(PriceCategoryBean category) {
        super(category);
    }

    @Override
    public int getViewType() {
        // Uses view type 0; the strip's adapter holds only this item kind.
        return 0;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.price_item_category_child;
    }

    @Override
    public void onSetViewsData(ItemViewHolder vh, int position, int flag) {
        // No placeholder is shown while the image loads. fitCenter scales the whole image inside
        // the view without cropping.
        ImageLoader.load(getData().getImageUrl()).noPlaceholder().fitCenter().into(iv);
        txt.setText(getData().getName());
    }

    @Override
    public void onSetViews(ItemViewHolder vh, int position, int flag) {

    }
}
