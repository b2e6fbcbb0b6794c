/*
 * Lets a host replace the authorisation settings page for a given applet, with the implementation
 * loaded by class name.
 */
package com.syvonix.lib.applet.sdk.api

import android.content.Context

import com.syvonix.lib.applet.db.entity.FinApplet

interface IScopeSettingHandler {

    // 定制化 "授权设置页面"
    fun customizeSettingPageOnAppletInfo(finApplet: FinApplet): Boolean
    fun openCustomizeSettingPage(context: Context, finApplet: FinApplet)

    companion object {
        fun getInstance(className: String?): IScopeSettingHandler? {
            var handler: IScopeSettingHandler? = null
            try {
                // A null name becomes an empty string, whose lookup fails; every exception is
                // swallowed silently and null returned.
                handler = Class.forName(className ?: "").newInstance() as IScopeSettingHandler
            } catch (ignore: Exception) {
            }

            return handler
        }
    }
}
