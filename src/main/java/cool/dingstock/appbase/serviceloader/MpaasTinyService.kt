package cool.dingstock.appbase.serviceloader

import android.os.Bundle

/**
 * Opens a tiny app by its id; the tiny-app module registers the implementation with the router
 * under "share_service_key".
 */
interface MpaasTinyService {
    fun startTinyApp(tinyAppId: String, bundle: Bundle?)
}
