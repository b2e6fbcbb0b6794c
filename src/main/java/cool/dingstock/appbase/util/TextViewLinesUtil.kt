/*
 * The line count of a text view's text at a given width (see TextViewUtils.fitToWidth).
 */
package cool.dingstock.appbase.util

import android.widget.TextView

object TextViewLinesUtil {

    @JvmStatic
    fun getTextViewLines(textView: TextView, widthPx: Int): Int = TextViewUtils.fitToWidth(textView, widthPx)
}
