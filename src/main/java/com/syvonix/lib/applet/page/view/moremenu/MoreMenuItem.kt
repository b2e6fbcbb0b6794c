package com.syvonix.lib.applet.page.view.moremenu

import androidx.annotation.DrawableRes

/**
 * An item the host app adds to the applet's more menu (IAppletHandler.getRegisteredMoreMenuItems):
 * its id (handed back on a tap), title, icon and list. requiresCheckVisibility: the applet page is
 * asked before the item is shown.
 */
data class MoreMenuItem(
    val menuItemId: String,
    val title: String,
    val route: String = "",
    @DrawableRes val iconRes: Int = 0,
    val menuType: MoreMenuType = MoreMenuType.COMMON,
    val requiresCheckVisibility: Boolean = false
)
