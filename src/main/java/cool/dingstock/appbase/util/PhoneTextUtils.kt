package cool.dingstock.appbase.util

import android.text.Layout
import android.text.StaticLayout
import android.widget.TextView

/**
 * Text measuring for layout code.
 */
object PhoneTextUtils {

    /**
     * The height text needs in textView's paint when wrapped at width pixels, with lines
     * lineHeight pixels apart.
     */
    @JvmStatic
    fun measureTextHeight(textView: TextView, lineHeight: Int, text: String, width: Int): Int {
        if (width <= 0) return 0
        val layout = StaticLayout.Builder.obtain(text, 0, text.length, textView.paint, width)
            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
            .build()
        return layout.lineCount * lineHeight
    }
}
