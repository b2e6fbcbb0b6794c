/*
 * Binds MonitorAreaItem's label text view from the monitor_item_area layout and clears it on
 * unbind.
 */
package cool.dingstock.monitor.adapter.item;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.dingstock.monitor.R;

/**
 * description   频道配置列表具体的cell 对应的viewholder的butterknife绑定
 */

public class MonitorAreaItem_ViewBinding implements Unbinder {

    private MonitorAreaItem target;

    public MonitorAreaItem_ViewBinding(MonitorAreaItem target, View source) {
        this.target = target;

        target.areaText = Utils.findRequiredViewAsType(source, R.id.monitor_item_area_txt, "field 'areaText'", TextView.class);
    }

    @Override
    public void unbind() {
        MonitorAreaItem target = this.target;
        // The second unbind call throws, because target is already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.areaText = null;
    }
}
