/*
 * The application context of the runtime (the host app), once the SDK was initialised.
 */
package com.syvonix.lib.applet.utils

import android.content.Context
import com.syvonix.lib.applet.client.FinAppClient

object ContextUtil {

    @JvmStatic
    fun getAppContext(): Context? = FinAppClient.application
}
