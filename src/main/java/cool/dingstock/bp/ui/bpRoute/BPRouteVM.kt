/*
 * Holds the route time and the tbAuth and needTbAuth flags, which the route screen sets from its
 * intent extras. bpApi is injected from the BpApiHelper component when the model is constructed.
 */
package cool.dingstock.bp.ui.bpRoute

import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.appbase.net.api.bp.BpApi
import cool.dingstock.bp.digger.BpApiHelper
import javax.inject.Inject

class BPRouteVM : BaseViewModel() {
    @Inject
    lateinit var bpApi: BpApi

    /**
     * Zero means not yet set. The activity copies the intent's route time in only while this is
     * zero.
     */
    private var routeTime: Long = 0L

    private var tbAuth: Boolean = false

    private var needTbAuth: Boolean = false

    val isNeedTbAuth: Boolean
        get() = needTbAuth

    fun getRouteTime(): Long {
        return routeTime
    }

    fun isTbAuth(): Boolean {
        return tbAuth
    }

    fun hasNeedTbAuth(): Boolean {
        return needTbAuth
    }

    fun setTbAuth(tbAuth: Boolean) {
        this.tbAuth = tbAuth
    }

    fun setNeedTbAuth(needTbAuth: Boolean) {
        this.needTbAuth = needTbAuth
    }

    fun setRouteTime(routeTime: Long) {
        this.routeTime = routeTime
    }

    init {
        BpApiHelper.component.inject(this)
    }
}
