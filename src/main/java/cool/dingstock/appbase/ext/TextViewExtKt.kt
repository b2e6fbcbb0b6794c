/*
 * Shows a TextView with text or hides it through setGoneIf, optionally attaching a shake-proof
 * click listener, and sets text color from a resource or a color string.
 */
package cool.dingstock.appbase.ext

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import cool.dingstock.appbase.util.setOnShakeProofClickListener

/**
 * TextView相关拓展函数
 * 功能：按条件设置 TextView 的文本，或将其隐藏
 */
fun TextView.setTextOrHide(text: String?) {
    val hide = text.isNullOrEmpty()
    setGoneIf(hide)
    // Text is written only when shown, so a hidden view keeps its previous text.
    if (!hide) {
        this.text = text
    }
}

fun TextView.showTextWithClick(text: String?, listener: ((View) -> Unit)?) {
    val show = text.isNullOrEmpty().not()
    setGoneIf(!show)
    if (show) {
        this.text = text
        // The listener is attached only when text is shown; a null listener still installs a
        // handler that does nothing.
        this.setOnShakeProofClickListener {
            listener?.invoke(it)
        }
    }
}

fun TextView.setTextIf(boolean: Boolean, textString: String?) {
    setGoneIf(!boolean)
    if (boolean) {
        text = textString
    }
}

fun TextView.showTextWithConditionAndClick(
    boolean: Boolean,
    textString: String?,
    listener: ((View) -> Unit)?
) {
    setGoneIf(!boolean)
    if (boolean) {
        text = textString
        this.setOnShakeProofClickListener {
            listener?.invoke(it)
        }
    }
}

fun TextView.setTextColorRes(colorRes: Int) {
    setTextColor(ContextCompat.getColor(context, colorRes))
}

fun TextView.setTextColorFromString(colorStr: String) {
    try {
        // An unparseable string, such as "red-ish", makes parseColor throw, so the previous color
        // stays.
        val color = Color.parseColor(colorStr) // 将颜色字符串转换为颜色值
        this.setTextColor(color)
    } catch (e: Exception) {
        // 颜色字符串无效时忽略
    }
}
