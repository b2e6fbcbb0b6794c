/*
 * Extension point: a subclass named in the config replaces the built-in add-to-desktop logic.
 */
package com.syvonix.lib.applet.modules.shortcut

import android.content.Context

import com.syvonix.lib.applet.client.FinAppInfo

open class ShortcutHandler {

    open fun addToDesktop(context: Context, appInfo: FinAppInfo, appletCurrentPath: String) {}
}
