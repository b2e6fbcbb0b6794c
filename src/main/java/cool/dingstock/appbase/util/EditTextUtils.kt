/*
 * Measures text the way a TextView would lay it out.
 */
package cool.dingstock.appbase.util

import android.text.StaticLayout
import android.widget.TextView

object EditTextUtils {

    /** Height of text in textView's paint wrapped at width: its line count times lineHeight. */
    fun getTextViewHeight(textView: TextView, lineHeight: Int, text: String, width: Int): Int {
        val layout = StaticLayout.Builder.obtain(text, 0, text.length, textView.paint, width).build()
        return layout.lineCount * lineHeight
    }
}
