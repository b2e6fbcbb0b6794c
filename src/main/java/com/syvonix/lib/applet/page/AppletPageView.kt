/*
 * The page view of an applet page: the page (PageView) plus what the applet's frame around it
 * does for the page — the tab bar when the page is one of app.json's tabBar pages, the capsule's
 * more menu, a player taking the whole page, and the alert before the page is left.
 */
package com.syvonix.lib.applet.page

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.syvonix.lib.applet.api.ApisManager
import com.syvonix.lib.applet.main.host.AppHost
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.page.view.TabBar
import com.syvonix.lib.applet.pages.TabPage
import com.syvonix.lib.applet.page.view.moremenu.AbsMoreMenu
import com.syvonix.lib.applet.service.AppServiceView

@SuppressLint("ViewConstructor")
class AppletPageView(
    activity: FragmentActivity,
    host: Host,
    pagePath: String,
    webApisManager: ApisManager,
    appService: AppServiceView,
    openType: String
) : PageView(activity, host, pagePath, webApisManager, appService, openType), FullscreenCapableHandler, TabPage {

    /** The message of the alert shown before the page is left; null: no alert. */
    var alertBeforeUnloadMessage: String? = null
        private set

    private var fullscreen = false

    private val appHost: AppHost? get() = host as? AppHost

    private val moreMenu by lazy { appHost?.let { AbsMoreMenu.create(it) } }

    /** The host's tab bar, once app.json is read (null before, or without AppHost). */
    private val tabBar: TabBar?
        get() = try {
            appHost?.tabBar
        } catch (e: UninitializedPropertyAccessException) {
            null
        }

    override val realTabBarHeight: Int
        get() = tabBar?.takeIf { isTabBarPage() && it.parent === pageLayout && it.visibility == View.VISIBLE }?.height ?: 0

    override fun onPageShow() {
        super.onPageShow()
        attachTabBar()
        updateMoreMenuVisibility()
    }

    /** Moves the shared tab bar to the bottom of this page when this is a tab page. */
    private fun attachTabBar() {
        val bar = tabBar ?: return
        val index = bar.indexOf(pagePath)
        if (index < 0) return
        (bar.parent as? ViewGroup)?.removeView(bar)
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.gravity = android.view.Gravity.BOTTOM
        pageLayout.addView(bar, params)
        bar.setSelected(index)
        bar.visibility = if (fullscreen) View.GONE else View.VISIBLE
    }

    /** Shows the capsule's buttons as app.json sets them for this page. */
    fun updateMoreMenuVisibility() {
        appHost?.capsuleView?.updateButtons(
            !appConfig.isHideNavigationBarMoreButton(pagePath),
            !appConfig.isHideNavigationBarCloseButton(pagePath)
        )
    }

    override fun showMoreMenu() {
        moreMenu?.show()
    }

    override fun confirmLeave() {
        alertBeforeUnloadMessage = null
    }

    override fun onLayoutReady() {
        updateLayout()
    }

    override fun updateFullscreenState(fullscreen: Boolean, hideBars: Boolean) {
        this.fullscreen = fullscreen
        val bar = tabBar
        if (bar != null && bar.parent === pageLayout) {
            bar.visibility = if (hideBars) View.GONE else View.VISIBLE
        }
        updateLayout()
    }

    override fun updateFullscreenState() {
        updateFullscreenState(fullscreen, fullscreen)
    }

    override fun updateLayout() {
        requestLayout()
    }

    override fun isTabBarVisible(): Boolean = realTabBarHeight > 0

    override fun isTabBarPage(): Boolean = tabBar?.indexOf(pagePath)?.let { it >= 0 } ?: false

    override fun setTabBarVisible(visible: Boolean, animation: Boolean) {
        val bar = tabBar ?: return
        if (bar.parent === pageLayout) {
            bar.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    override fun setTabBarRedDot(index: Int, visible: Boolean) {
        tabBar?.setRedDot(index, visible)
    }

    override fun setTabBarBadge(index: Int, text: String?) {
        tabBar?.setBadge(index, text)
    }

    override fun setTabBarItem(index: Int, text: String?, iconPath: String?, selectedIconPath: String?) {
        tabBar?.setItem(index, text, iconPath, selectedIconPath)
    }

    override fun setTabBarStyle(color: String?, selectedColor: String?, backgroundColor: String?, borderStyle: String?) {
        tabBar?.setStyle(color, selectedColor, backgroundColor, borderStyle)
    }

    override fun enableAlertBeforeUnload(message: String) {
        alertBeforeUnloadMessage = message
    }

    override fun disableAlertBeforeUnload() {
        alertBeforeUnloadMessage = null
    }
}
