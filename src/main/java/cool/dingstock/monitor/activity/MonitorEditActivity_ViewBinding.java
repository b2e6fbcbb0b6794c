/*
 * Binds MonitorEditActivity's fragment container frame and clears it on unbind.
 */
package cool.dingstock.monitor.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.dingstock.monitor.R;

/**
 * description   监控编辑界面butterknife绑定，
 */

public class MonitorEditActivity_ViewBinding implements Unbinder {

    private MonitorEditActivity target;

    public MonitorEditActivity_ViewBinding(MonitorEditActivity target, View source) {
        this.target = target;

        // Fails if the layout has no FrameLayout with this id.
        target.containerLayer = Utils.findRequiredViewAsType(source, R.id.monitor_activity_edit_layer, "field 'containerLayer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        MonitorEditActivity target = this.target;
        // A second unbind is treated as an error rather than passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.containerLayer = null;
    }
}
