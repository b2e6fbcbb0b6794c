/*
 * Wires the title bar, list and swipe-refresh views of a HomeGotemIndexActivity into its fields on
 * construction, and nulls them again on unbind. findRequiredViewAsType throws if an id is absent
 * from the source view or holds a different view type.
 */
package cool.dingstock.home.activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.dingstock.appbase.widget.TitleBar;
import cool.dingstock.home.R;

public class HomeGotemIndexActivity_ViewBinding implements Unbinder {
  private HomeGotemIndexActivity target;

  public HomeGotemIndexActivity_ViewBinding(HomeGotemIndexActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.home_gotem_titleBar, "field 'titleBar'", TitleBar.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.home_gotem_rv, "field 'rv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.home_gotem_refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HomeGotemIndexActivity target = this.target;
    // A second unbind call finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rv = null;
    target.refreshLayout = null;
  }
}
