/*
 * Fills four view fields of HomeSneakersFragment from its root view: the list, its refresh
 * wrapper, the tab strip and the content container. Unbind nulls all four and can run only once
 * per binding, so each new root view needs a fresh instance.
 */
package cool.dingstock.home.fragment;

import com.google.android.material.tabs.TabLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.dingstock.home.R;

public class HomeSneakersFragment_ViewBinding implements Unbinder {
    private HomeSneakersFragment target;

    public HomeSneakersFragment_ViewBinding(HomeSneakersFragment target, View source) {
        this.target = target;

        // The quoted field name is used only in the failure message when this id is missing or has
        // the wrong type.
        target.rv = Utils.findRequiredViewAsType(source, R.id.home_fragment_sneakers_rv, "field 'rv'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.home_fragment_sneakers_refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.home_fragment_sneakers_tab, "field 'tabLayout'", TabLayout.class);
        target.contentLayer = Utils.findRequiredViewAsType(source, R.id.home_fragment_sneakers_content, "field 'contentLayer'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        HomeSneakersFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is nulled before the fields are cleared, so a repeated unbind hits the check
        // above instead of clearing the fields again.
        this.target = null;

        target.rv = null;
        target.refreshLayout = null;
        target.tabLayout = null;
        target.contentLayer = null;
    }
}
