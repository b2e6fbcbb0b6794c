/*
 * A SmartRefreshLayout whose touch handling can be switched off: while isNoTouch is true, every
 * event is reported unhandled and none reaches this layout or its children.
 */
package cool.dingstock.appbase.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import com.scwang.smart.refresh.layout.SmartRefreshLayout

class MyTouchSmartRefreshLayout(context: Context?, attrs: AttributeSet?) : SmartRefreshLayout(context, attrs) {
    // 为 true 时不分发任何触摸事件
    var isNoTouch = false
    override fun dispatchTouchEvent(e: MotionEvent?): Boolean {
        return if (isNoTouch) {
            false
        } else super.dispatchTouchEvent(e)
    }
}
