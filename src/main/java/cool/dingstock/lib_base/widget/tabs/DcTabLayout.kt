/*
 * The app's tab strip: a material TabLayout under the app's own name (the trade page's layout
 * declares its tab_layout as one).
 */
package cool.dingstock.lib_base.widget.tabs

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout

class DcTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TabLayout(context, attrs, defStyleAttr)
