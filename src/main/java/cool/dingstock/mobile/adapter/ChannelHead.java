/*
 * Header row for a channel list, filled from a MonitorBean. The bean's icon URL is loaded as a
 * circular, center-cropped image with the default placeholder, and its name goes into the text
 * view. The iv and txt fields are set by ChannelHead_ViewBinding before onSetViewsData runs, and
 * no listeners are attached.
 */
package cool.dingstock.mobile.adapter;

import android.widget.TextView;

import butterknife.BindView;

import cool.dingstock.appbase.imageload.ImageLoader;
import cool.dingstock.appbase.imageload.SimpleImageView;
import cool.dingstock.appbase.widget.recyclerview.item.HeaderItem;
import cool.dingstock.appbase.widget.recyclerview.item.ItemViewHolder;
import cool.dalrora.appbase.entity.bean.config.MonitorBean;
import cool.dingstock.mobile.R;

/**
 * description ：列表切换的头部
 */
public class ChannelHead extends HeaderItem<MonitorBean> {
    public ChannelHead(MonitorBean bean) {
        super(bean);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.home_head_channel;
    }

    @BindView(R.id.home_head_channel_iv)
    SimpleImageView iv;
    @BindView(R.id.home_head_channel_txt)
    TextView txt;

    @Override
    public void onSetViewsListener(ItemViewHolder holder, int position, int filePosition) {

    }

    @Override
    public void onSetViewsData(ItemViewHolder holder, int position, int filePosition) {
        // The icon is reloaded on every bind, so a reused header does not keep the previous bean's
        // image.
        ImageLoader.load(getData().getIconUrl()).circle().centerCrop().defaultPlaceholder().into(iv);
        txt.setText(getData().getName());
    }

}
