/*
 * Holds shared spacing and inset sizes as floats, each computed by dpToPx once, when the object is
 * first accessed.
 */
package cool.dingstock.box.constant

import cool.dingstock.appbase.ext.dpToPx

object UiSizeConfig {

    /**
     * 大间距
     */
    val largeSpacing: Float = dpToPx(27)

    /**
     * 小间距
     */
    val smallSpacing: Float = dpToPx(15)

    /**
     * 头部往内缩进的尺寸
     */
    val startInset: Float = dpToPx(0)

    /**
     * 尾部缩进的尺寸
     */
    val endInset: Float = dpToPx(0)

}
