/*
 * FrameLayout that takes part in a ConsecutiveScrollerLayout by reporting its first child as both
 * the current scroll target and the only scrolled view; the child does the scrolling, while this
 * layout just wraps it.
 */
package cool.dalrora.box.ui.widget.consecutive;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.donkingliang.consecutivescroller.IConsecutiveScroller;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class EmptyLayout extends FrameLayout implements IConsecutiveScroller {
    public EmptyLayout(@NonNull @NotNull Context context) {
        super(context);
    }

    public EmptyLayout(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyLayout(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public EmptyLayout(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public View getCurrentScrollerView() {
        // Children after the first are never reported; with no children getChildAt returns null.
        return getChildAt(0);
    }

    @Override
    public List<View> getScrolledViews() {
        List<View> views = new ArrayList<>();
        // The list always has exactly one entry, which is null when the layout is empty.
        views.add(getChildAt(0));
        return views;
    }
}
