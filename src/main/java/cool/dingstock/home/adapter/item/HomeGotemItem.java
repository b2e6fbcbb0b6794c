/*
 * Binds a HomeGotemBean to a list row backed by HomeItemGotemBinding, whose only data step loads
 * the bean's image URL into the row's image view through GlideHelper.
 */
package cool.dingstock.home.adapter.item;

import cool.dingstock.appbase.entity.bean.home.HomeGotemBean;
import cool.dingstock.appbase.imageload.GlideHelper;
import cool.dingstock.appbase.widget.recyclerview.item.BaseItem;
import cool.dingstock.appbase.widget.recyclerview.item.BaseViewHolder;
import cool.dingstock.home.databinding.HomeItemGotemBinding;

public class HomeGotemItem extends BaseItem<HomeGotemBean, HomeItemGotemBinding> {

    public HomeGotemItem(HomeGotemBean bean) {
        super(bean);
    }

    /**
     * Every HomeGotemItem reports the same view type, 0, so the list cannot tell two of these
     * items apart by type.
     */
    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public void onReleaseViews(BaseViewHolder holder, int position, int totalCount) {

    }

    @Override
    public void onSetViewsData(BaseViewHolder holder, int position, int totalCount) {
        // Only the bean's image URL is used; no other field of it reaches the view.
        GlideHelper.INSTANCE.loadImage(
            getData().getImageUrl(),
            binding.homeItemGotemIv,
            getContext(),
            0.0F
        );
    }
}
