/*
 * Looks up the title bar and the channel and area lists of MonitorEditFragment in its root view
 * and assigns them to its fields. unbind clears them and may run only once.
 */
package cool.dingstock.monitor.fragment;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.dingstock.appbase.widget.TitleBar;
import cool.dingstock.monitor.R;

public class MonitorEditFragment_ViewBinding implements Unbinder {
  private MonitorEditFragment target;

  public MonitorEditFragment_ViewBinding(MonitorEditFragment target, View source) {
    this.target = target;

    // Each required lookup throws when the id is absent or the view is not of the requested type,
    // naming the field in the message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.monitor_edit_titleBar, "field 'titleBar'", TitleBar.class);
    target.channelRv = Utils.findRequiredViewAsType(source, R.id.monitor_edit_channel_rv, "field 'channelRv'", RecyclerView.class);
    target.areaRv = Utils.findRequiredViewAsType(source, R.id.monitor_edit_area_rv, "field 'areaRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MonitorEditFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.channelRv = null;
    target.areaRv = null;
  }
}
