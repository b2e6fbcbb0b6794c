/*
 * Shows the empty state: the view inflates its layout into itself, and callers can replace the
 * empty message text.
 */
package cool.dingstock.core.state.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import cool.dingstock.appbase.R
import cool.dingstock.appbase.databinding.BaseLayoutViewEmptyBinding

class DcEmptyView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr) {

    /**
     * Passing true attaches the layout as a child of this view and returns this view, so the
     * binding looks up its child views under this view.
     */
    private val contentView = LayoutInflater.from(context).inflate(R.layout.base_layout_view_empty, this, true)
    val binding = BaseLayoutViewEmptyBinding.bind(contentView)

    fun updateEmptyMsg(string: String) {
        binding.emptyTv.text = string
    }
}
