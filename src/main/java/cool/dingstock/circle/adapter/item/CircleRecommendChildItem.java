/*
 * Renders one CircleTopicBean as a cell of the horizontal topic strip built by
 * CircleDynamicRecommendHead, showing the topic's name and its static image.
 */
package cool.dingstock.circle.adapter.item;

import android.widget.TextView;

import butterknife.BindView;

import cool.dingstock.appbase.imageload.ImageLoader;
import cool.dingstock.appbase.imageload.SimpleImageView;
import cool.dingstock.appbase.widget.recyclerview.item.ItemViewHolder;
import cool.dingstock.appbase.widget.recyclerview.item.RecyclerItem;
import cool.dingstock.lib_base.entity.bean.circle.CircleTopicBean;
import cool.dingstock.circle.R;
import cool.dingstock.circle.R2;

public class CircleRecommendChildItem extends RecyclerItem<CircleTopicBean> {

    public CircleRecommendChildItem(CircleTopicBean circleTopicBean) {
        super(circleTopicBean);
    }

    @BindView(R2.id.circle_item_dynamic_recommend_child_txt)
    TextView text;

    @BindView(R2.id.circle_item_dynamic_recommend_child_iv)
    SimpleImageView iv;

    @Override
    public int getViewType() {
        // This item has one fixed view type, since every cell uses the same layout.
        return 0;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.circle_item_dynamic_recommend_child;
    }

    @Override
    public void onSetViewsData(ItemViewHolder itemViewHolder, int position, int viewType) {
        // Both views are set on every bind, which lets a recycled cell show the new topic.
        text.setText(getData().getName());
        ImageLoader.load(getData().getStaticImageUrl()).centerCrop().roundCorner(8.0F).into(iv);
    }

    @Override
    public void onReleaseViews(ItemViewHolder itemViewHolder, int position, int viewType) {

    }

}
