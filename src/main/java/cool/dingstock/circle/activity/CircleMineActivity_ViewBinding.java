/*
 * Binds the refresh layout, list and title bar of the post list screen to CircleMineActivity's
 * fields by id and type; unbind sets them back to null and throws if the bindings were already
 * cleared.
 */
package cool.dingstock.circle.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.dingstock.appbase.widget.TitleBar;
import cool.dingstock.circle.R;

public class CircleMineActivity_ViewBinding implements Unbinder {
    private CircleMineActivity target;

    @UiThread
    public CircleMineActivity_ViewBinding(CircleMineActivity target, View source) {
        this.target = target;

        // Lookups run in field order, and the first missing or mistyped view throws with its
        // quoted field name.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.circle_activity_mine_refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.circle_activity_mine_rv, "field 'rv'", RecyclerView.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.circle_activity_mine_titleBar, "field 'titleBar'", TitleBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CircleMineActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.rv = null;
        target.titleBar = null;
    }
}
