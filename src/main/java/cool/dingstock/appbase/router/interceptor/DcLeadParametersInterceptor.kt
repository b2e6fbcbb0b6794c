package cool.dingstock.appbase.router.interceptor

import com.sankuai.waimai.router.core.UriCallback
import com.sankuai.waimai.router.core.UriInterceptor
import com.sankuai.waimai.router.core.UriRequest
import cool.dingstock.appbase.dagger.AppBaseApiHelper
import cool.dingstock.appbase.net.api.mine.MineApi
import javax.inject.Inject

/**
 * Sits in front of the handlers of the app's root router. No guiding parameters are pending in
 * this build, so every request goes on unchanged.
 */
class DcLeadParametersInterceptor : UriInterceptor {

    /**
     * Holds the APIs the interceptor's lookups use, injected from the app-base component.
     */
    class LeadParametersTarget {
        @Inject
        lateinit var mineApi: MineApi

        init {
            AppBaseApiHelper.appBaseComponent.inject(this)
        }
    }

    override fun intercept(request: UriRequest, callback: UriCallback) {
        callback.onNext()
    }
}
