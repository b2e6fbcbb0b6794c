/*
 * Declares a contract for starting an applet by its id, with an optional Bundle.
 */
package cool.dalrora.appbase.serviceloader

import android.os.Bundle

interface FinClipService {

    fun startApplet(appId: String, bundle: Bundle? = null)

    companion object {
        const val SHARE_SERVICE_KEY = "share_service_key"
    }
}
