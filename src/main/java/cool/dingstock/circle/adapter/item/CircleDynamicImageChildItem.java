/*
 * Shows one image out of a post's multi-image group, loading the URL from its CircleImageBean into
 * a single view. The iv field is assigned by CircleDynamicImageChildItem_ViewBinding before
 * onSetViewsData uses it.
 */
package cool.dingstock.circle.adapter.item;

import butterknife.BindView;

import cool.dingstock.appbase.imageload.ImageLoader;
import cool.dingstock.appbase.imageload.SimpleImageView;
import cool.dingstock.appbase.widget.recyclerview.item.ItemViewHolder;
import cool.dingstock.appbase.widget.recyclerview.item.RecyclerItem;
import cool.dingstock.circle.R;
import cool.dingstock.circle.R2;
import cool.dingstock.appbase.entity.bean.circle.CircleImageBean;

/**
 * 圈子多张图中的单张图片
 */
public class CircleDynamicImageChildItem extends RecyclerItem<CircleImageBean> {
    
    @BindView(R2.id.circle_item_dynamic_multi_image_child_iv)
    SimpleImageView iv;

    public CircleDynamicImageChildItem(CircleImageBean data) {
        super(data);
    }

    @Override
    public int getLayoutId(int itemType) {
        return R.layout.circle_legacy_item_dynamic_multi_image_child;
    }

    @Override
    public void onReleaseViews(ItemViewHolder holder, int fastIndex, int subIndex) {

    }

    @Override
    public void onSetViewsData(ItemViewHolder holder, int fastIndex, int subIndex) {
        // The remote image is centre-cropped with 8.0 rounded corners, and unlike
        // CircleChannelItem it gets no background fill color.
        ImageLoader.loadUrl(getData().getUrl()).centerCrop().roundCorner(8.0F).into(iv);
    }

    @Override
    public int getViewType() {
        // View type 0 is shared with CircleChannelItem.
        return 0;
    }
}
