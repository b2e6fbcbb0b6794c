package cool.dingstock.circle.adapter.listener;

import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll listener of a horizontal list nested in a vertical one: while the user drags the nested
 * list, its parents are asked not to take the touch, so the drag stays horizontal.
 */
public class RecyclerScrollListener extends RecyclerView.OnScrollListener {

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        ViewParent parent = recyclerView.getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(newState == RecyclerView.SCROLL_STATE_DRAGGING);
        }
    }
}
