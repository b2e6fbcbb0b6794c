/*
 * Shows one circle channel in a recycler list: its image, its name and its description, all read
 * from the CircleTopicBean given to the constructor. The list framework asks getLayoutId for the
 * layout to inflate and then calls onSetViewsData to fill the bound views. The three view fields
 * are filled by CircleChannelItem_ViewBinding, so they are null until that binding has run.
 */
package cool.dingstock.circle.adapter.item;

import android.widget.TextView;

import butterknife.BindView;

import cool.dingstock.appbase.imageload.ImageLoader;
import cool.dingstock.appbase.imageload.SimpleImageView;
import cool.dingstock.appbase.widget.MarqueeText;
import cool.dingstock.appbase.widget.recyclerview.item.ItemViewHolder;
import cool.dingstock.appbase.widget.recyclerview.item.RecyclerItem;
import cool.dingstock.circle.R;
import cool.dingstock.circle.R2;
import cool.dingstock.lib_base.entity.bean.circle.CircleTopicBean;

/**
 * 圈子频道条目：图片、名称和描述
 */
public class CircleChannelItem extends RecyclerItem<CircleTopicBean> {
    
    /**
     * The annotations use R2 ids, which are compile-time constants, while the binding class looks
     * the same views up by their R ids.
     */
    @BindView(R2.id.circle_item_channel_title_txt)
    TextView titleTxt;

    @BindView(R2.id.circle_item_channel_subtitle_txt)
    MarqueeText subTitleTxt;

    @BindView(R2.id.circle_item_channel_iv)
    SimpleImageView iv;

    public CircleChannelItem(CircleTopicBean data) {
        super(data);
    }

    @Override
    public int getLayoutId(int itemType) {
        return R.layout.circle_item_channel;
    }

    @Override
    public void onReleaseViews(ItemViewHolder holder, int fastIndex, int subIndex) {

    }

    @Override
    public void onSetViewsData(ItemViewHolder holder, int fastIndex, int subIndex) {
        // The image is requested as a bitmap with 8.0 rounded corners filled in the common
        // activity background color, then centre-cropped into iv.
        ImageLoader.loadUrl(getData().getImageUrl()).asBitmap().roundCornerWithColor(8.0F, getColor(R.color.common_activity_bg)).centerCrop().into(iv);
        titleTxt.setText(getData().getName());
        subTitleTxt.setText(getData().getDesc());
    }

    @Override
    public int getViewType() {
        // Returns 0, the same view type that CircleDynamicImageChildItem returns.
        return 0;
    }
}
