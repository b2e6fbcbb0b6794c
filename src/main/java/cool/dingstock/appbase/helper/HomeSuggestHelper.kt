package cool.dingstock.appbase.helper

import cool.dingstock.appbase.dagger.AppBaseApiHelper
import cool.dingstock.appbase.net.api.home.HomeApi
import javax.inject.Inject

/**
 * The home page's suggestions. refresh() marks them for reloading (the time of the last request
 * is kept in lastRefreshTime); the API they come from is held by Net.
 */
object HomeSuggestHelper {

    class Net {
        @Inject
        lateinit var api: HomeApi

        init {
            AppBaseApiHelper.appBaseComponent.inject(this)
        }
    }

    var lastRefreshTime: Long = 0L
        private set

    @JvmStatic
    fun refresh() {
        lastRefreshTime = System.currentTimeMillis()
    }
}
