/*
 * Keeps drags in this RecyclerView on a single axis. For each gesture it records the down point
 * and picks an axis once the finger moves past the touch slop. It then rewrites the coordinates of
 * later move events before the base interception logic sees them. The lock resets on down, up and
 * cancel, so each gesture chooses its axis afresh. It also offers a top-of-scroll check and
 * forwards child focus changes to the focus listener set on this view.
 */
package cool.dingstock.appbase.customerview.expand;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class SlideTouchRecyclerView extends RecyclerView {
    public static final int DIRECTION_NONE = 0;

    public static final int DIRECTION_HORIZONTAL = 1;

    public static final int DIRECTION_VERTICAL = 2;

    public float downX;
    public float downY;

    /**
     * Holds one of the DIRECTION_ constants for the current gesture; DIRECTION_NONE means no axis
     * has been chosen yet.
     */
    public int lockedDirection;

    public static final String className = "cool.dingstock.appbase.customerview.expand.SlideTouchRecyclerView";

    public SlideTouchRecyclerView(@NonNull Context context) {
        super(context);
    }

    public SlideTouchRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SlideTouchRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = e.getX();
                downY = e.getY();
                lockedDirection = DIRECTION_NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = e.getX();
                float moveY = e.getY();

                float diffX = Math.abs(moveX - downX);
                float diffY = Math.abs(moveY - downY);


                // The axis is chosen only once per gesture. Both checks run, so when both
                // distances pass the slop in the same move event the second assignment wins: with
                // slop 8, diffX 10 and diffY 12, the result is DIRECTION_HORIZONTAL.
                if (lockedDirection == DIRECTION_NONE) {
                    if (diffX > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                        lockedDirection = DIRECTION_VERTICAL;
                    }

                    if (diffY > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                        lockedDirection = DIRECTION_HORIZONTAL;
                    }
                }


                // DIRECTION_HORIZONTAL pins x to the down x, so only vertical motion reaches
                // super; DIRECTION_VERTICAL pins y to the down y, so only horizontal motion does.
                // The event object is modified in place.
                if (lockedDirection == DIRECTION_HORIZONTAL) {
                    e.setLocation(downX, e.getY());
                } else if (lockedDirection == DIRECTION_VERTICAL) {
                    e.setLocation(e.getX(), downY);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                lockedDirection = DIRECTION_NONE;
                break;
            case MotionEvent.ACTION_UP:
                lockedDirection = DIRECTION_NONE;
                break;
        }
        return super.onInterceptTouchEvent(e);
    }

    /**
     * 是否滚动到顶部
     */
    public boolean isScrollTop() {
        // Reads the offset reported by the layout manager; zero means no content has been scrolled
        // past the top edge.
        return computeVerticalScrollOffset() == 0;
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        super.requestChildFocus(child, focused);
        // After the base class has moved focus, reports the child as losing focus and the focused
        // view as gaining it, both through the listener set on this RecyclerView itself.
        if (getOnFocusChangeListener() != null) {
            getOnFocusChangeListener().onFocusChange(child, false);
            getOnFocusChangeListener().onFocusChange(focused, true);
        }
    }

}
