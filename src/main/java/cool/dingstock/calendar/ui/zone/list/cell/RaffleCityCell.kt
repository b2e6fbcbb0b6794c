/*
 * Binds a region channel to a name label whose selected state shows whether it is subscribed.
 * Tapping the label asks the view holder to flip the subscription through CalendarApi. The holder
 * injects its own api and checks login before sending the request. On success the cell posts the
 * new state and a monitor-page refresh over EventBus. It does not change the bean or the label
 * itself.
 */
package cool.dingstock.calendar.ui.zone.list.cell

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import cool.dingstock.appbase.entity.bean.base.BaseResult
import cool.dingstock.appbase.entity.bean.monitor.RegionChannelBean
import cool.dalrora.appbase.entity.event.monitor.EventChangeMonitorState
import cool.dalrora.appbase.entity.event.monitor.EventRefreshMonitorPage
import cool.dalrora.appbase.entity.event.monitor.MonitorEventSource
import cool.dingstock.appbase.net.api.calendar.CalendarApi
import cool.dingstock.appbase.util.DcAccountManager
import cool.dingstock.calendar.R
import cool.dingstock.calendar.dagger.CalendarApiHelper
import io.reactivex.rxjava3.functions.Consumer
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

class RaffleCityCell : BaseItemBinder<RegionChannelBean, RaffleCityCell.RaffleCityViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RaffleCityViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.raffle_item_zone_city, parent, false)
        return RaffleCityViewHolder(view)
    }

    override fun convert(holder: RaffleCityViewHolder, data: RegionChannelBean) {
        bindItem(holder, data)
    }

    fun bindItem(
        holder: RaffleCityViewHolder,
        bean: RegionChannelBean
    ) {
        holder.nameView.run {
            text = bean.name
            isSelected = bean.subscribed
            // The listener is set again on every bind, so it always captures the current bean and
            // holder.
            setOnClickListener { toggleSubscription(holder, bean) }
        }
    }

    private fun toggleSubscription(
        holder: RaffleCityViewHolder,
        data: RegionChannelBean
    ) {
        val subscribed = data.subscribed
        // The target is the opposite of the current state, e.g. subscribed true sends
        // subscribe=false.
        val target = !subscribed
        holder.updateSubscription(data.objectId, target, {

            // 更新对应item状态
            EventBus.getDefault()
                .post(EventChangeMonitorState(data.objectId, !data.subscribed, holder))
            // 刷新监控页
            EventBus.getDefault()
                .post(EventRefreshMonitorPage(MonitorEventSource.MANAGER))

        }, {
            /*失败*/

        })
    }

    inner class RaffleCityViewHolder(itemView: View) : BaseViewHolder(itemView) {

        init {
            // Each holder has calendarApi injected when it is built, before updateSubscription can
            // use it.
            CalendarApiHelper.apiComponent.injectRaffleCityViewHolder(this)
        }

        @Inject
        lateinit var calendarApi: CalendarApi

        val nameView: TextView = itemView.findViewById(R.id.tv_monitor_channel_name)

        fun updateSubscription(
            id: String,
            subscribe: Boolean,
            success: () -> Unit,
            failed: () -> Unit
        ) {

            // When requireLogin returns false, the method stops here and neither success nor
            // failed is invoked.
            if (!DcAccountManager.requireLogin(itemView.context)) {
                return
            }
            // Success runs only for an emitted result without its err flag; failed runs only when
            // the stream signals an error.
            calendarApi.subscribeChannel(id, subscribe)
                .subscribe(SuccessConsumer(success), FailureConsumer(failed))
        }

        private inner class SuccessConsumer(private val success: () -> Unit) :
            Consumer<BaseResult<String>> {
            override fun accept(it: BaseResult<String>) {
                if (it.err) {
                    return
                }
                success.invoke()
            }
        }

        private inner class FailureConsumer(private val failure: () -> Unit) : Consumer<Throwable> {
            override fun accept(it: Throwable) {
                failure.invoke()
            }
        }
    }
}
