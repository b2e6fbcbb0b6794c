/*
 * Scroll view that passes its vertical scroll position to one optional listener each time the
 * scroll offset changes.
 */
package cool.dalrora.monitor.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

public class MonitorNestedScrollView extends NestedScrollView {

    public MonitorNestedScrollView(Context context) {
        super(context);
    }

    public MonitorNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MonitorNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Single listener slot. Setting a new one replaces the old one, and null turns forwarding off.
     */
    public OnScrollListener listener;


    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Superclass handling runs before the listener is told.
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            // Only the new vertical offset t is passed on. The horizontal and previous values are
            // dropped.
            listener.onScroll(t);
        }

    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.listener = listener;
    }

    public interface OnScrollListener {

        void onScroll(int scrollY);
    }
}
