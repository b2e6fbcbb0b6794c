/*
 * Clickable text span for MonitorVIPDialog that runs the given action on tap and paints its text
 * in color_blue, resolved through the dialog activity after the base updateDrawState has run.
 */
package cool.dingstock.monitor.dialog

import android.text.TextPaint
import android.view.View
import androidx.core.content.ContextCompat
import cool.dingstock.appbase.SpanUtils
import cool.dingstock.monitor.R

class ColorClickableSpan(
    private val action: () -> Unit,
    private val dialog: MonitorVIPDialog
) : SpanUtils.LinkSpan() {
    override fun onClick(widget: View) {
        action()
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = ContextCompat.getColor(
            dialog,
            R.color.color_blue
        )
    }
}
