/*
 * Launch task that passes the context to RxRetrofitServiceManager.init, and does nothing when the
 * context is null.
 */
package cool.dingstock.appbase.laucher

import cool.dingstock.appbase.net.retrofit.manager.RxRetrofitServiceManager
import cool.dalrora.launch.DcITask

class RetrofitTask : DcITask() {
    override fun run() {
        context?.let {
            RxRetrofitServiceManager.init(it)
        }
    }
}
