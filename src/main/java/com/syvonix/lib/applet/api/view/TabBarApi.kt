/*
 * Carries out tab bar events on the current page, used through FullscreenCapableHandler. Every
 * event first passes three gates in order: a current page must exist, the app must not use a
 * custom tab bar, and the page must be a tab bar page. Only then is the event dispatched. Per-item
 * events share an index check that fails on a missing or negative index; otherwise it runs the
 * change and reports success.
 */
package com.syvonix.lib.applet.api.view

import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.api.fail
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.page.FullscreenCapableHandler
import org.json.JSONObject

internal class TabBarApi(private val host: Host) : BaseApi(host.activity) {

    override fun apis() = arrayOf(
        "setTabBarBadge", "removeTabBarBadge", "showTabBarRedDot",
        "hideTabBarRedDot", "showTabBar", "hideTabBar",
        "setTabBarStyle", "setTabBarItem"
    )

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        val appContainer = host.appContainer
        val page = appContainer?.currentPage()
        if (page == null) {
            callback.fail("not TabBar page")
            return
        }

        val fullscreenCapableHandler = (page as FullscreenCapableHandler)
        // The custom tab bar check comes before the tab bar page check, so a custom tab bar page
        // reports "custom TabBar".
        if (page.appConfig.isCustomTabBar()) {
            callback.fail("custom TabBar")
            return
        }

        if (!fullscreenCapableHandler.isTabBarPage()) {
            callback.fail("not TabBar page")
            return
        }

        when (event) {
            "setTabBarBadge" -> setTabBarBadge(fullscreenCapableHandler, param, callback)
            "removeTabBarBadge" -> removeTabBarBadge(fullscreenCapableHandler, param, callback)
            "showTabBarRedDot" -> setTabBarRedDot(fullscreenCapableHandler, param, callback, true)
            "hideTabBarRedDot" -> setTabBarRedDot(fullscreenCapableHandler, param, callback, false)
            "showTabBar" -> setTabBarVisible(fullscreenCapableHandler, param, callback, true)
            "hideTabBar" -> setTabBarVisible(fullscreenCapableHandler, param, callback, false)
            "setTabBarItem" -> setTabBarItem(fullscreenCapableHandler, param, callback)
            "setTabBarStyle" -> setTabBarStyle(fullscreenCapableHandler, param, callback)
        }
    }

    private fun setTabBarVisible(tabBar: FullscreenCapableHandler, param: JSONObject, callback: ICallback, visible: Boolean) {
        // optBoolean defaults to false, so visibility changes without animation unless "animation"
        // is true.
        val animation = param.optBoolean("animation")
        tabBar.setTabBarVisible(visible, animation)
        callback.onSuccess(null)
    }

    private fun setTabBarRedDot(tabBar: FullscreenCapableHandler, param: JSONObject, callback: ICallback, visible: Boolean) {
        handleTabBarIndex(param, callback) { index ->
            tabBar.setTabBarRedDot(index, visible)
        }
    }

    private fun handleTabBarIndex(param: JSONObject, callback: ICallback, function: (Int) -> Unit) {
        if (param.has("index")) {
            // org.json's getInt also accepts numeric strings, so "2" becomes 2, but it throws on a
            // non-numeric value.
            val index = param.getInt("index")
            // Only negative values are rejected here. For example, -1 fails, while 7 is passed on
            // whatever the number of tabs.
            if (index < 0) {
                callback.onFail()
                return
            }

            function(index)
            callback.onSuccess(null)
        } else {
            callback.onFail()
        }
    }

    private fun removeTabBarBadge(tabBar: FullscreenCapableHandler, param: JSONObject, callback: ICallback) {
        // Removing a badge reuses the badge setter with null text.
        handleTabBarIndex(param, callback) { index ->
            tabBar.setTabBarBadge(index, null)
        }
    }

    private fun setTabBarBadge(tabBar: FullscreenCapableHandler, param: JSONObject, callback: ICallback) {
        // A missing "text" becomes an empty string through optString, unlike setTabBarItem, which
        // passes null in that case.
        handleTabBarIndex(param, callback) { index ->
            val text = param.optString("text")
            tabBar.setTabBarBadge(index, text)
        }
    }

    private fun setTabBarItem(tabBar: FullscreenCapableHandler, param: JSONObject, callback: ICallback) {
        // Text is null when the key is absent, so an absent key and an explicit empty string reach
        // the handler as different values; the icon paths default to an empty string.
        handleTabBarIndex(param, callback) { index ->
            val text = if (param.has("text")) {
                param.optString("text")
            } else {
                null
            }
            val iconPath = param.optString("iconPath")
            val selectedIconPath = param.optString("selectedIconPath")
            tabBar.setTabBarItem(index, text, iconPath, selectedIconPath)
        }
    }

    private fun setTabBarStyle(tabBar: FullscreenCapableHandler, param: JSONObject, callback: ICallback) {
        // Style changes take no index. Each missing key becomes an empty string, and success is
        // always reported.
        val color = param.optString("color")
        val selectedColor = param.optString("selectedColor")
        val backgroundColor = param.optString("backgroundColor")
        val borderStyle = param.optString("borderStyle")
        tabBar.setTabBarStyle(color, selectedColor, backgroundColor, borderStyle)
        callback.onSuccess(null)
    }
}
