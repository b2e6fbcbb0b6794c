/*
 * Row holder of the monitor channel lists: subscribes or unsubscribes the row's channel through
 * MonitorApi (injected by MonitorComponent) and keeps the search keyword the row was made for.
 */
package cool.dingstock.monitor.ui.viewmodel

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import cool.dingstock.appbase.constant.MonitorConstant
import cool.dingstock.appbase.net.api.monitor.MonitorApi
import cool.dingstock.appbase.util.DcAccountManager
import cool.dingstock.lib_base.util.ToastHelper
import cool.dingstock.monitor.dagger.MonitorApiHelper
import router.RouteBuilder
import javax.inject.Inject

open class BaseMonitorViewHolder(itemView: View) : BaseViewHolder(itemView) {

    @Inject
    lateinit var monitorApi: MonitorApi

    var keyword: String = ""
        private set

    init {
        MonitorApiHelper.apiMonitor.injectBaseMonitorViewHolder(this)
    }

    fun bindKeyword(keyword: String) {
        this.keyword = keyword
    }

    /** Sets the channel's subscription to toSubscribed; onSuccess runs once the server took it. */
    fun toggleMonitor(objectId: String, toSubscribed: Boolean, onSuccess: () -> Unit, onFail: () -> Unit) {
        monitorApi.subscribeMonitor(objectId, toSubscribed).subscribe({
            if (it.err) {
                ToastHelper.getInstance().showToast(it.msg)
                onFail()
            } else {
                onSuccess()
            }
        }, {
            ToastHelper.getInstance().showToast(it.message)
            onFail()
        })
    }

    /** As above; a restricted channel is subscribed only by a VIP user, others get the VIP offer. */
    fun toggleMonitor(objectId: String, toSubscribed: Boolean, restrictSubscription: Boolean, channelName: String?, onSuccess: () -> Unit) {
        if (toSubscribed && restrictSubscription && DcAccountManager.getCurrentUser()?.isVip != true) {
            RouteBuilder(itemView.context, MonitorConstant.Uri.MONITOR_DIALOG_VIP).start()
            return
        }
        toggleMonitor(objectId, toSubscribed, onSuccess, {})
    }
}
