/*
 * Stand-in for the RongCloud IM kit (io.rong.imkit.widget.refresh.SmartRefreshLayout): the
 * container the kit's conversation layout pulls to load older messages; here a plain frame.
 */
package io.rong.imkit.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SmartRefreshLayout extends FrameLayout {
    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
