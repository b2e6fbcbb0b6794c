package com.syvonix.lib.applet.page.view.moremenu

/** Where a more-menu item is listed: with the common actions, or on the applet's own row. */
enum class MoreMenuType {
    COMMON,
    ON_MINI_PROGRAM
}
