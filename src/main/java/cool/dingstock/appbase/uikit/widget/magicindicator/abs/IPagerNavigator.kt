/*
 * A navigator shown by MagicIndicator: it follows the pager's scroll events and is told when it
 * is put into or taken out of the indicator.
 */
package cool.dingstock.appbase.uikit.widget.magicindicator.abs

interface IPagerNavigator {
    fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int)

    fun onPageSelected(position: Int)

    fun onPageScrollStateChanged(state: Int)

    fun onAttachToMagicIndicator()

    fun onDetachFromMagicIndicator()

    /** Rebuilds the navigator's items after the data behind them changed. */
    fun notifyDataSetChanged()
}
