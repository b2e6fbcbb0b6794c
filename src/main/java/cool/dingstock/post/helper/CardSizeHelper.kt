/*
 * Size of the home touch cards, worked out once from the screen width by init(): a card is 80% of
 * the screen wide and half as tall as it is wide. Callers read it as getCardWidth()/cardWidth()
 * and getCardHeight()/cardHeight(); before init() both are 0.
 */
package cool.dingstock.post.helper

import cool.dingstock.lib_base.util.SizeUtils

object CardSizeHelper {

    private const val WIDTH_RATIO = 0.8f
    private const val HEIGHT_RATIO = 0.5f

    private var width = 0f
    private var height = 0f

    fun init() {
        width = SizeUtils.getScreenWidth() * WIDTH_RATIO
        height = width * HEIGHT_RATIO
    }

    fun getCardWidth(): Float = width

    fun getCardHeight(): Float = height

    fun cardWidth(): Float = width

    fun cardHeight(): Float = height
}
