/*
 * Shows the shared error state: the view inflates its layout into itself, displays an error
 * description and forwards taps on the retry text to a callback the caller supplies.
 */
package cool.dingstock.core.state.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import cool.dingstock.appbase.R
import cool.dingstock.appbase.databinding.BaseLayoutViewErrorBinding

/**
 * 统一的错误视图view
 */
class DcErrorView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr) {

    /**
     * Passing true attaches the layout to this view and returns this view, and the binding then
     * finds its child views under it.
     */
    private val contentView = LayoutInflater.from(context).inflate(R.layout.base_layout_view_error, this, true)
    val binding = BaseLayoutViewErrorBinding.bind(contentView)

    init {
        isInEditMode
    }

    fun updateErrMsg(string: String) {
        binding.tvErrDesc.text = string
    }

    /**
     * Each call replaces the earlier click listener, and a null callback leaves taps doing
     * nothing.
     */
    fun setupRetry(onRetry: (() -> Unit)?) {
        binding.tvRetry.setOnClickListener {
            onRetry?.invoke()
        }
    }
}
