/*
 * Inflates widget_icon_text_view into this ConstraintLayout and reads the icon color, drawable and
 * size from XML attributes. It then copies the public fields into the icon and title views. After
 * construction, callers change those fields and call refreshView to show them, because setting a
 * field alone does not update the views.
 */
package cool.dingstock.appbase.uikit.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import cool.dingstock.appbase.R
import cool.dingstock.appbase.databinding.WidgetIconTextViewBinding
import cool.dingstock.appbase.ext.dpToPx
import cool.dingstock.appbase.ext.spToPx

class SvgTextView @JvmOverloads constructor(
    mContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(mContext, attrs, defStyleAttr) {

    var binding: WidgetIconTextViewBinding
    val defaultColor = context.getColor(R.color.color_25262a)
    /**
     * This pixel size is computed once from 16dp and used for both width and height unless XML
     * supplies them.
     */
    val defaultIconSize = dpToPx(16).toInt()

    var iconWidth = defaultIconSize
    var iconHeight = defaultIconSize
    var iconRes: Int? = -1
    var titleSize: Int = spToPx(16).toInt()
    var iconColor = context.getColor(R.color.color_25262a)
    var titleColor = context.getColor(R.color.color_25262a)
    var textContent = ""

    /**
     * The binding must exist before refreshView runs, because refreshView reads the binding's
     * views.
     */
    init {
        binding = WidgetIconTextViewBinding.bind(
            inflate(context, R.layout.widget_icon_text_view, this)
        )

        // Attributes missing from XML fall back to svg_comment and the 16dp size. The typed array
        // must be recycled once it has been read.
        context.obtainStyledAttributes(attrs, R.styleable.SvgTextView).apply {
            iconColor = this.getColor(
                R.styleable.SvgTextView_svgColor, defaultColor
            )

            iconRes = this.getResourceId(
                R.styleable.SvgTextView_svgRes, R.drawable.svg_comment
            )

            iconWidth = this.getDimensionPixelSize(
                R.styleable.SvgTextView_svgWidth, defaultIconSize
            )

            iconHeight = this.getDimensionPixelSize(
                R.styleable.SvgTextView_svgHeight, defaultIconSize
            )

            recycle()
        }

        refreshView()
    }

    /**
     * Reassigning layoutParams after editing them requests a new layout at the icon size. A null
     * iconRes clears the image.
     */
    fun refreshView() {
        binding.ivIcon.let {
            it.layoutParams = (it.layoutParams as ViewGroup.LayoutParams).apply {
                height = iconHeight
                width = iconWidth
            }

            it.setImageDrawable(iconRes?.let { resid -> it.context.getDrawable(resid) })
            it.setColorFilter(iconColor)
        }

        binding.tvTitle.let {
            it.text = textContent
            it.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize.toFloat())
            it.setTextColor(titleColor)
        }
    }
}
