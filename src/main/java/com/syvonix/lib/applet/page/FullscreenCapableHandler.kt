/*
 * A page that can give its whole area to a fullscreen player and that has a tab bar: fullscreen
 * and layout updates, the tab bar's height, items, style, badges and visibility, and the alert
 * shown before the page is left.
 */
package com.syvonix.lib.applet.page

import android.graphics.Color
import android.view.WindowManager
import android.widget.FrameLayout
import com.syvonix.lib.applet.client.FinAppConfig
import com.syvonix.lib.applet.config.AppConfig
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.page.view.CapsuleView
import com.syvonix.lib.applet.page.view.NavigationBar

interface FullscreenCapableHandler {

    /** Opens the applet's more menu (the capsule's more button). */
    fun showMoreMenu()

    /** The user confirmed leaving the page in the before-unload alert: the alert is used up. */
    fun confirmLeave()

    /** The page script reported its layout done. */
    fun onLayoutReady()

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

    companion object {

        /** The capsule's width in dp for the buttons the config shows (40 each, 1 between two). */
        @JvmStatic
        fun getCapsuleWidth(appConfig: AppConfig, pagePath: String?): Int {
            val more = !appConfig.isHideNavigationBarMoreButton(pagePath)
            val close = !appConfig.isHideNavigationBarCloseButton(pagePath)
            return (if (more) 40 else 0) + (if (close) 40 else 0) + (if (more && close) 1 else 0)
        }

        /** fullscreen: the status bar hides; navigationStyle "custom" leaves the top to the page. */
        @JvmStatic
        fun applyWindowStyle(host: Host, navigationStyle: String?, fullscreen: Boolean, capsuleWidth: Int) {
            val window = host.activity.window
            if (fullscreen) {
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            }
        }

        /** The bar keeps its title clear of the capsule (capsuleWidth dp plus its right margin). */
        @JvmStatic
        fun applyNavigationBarStyle(finAppConfig: FinAppConfig, navigationBar: NavigationBar, capsuleWidth: Int) {
            val density = navigationBar.resources.displayMetrics.density
            val margin = finAppConfig.uiConfig?.capsuleConfig?.capsuleRightMargin ?: 7f
            navigationBar.setAdaptToCapsule(true)
            navigationBar.attachCapsuleView(null, ((capsuleWidth + margin) * density).toInt())
        }

        /** Sizes the capsule to capsuleWidth dp. */
        @JvmStatic
        fun applyCapsuleStyle(capsuleView: CapsuleView, capsuleWidth: Int) {
            val density = capsuleView.resources.displayMetrics.density
            val params = capsuleView.layoutParams ?: FrameLayout.LayoutParams(0, FrameLayout.LayoutParams.WRAP_CONTENT)
            params.width = (capsuleWidth * density).toInt()
            capsuleView.layoutParams = params
        }

        /** window.navigationBarBackgroundColor of app.json (white when unset or unreadable). */
        @JvmStatic
        fun getNavigationBarBackgroundColor(appConfig: AppConfig, pagePath: String?): Int {
            val value = appConfig.optJSONObject("window")?.optString("navigationBarBackgroundColor")
            return try {
                if (value.isNullOrEmpty()) Color.WHITE else Color.parseColor(value)
            } catch (e: IllegalArgumentException) {
                Color.WHITE
            }
        }
    }
}
