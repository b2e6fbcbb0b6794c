/*
 * A host-app class (FinAppConfig.localInterfaceAppletHandlerClass, public no-argument constructor)
 * that provides applets from the host's own backend instead of an applet store: the applet's info,
 * its packages, the framework it runs on, and gray-release settings.
 */
package com.syvonix.lib.applet.sdk.api

import android.content.Context
import com.syvonix.lib.applet.interfaces.FinCallback
import com.syvonix.lib.applet.modules.callback.FinSimpleCallback
import com.syvonix.lib.applet.rest.model.GrayAppletVersionConfig
import com.syvonix.lib.applet.sdk.api.request.LocalInterfaceFinAppletRequest
import com.syvonix.lib.applet.sdk.model.FetchAppletInfo
import com.syvonix.lib.applet.sdk.model.FetchFrameworkInfo
import com.syvonix.lib.applet.sdk.model.FetchPackage
import java.io.File

interface ILocalInterfaceAppletHandler {

    fun getAppletInfo(context: Context, request: LocalInterfaceFinAppletRequest, callback: FinCallback<FetchAppletInfo>)

    /** Downloads a package of the applet into saveFile; success gives the zip's password (or null). */
    fun downloadApplet(
        context: Context, request: LocalInterfaceFinAppletRequest, applet: FetchAppletInfo,
        pack: FetchPackage, saveFile: File, callback: FinCallback<String>
    )

    fun getFrameworkInfo(context: Context, request: LocalInterfaceFinAppletRequest, callback: FinSimpleCallback<FetchFrameworkInfo>)

    /** Downloads the framework zip into zipFile; success gives the zip's password (or null). */
    fun downloadFramework(
        context: Context, request: LocalInterfaceFinAppletRequest, frameworkInfo: FetchFrameworkInfo,
        zipFile: File, callback: FinSimpleCallback<String?>
    )

    /** Extra gray-release conditions for an applet (null: none). */
    fun getGrayAppletVersionConfigs(appId: String): List<GrayAppletVersionConfig>? = null
}
