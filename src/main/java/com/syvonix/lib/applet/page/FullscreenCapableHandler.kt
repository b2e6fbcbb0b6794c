/*
 * A page that can give its whole area to a fullscreen player and that has a tab bar: fullscreen
 * and layout updates, the tab bar's height, items, style, badges and visibility, and the alert
 * shown before the page is left.
 */
package com.syvonix.lib.applet.page

interface FullscreenCapableHandler {

    /** The tab bar's height in pixels, 0 without one. */
    val realTabBarHeight: Int

    fun post(action: Runnable): Boolean

    /** fullscreen: a player takes the page; hideBars: the navigation and tab bars hide. */
    fun updateFullscreenState(fullscreen: Boolean, hideBars: Boolean)

    /** Re-reads the fullscreen state from the player window. */
    fun updateFullscreenState()

    fun updateLayout()

    fun isTabBarPage(): Boolean

    fun setTabBarVisible(visible: Boolean, animation: Boolean)

    fun setTabBarRedDot(index: Int, visible: Boolean)

    /** text null removes the badge. */
    fun setTabBarBadge(index: Int, text: String?)

    fun setTabBarItem(index: Int, text: String?, iconPath: String?, selectedIconPath: String?)

    fun setTabBarStyle(color: String?, selectedColor: String?, backgroundColor: String?, borderStyle: String?)

    fun enableAlertBeforeUnload(message: String)

    fun disableAlertBeforeUnload()
}
