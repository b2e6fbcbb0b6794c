/*
 * Shows one shipment of the box store (ReceivingRecordActivity's logistics button): the goods,
 * its size and count, the date it was asked for and the state the server reports.
 */
package cool.dingstock.appbase.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import cool.dingstock.appbase.entity.bean.box.ReceiveRecordEntity

class LogisticsInfoDialog(context: Context) : Dialog(context) {

    private val content = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        val pad = (16 * context.resources.displayMetrics.density).toInt()
        setPadding(pad, pad, pad, pad)
    }

    init {
        setContentView(content)
        setCanceledOnTouchOutside(true)
    }

    fun setRecord(record: ReceiveRecordEntity): LogisticsInfoDialog {
        content.removeAllViews()
        listOf(
            "物流信息",
            record.name.orEmpty(),
            listOfNotNull(record.property?.takeIf { it.isNotEmpty() }, "x${record.count}").joinToString("  "),
            record.date.orEmpty(),
            record.stateName.orEmpty(),
        ).filter { it.isNotEmpty() }.forEach { line ->
            content.addView(TextView(context).apply { text = line; gravity = Gravity.START })
        }
        return this
    }
}
