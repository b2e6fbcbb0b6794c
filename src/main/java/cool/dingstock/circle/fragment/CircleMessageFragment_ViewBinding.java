/*
 * Finds the message list's refresh layout and RecyclerView by id and stores them in the fragment's
 * fields. unbind nulls both and may run only once.
 */
package cool.dingstock.circle.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.dingstock.circle.R;

public class CircleMessageFragment_ViewBinding implements Unbinder {
    private CircleMessageFragment target;

    public CircleMessageFragment_ViewBinding(CircleMessageFragment target, View source) {
        this.target = target;

        // Throws if the id is absent from the layout or the view has a different type.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.circle_fragment_message_refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.circle_fragment_message_rv, "field 'rv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CircleMessageFragment target = this.target;
        // Rejects a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.rv = null;
    }
}
