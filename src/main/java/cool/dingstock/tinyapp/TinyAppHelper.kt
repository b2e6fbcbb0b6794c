/*
 * Router service under the "share_service_key" key that opens an mPaaS mini-program by its id,
 * with optional start parameters.
 */
package cool.dingstock.tinyapp

import android.os.Bundle
import com.mpaas.nebula.adapter.api.MPNebula
import com.sankuai.waimai.router.annotation.RouterService
import cool.dingstock.appbase.serviceloader.MpaasTinyService

@RouterService(interfaces = [MpaasTinyService::class], key = ["share_service_key"], singleton = true)
class TinyAppHelper : MpaasTinyService {

    companion object {
        private val instance by lazy { TinyAppHelper() }
    }

    override fun startTinyApp(tinyAppId: String, bundle: Bundle?) {
        // A null bundle uses the one-argument overload instead of passing null on.
        if (bundle != null) MPNebula.startApp(tinyAppId, bundle) else MPNebula.startApp(tinyAppId)
    }
}
