/*
 * A page shown with the applet's tab bar: whether the bar shows and its height in pixels.
 */
package com.syvonix.lib.applet.pages

interface TabPage {
    fun isTabBarVisible(): Boolean

    val realTabBarHeight: Int
}
