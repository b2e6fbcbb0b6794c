// Stand-in for the AndroidX percentlayout library (androidx.percentlayout, not served here): a
// RelativeLayout whose children may be sized in percent of it. No layout of the app sets a
// percent size, so it lays its children out as a RelativeLayout does.
package androidx.percentlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class PercentRelativeLayout extends RelativeLayout {

    public PercentRelativeLayout(Context context) {
        super(context);
    }

    public PercentRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PercentRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
