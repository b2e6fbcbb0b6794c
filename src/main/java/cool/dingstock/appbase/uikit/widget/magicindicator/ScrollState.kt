/*
 * State codes with the same values as ViewPager's idle, dragging and settling constants.
 */
package cool.dingstock.appbase.uikit.widget.magicindicator

interface ScrollState {
    companion object {
        const val SCROLL_STATE_IDLE = 0
        const val SCROLL_STATE_DRAGGING = 1
        const val SCROLL_STATE_SETTLING = 2
    }
}
