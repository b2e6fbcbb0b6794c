/*
 * Looks up MonitorChannelItem's name text, icon image and lock icon in an inflated cell and
 * assigns them to its fields. unbind drops all three views and the target reference. A binding
 * object can be unbound only once.
 */
package cool.dingstock.monitor.adapter.item;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.dingstock.appbase.imageload.SimpleImageView;
import cool.dingstock.appbase.widget.IconTextView;
import cool.dingstock.monitor.R;

/**
 * description   频道cell 对应的viewholder的butterknife绑定
 */

public class MonitorChannelItem_ViewBinding implements Unbinder {

    private MonitorChannelItem target;

    public MonitorChannelItem_ViewBinding(MonitorChannelItem target, View source) {
        // The target is kept only so that unbind can reach the same item later.
        this.target = target;

        target.channelTxt = Utils.findRequiredViewAsType(source, R.id.monitor_item_channel_txt, "field 'channelTxt'", TextView.class);
        target.channelIv = Utils.findRequiredViewAsType(source, R.id.monitor_item_channel_iv, "field 'channelIv'", SimpleImageView.class);
        // Each lookup throws if its view is missing or of the wrong class, naming the field in the
        // message.
        target.lockIcon = Utils.findRequiredViewAsType(source, R.id.monitor_item_channel_lock_icon, "field 'lockIcon'", IconTextView.class);
    }

    @Override
    public void unbind() {
        MonitorChannelItem target = this.target;
        if (target == null) {
            // A repeated unbind is treated as an error rather than ignored.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.channelTxt = null;
        target.channelIv = null;
        target.lockIcon = null;
    }
}
