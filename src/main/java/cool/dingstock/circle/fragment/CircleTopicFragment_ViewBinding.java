/*
 * Finds the topic grid, its refresh layout and its title bar by id and stores them in the
 * fragment's fields. unbind clears all three and may run only once.
 */
package cool.dingstock.circle.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.dingstock.appbase.widget.TitleBar;
import cool.dingstock.circle.R;

public class CircleTopicFragment_ViewBinding implements Unbinder {
    private CircleTopicFragment target;

    public CircleTopicFragment_ViewBinding(CircleTopicFragment target, View source) {
        this.target = target;

        // Throws if the id is missing from the layout or the found view has the wrong type.
        target.rv = Utils.findRequiredViewAsType(source, R.id.circle_fragment_topic_rv, "field 'rv'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.circle_fragment_topic_refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.circle_fragment_topic_titleBar, "field 'titleBar'", TitleBar.class);
    }

    @Override
    public void unbind() {
        CircleTopicFragment target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
        target.refreshLayout = null;
        target.titleBar = null;
    }
}
