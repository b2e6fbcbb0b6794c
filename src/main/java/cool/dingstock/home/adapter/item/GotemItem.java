/*
 * Recycler list item that shows one HomeGotemBean as a single image. getLayoutId supplies the
 * layout, and on every bind the bean's image URL is loaded into the binding's image view through
 * ImageLoader2.
 */
package cool.dingstock.home.adapter.item;

import cool.dingstock.appbase.entity.bean.home.HomeGotemBean;
import cool.dingstock.appbase.widget.recyclerview.item.BaseItem;
import cool.dingstock.appbase.widget.recyclerview.item.BaseViewHolder;
import cool.dingstock.home.R;
import cool.dingstock.home.databinding.HomeItemGotemBinding;

import cool.dingstock.appbase.imageload.GlideHelper;

public class GotemItem extends BaseItem<HomeGotemBean, HomeItemGotemBinding> {
    public GotemItem(HomeGotemBean bean) {
        super(bean);
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public void onBindPrepare(BaseViewHolder holder, int i, int itemCount) {
    }

    @Override
    public void onBindItem(BaseViewHolder holder, int i, int itemCount) {
        // The image reloads on each bind, so a recycled view gets this item's image instead of
        // keeping the previous one.
        GlideHelper.INSTANCE.loadImage(getData().getImageUrl(), binding.homeItemGotemIv, getContext(), 0f);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.home_item_gotem;
    }
}
