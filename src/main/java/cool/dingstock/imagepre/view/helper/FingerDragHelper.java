package cool.dingstock.imagepre.view.helper;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Container of an image preview page (the avatar photo page's root child), holding the image views.
 */
public class FingerDragHelper extends FrameLayout {

    public FingerDragHelper(Context context) {
        super(context);
    }

    public FingerDragHelper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FingerDragHelper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
