/*
 * Assembles a SuperviseInfo snapshot of the host app from the context, AppInfo2, the current
 * network type and AppUtils. Where a source returns null, an empty string is used instead.
 */
package com.syvonix.lib.applet.supervise

import android.content.Context
import com.syvonix.lib.applet.modules.common.AppInfo2
import com.syvonix.lib.applet.modules.common.NetworkUtils
import com.syvonix.lib.applet.modules.common.getAndroidSystemVersion
import com.syvonix.lib.applet.modules.supervise.model.SuperviseInfo
import com.syvonix.lib.applet.utils.AppUtils

class SuperviseInfoProvider(private val context: Context) {

    fun createSuperviseInfo(): SuperviseInfo {
        val appInfo = AppInfo2(context)
        val bundleId = context.packageName
        val systemVersion = getAndroidSystemVersion()
        val clientVersion = appInfo.getClientVersion() ?: ""
        val merchantId = appInfo.getMerchantId()
        val appId = appInfo.getAppId()
        val network = NetworkUtils.getNetworkType() ?: ""
        // This provider always sends the push, location, result, match and Yct fields empty.
        val pushPaltform = ""
        val pushToken = ""

        val location = ""
        val resultType = ""
        val match = ""
        val isYct = ""

        // The arguments are positional, so their order must follow the SuperviseInfo constructor.
        // The second argument is always empty.
        return SuperviseInfo(
                systemVersion,
                "",
                clientVersion,
                merchantId,
                location,
                resultType,
                match,
                isYct,
                appId,
                network,
                pushPaltform,
                pushToken,
                AppUtils.getAppName(context) ?: "",
                AppUtils.getAppVersion(context) ?: "",
                bundleId
        )
    }

}
