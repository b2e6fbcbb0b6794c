package cool.dingstock.appbase.activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.dingstock.appbase.R;
import cool.dingstock.appbase.widget.TitleBar;

/**
 * ButterKnife binder for DCListActivity: the constructor finds the title bar, refresh layout and
 * list in source by id and assigns them to the target's fields, failing if any is missing or of
 * the wrong type. unbind nulls those fields and drops the target, so calling unbind a second time
 * throws IllegalStateException.
 */
public class DCListActivity_ViewBinding implements Unbinder {
  private DCListActivity target;

  public DCListActivity_ViewBinding(DCListActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.common_activity_list_titleBar, "field 'titleBar'", TitleBar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.common_activity_list_refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.common_activity_list_rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DCListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.refreshLayout = null;
    target.rv = null;
  }
}
