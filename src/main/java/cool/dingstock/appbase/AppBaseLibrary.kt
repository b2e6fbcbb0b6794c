package cool.dingstock.appbase

import android.app.Application
import cool.dingstock.appbase.net.retrofit.manager.RxRetrofitServiceManager

/**
 * Start-up of the app-base library: reads the server address setting.
 */
object AppBaseLibrary {
    @JvmStatic
    fun init(application: Application) {
        RxRetrofitServiceManager.init(application)
    }
}
