package cool.dingstock.appbase.customerview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Root frame of a home page (the layouts name it as their root view); it lays its children out as
 * a FrameLayout does.
 */
public class BetterTouchFrameLayout extends FrameLayout {

    public BetterTouchFrameLayout(Context context) {
        super(context);
    }

    public BetterTouchFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BetterTouchFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
