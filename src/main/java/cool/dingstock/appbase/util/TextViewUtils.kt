/*
 * Text measuring for text views: how many lines the view's current text takes when laid out at a
 * given width with the view's paint and spacing.
 */
package cool.dingstock.appbase.util

import android.text.Layout
import android.text.StaticLayout
import android.widget.TextView

object TextViewUtils {

    /** Lays the text out at widthPx (as it will be shown) and answers its line count. */
    @JvmStatic
    fun fitToWidth(textView: TextView, widthPx: Int): Int {
        val text = textView.text ?: return 0
        if (widthPx <= 0) return 0
        val layout = StaticLayout.Builder.obtain(text, 0, text.length, textView.paint, widthPx)
            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
            .setLineSpacing(textView.lineSpacingExtra, textView.lineSpacingMultiplier)
            .setIncludePad(textView.includeFontPadding)
            .build()
        return layout.lineCount
    }
}
