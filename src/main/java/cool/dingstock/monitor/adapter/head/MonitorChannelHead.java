/*
 * Header row for the channel configuration list, driven by a pair of strings. The first string is
 * shown as text, and the second is loaded as a circular, center-cropped image. Unlike ChannelHead
 * it sets no default placeholder, and no listeners are attached.
 */
package cool.dingstock.monitor.adapter.head;

import android.util.Pair;
import android.widget.TextView;

import butterknife.BindView;

import cool.dingstock.appbase.imageload.ImageLoader;
import cool.dingstock.appbase.imageload.SimpleImageView;
import cool.dingstock.appbase.widget.recyclerview.item.HeaderItem;
import cool.dingstock.appbase.widget.recyclerview.item.ItemViewHolder;
import cool.dingstock.monitor.R;
import cool.dingstock.monitor.R2;

public class MonitorChannelHead extends HeaderItem<Pair<String,String>> {
    public MonitorChannelHead(Pair<String, String> bean) {
        super(bean);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.monitor_head_channel;
    }

    @Override
    public void onSetViewsListener(ItemViewHolder holder, int position, int filePosition) {

    }

    @BindView(R2.id.monitor_head_channel_txt)
    TextView areaTxt;

    @BindView(R2.id.monitor_head_channel_iv)
    SimpleImageView areaIv;

    @Override
    public void onSetViewsData(ItemViewHolder holder, int position, int filePosition) {
        // The second value of the pair must hold the image address, since the pair carries nothing
        // else.
        ImageLoader.load(getData().second).circle().centerCrop().into(areaIv);
        areaTxt.setText(getData().first);
    }
}
