/*
 * Renders one product card inside the horizontal recommendation list that RecommendComponent
 * builds. bindView loads the product image with rounded corners. It then writes the name, the
 * price range and the recommendation text straight from the bean, with no null checks on those
 * strings. updateView is empty.
 */
package cool.dingstock.price.adapter.item;

import android.widget.TextView;

import butterknife.BindView;

import cool.dingstock.appbase.imageload.SimpleImageView;
import cool.dingstock.appbase.imageload.ImageLoader;
import cool.dingstock.appbase.widget.recyclerview.item.RecyclerItem;
import cool.dingstock.appbase.widget.recyclerview.item.ItemViewHolder;
import cool.dingstock.lib_base.entity.bean.price.PriceProductBean;
import cool.dingstock.price.R;
import cool.dingstock.price.R2;

public class RecommendChildItem extends RecyclerItem<PriceProductBean> {

    @BindView(R2.id.price_item_focus_child_iv)
    SimpleImageView productIv;

    @BindView(R2.id.price_item_focus_child_title)
    TextView titleTxt;

    @BindView(R2.id.price_item_focus_child_subTitle)
    TextView subtitleTxt;

    @BindView(R2.id.price_item_focus_child_remind_txt)
    TextView remindTxt;

    public RecommendChildItem(PriceProductBean data) {
        super(data);
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.price_item_recommend_child;
    }

    @Override
    public void bindView(ItemViewHolder holder, int itemPosition, int action) {
        ImageLoader.load(getData().getImageUrl())
                .defaultPlaceholder()
                .radial(4.0F)
                .into(productIv);

        titleTxt.setText(getData().getName());
        subtitleTxt.setText(getData().getPriceRange());
        remindTxt.setText(getData().getRecommendDesc());
    }

    @Override
    public int getViewType() {
        // Returns 0; the adapter holding these cards in RecommendComponent is typed to this item
        // class alone.
        return 0;
    }

    @Override
    public void updateView(ItemViewHolder holder, int itemPosition, int action) {

    }
}
