/*
 * "Nothing here" block used as the empty view of lists and of the status overlay: an image above
 * a line of text (common_empty_layout). The text and image can be changed in a chain.
 */
package cool.dingstock.appbase.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import cool.dingstock.appbase.databinding.CommonEmptyLayoutBinding

class CommonEmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding = CommonEmptyLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    /** Root of the inflated layout; callers set its layout params to fill a list. */
    val mRootView: View get() = binding.root

    /** Whether the page offers a refresh action on this view (as the caller built it). */
    var showRefreshBtn: Boolean = false
        private set

    /** Whether the caller built it in loading mode. */
    var showLoading: Boolean = false
        private set

    constructor(context: Context, content: String?, showRefreshBtn: Boolean, showLoading: Boolean) : this(context) {
        this.showRefreshBtn = showRefreshBtn
        this.showLoading = showLoading
        if (content != null) setText(content)
    }

    fun setText(text: CharSequence?): CommonEmptyView {
        binding.emptyText.text = text
        return this
    }

    fun setTextColor(@ColorInt color: Int): CommonEmptyView {
        binding.emptyText.setTextColor(color)
        return this
    }

    fun setImageResource(@DrawableRes resId: Int): CommonEmptyView {
        binding.emptyImage.setImageResource(resId)
        return this
    }
}
