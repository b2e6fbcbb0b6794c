package cool.dingstock.appbase.customerview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Root frame of a home page (the layouts name it as their root view); it lays its children out as
 * a FrameLayout does.
 */
public class TouchFrameLayout extends FrameLayout {

    public TouchFrameLayout(Context context) {
        super(context);
    }

    public TouchFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
