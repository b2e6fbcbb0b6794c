/*
 * Tab titles for a MagicIndicator CommonNavigator with a line under the selected tab: the titles
 * in two sizes (normal, selected), the line's colour, width and offset, the titles' side padding,
 * and a tap callback with the tab's index. It is a TitleNavigatorAdapter whose line takes the
 * selected title's colour.
 */
package navigator

class TabNavigatorAdapter(titles: List<String>) : TitleNavigatorAdapter(titles) {

    /** The selected title's and the line's colour, the line's width (px) and its offset (px). */
    fun setTitleColors(color: Int, lineWidthPx: Int, lineYOffsetPx: Int) {
        setSelectedColor(color)
        setIndicator(color, lineWidthPx, lineYOffsetPx)
    }

    fun setTextSizes(normalSp: Float, selectedSp: Float) {
        setTextSize(normalSp, selectedSp)
    }

    fun setItemPadding(px: Int) { titlePaddingPx = px }

    fun setOnTabClick(click: (Int) -> Unit) { setOnItemClick(click) }
}
