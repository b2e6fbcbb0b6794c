/*
 * Resolves the title bar, product list and swipe-refresh container of MonitorContentFragment from
 * its inflated layout into the fragment's fields, and nulls them on unbind. After that, the
 * fragment's null check in hideRefresh keeps late refresh callbacks away from the released view.
 */
package cool.dingstock.monitor.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.dingstock.appbase.widget.TitleBar;
import cool.dingstock.monitor.R;

public class MonitorContentFragment_ViewBinding implements Unbinder {
  private MonitorContentFragment target;

  public MonitorContentFragment_ViewBinding(MonitorContentFragment target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.monitor_fragment_titleBar, "field 'titleBar'", TitleBar.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.monitor_fragment_rv, "field 'rv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.monitor_fragment_refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MonitorContentFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rv = null;
    target.refreshLayout = null;
  }
}
