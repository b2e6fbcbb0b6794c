/*
 * Binds HomeFashionFragment's RecyclerView and SwipeRefreshLayout by id through Butter Knife and
 * clears both on unbind.
 */
package cool.dingstock.home.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.dingstock.home.R;

public class HomeFashionFragment_ViewBinding implements Unbinder {
  private HomeFashionFragment target;

  /**
   * A missing or wrongly typed view makes Butter Knife throw, naming the field.
   */
  public HomeFashionFragment_ViewBinding(HomeFashionFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.home_fragment_fashion_rv, "field 'rv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.home_fragment_fashion_refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HomeFashionFragment target = this.target;
    // A second unbind throws because the target has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.refreshLayout = null;
  }
}
