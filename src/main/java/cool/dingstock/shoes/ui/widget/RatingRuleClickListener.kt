/*
 * Click handler that shows an information dialog with a fixed explanatory message and a single
 * acknowledge button; the clicked view itself is ignored.
 */
package cool.dingstock.shoes.ui.widget

import android.content.Context
import android.view.View

import app.dialog2.CommonDialog

internal class RatingRuleClickListener(private val context: Context) : Function1<View, Unit> {
    override fun invoke(it: View) {
        val builder = CommonDialog.Builder(context)
        builder.withContent("完成鞋款认证并发布优质内容，审核通过后进入精选达人排行榜")
        builder.withConfirmTxt("我知道了")
        builder.build().show()
    }
}
