/*
 * Connects MonitorChannelHead's text and image fields to their views in an inflated header and
 * nulls them on unbind, so a released header holds no view references.
 */
package cool.dingstock.monitor.adapter.head;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.dingstock.appbase.imageload.SimpleImageView;
import cool.dingstock.monitor.R;

/**
 * description   频道配置列表头部cell 对应的viewholder的butterknife绑定
 */

public class MonitorChannelHead_ViewBinding implements Unbinder {

    private MonitorChannelHead target;

    public MonitorChannelHead_ViewBinding(MonitorChannelHead target, View source) {
        this.target = target;

        // Both lookups throw if the id is absent or the view has another type. A header layout
        // missing either view therefore fails at bind time rather than later in onSetViewsData.
        target.areaTxt = Utils.findRequiredViewAsType(source, R.id.monitor_head_channel_txt, "field 'areaTxt'", TextView.class);
        target.areaIv = Utils.findRequiredViewAsType(source, R.id.monitor_head_channel_iv, "field 'areaIv'", SimpleImageView.class);
    }

    @Override
    public void unbind() {
        MonitorChannelHead target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.areaTxt = null;
        target.areaIv = null;
    }
}
