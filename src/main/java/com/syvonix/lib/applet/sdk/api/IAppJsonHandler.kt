/*
 * A host-app class (FinAppConfig.appJsonHandlerClass) told the applet's app.json once the applet's
 * service has started.
 */
package com.syvonix.lib.applet.sdk.api

import com.syvonix.lib.applet.client.FinAppInfo

interface IAppJsonHandler {
    fun onAppJsonInit(appInfo: FinAppInfo, appJson: String)
}
