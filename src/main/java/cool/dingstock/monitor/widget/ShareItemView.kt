/*
 * One entry of the monitor share bar (layout_monitor_share_bottom): a vertical group that holds an
 * entry's icon and label.
 */
package cool.dingstock.monitor.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class ShareItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = VERTICAL
    }
}
