/*
 * Decides whether the X5 WebView may be used by checking caller flags, a reflective class probe
 * and the installed TBS version in turn.
 */
package com.syvonix.lib.applet.webview

import android.content.Context

import com.syvonix.lib.applet.modules.log.FLog
import com.tencent.smtt.sdk.QbSdk

object TbsChecker {

    // True when the Tencent X5 WebView classes are on the classpath.
    fun isTbsWebViewAvailable(): Boolean {
        return try {
            Class.forName("com.tencent.smtt.sdk.WebView")
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Null flags count as unset; only an explicit true rules X5 out.
     */
    fun canUseTbsWithX5(context: Context, useSystemWebView: Boolean?, isX5Disabled: Boolean?): Boolean {
        if (useSystemWebView == true) return false
        if (isX5Disabled == true) return false
        if (!isTbsWebViewAvailable()) return false

        val tbsVersion = QbSdk.getTbsVersion(context)
        // A version of zero or below means no usable X5 core, so this logs it and answers false.
        if (tbsVersion <= 0) {
            FLog.d("TbsChecker", "canUseTbsWithX5:false tbsVersion:$tbsVersion")
            return false
        }

        return true
    }

}
