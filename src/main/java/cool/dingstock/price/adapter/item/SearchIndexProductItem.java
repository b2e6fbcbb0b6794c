/*
 * Renders one product tile with its name and an image sized to be square. bindView posts a resize
 * of the image, then sets the name and starts a centre-cropped image load. Because of the posted
 * resize, the image's height follows its measured width.
 */
package cool.dingstock.price.adapter.item;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import cool.dingstock.appbase.imageload.SimpleImageView;
import cool.dingstock.appbase.imageload.ImageLoader;
import cool.dingstock.appbase.widget.recyclerview.item.RecyclerItem;
import cool.dingstock.appbase.widget.recyclerview.item.ItemViewHolder;
import cool.dingstock.lib_base.entity.bean.home.HomeProduct;
import cool.dingstock.price.R;
import cool.dingstock.price.R2;

public class SearchIndexProductItem extends RecyclerItem<HomeProduct> {
    @BindView(R2.id.price_item_search_index_product_name)
    TextView nameTxt;

    @BindView(R2.id.price_item_search_index_product_iv)
    SimpleImageView iv;

    public SearchIndexProductItem(HomeProduct data) {
        super(data);
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.price_item_search_index_product;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public void bindView(ItemViewHolder holder, int itemPosition, int action) {
        // Make the image square once its width is known
        iv.post(() -> {
            ViewGroup.LayoutParams layoutParams = iv.getLayoutParams();
            // The resize runs later from the view's message queue, not inside bindView, because
            // getWidth reads 0 for a view not laid out yet; for example, a 180 px wide image gets
            // a height of 180 px.
            layoutParams.height = iv.getWidth();

            iv.setLayoutParams(layoutParams);
        });

        nameTxt.setText(getData().getName());
        ImageLoader.load(getData().getImageUrl())
                .defaultPlaceholder()
                .centerCrop()
                .into(iv);

    }

    @Override
    public void updateView(ItemViewHolder holder, int itemPosition, int action) {

    }
}
