/*
 * Binds a log entry to a row with view binding: the avatar is loaded with a placeholder, the
 * creation time is formatted and the content text is shown.
 */
package cool.dingstock.monitor.adapter.item

import android.view.LayoutInflater
import android.view.ViewGroup
import cool.dingstock.appbase.adapter.itembinder.BaseViewBindingItemBinder
import cool.dalrora.appbase.entity.bean.monitor.MonitorLogBean
import cool.dingstock.appbase.ext.loadWithPlaceholder
import cool.dingstock.lib_base.util.DateUtils
import cool.dingstock.monitor.databinding.ItemMonitorLogBinding

class MonitorLogItemBinder : BaseViewBindingItemBinder<MonitorLogBean, ItemMonitorLogBinding>() {

    override fun createBinding(parent: ViewGroup, i: Int): ItemMonitorLogBinding {
        return ItemMonitorLogBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    override fun bindBinding(vb: ItemMonitorLogBinding, data: MonitorLogBean) {
        vb.icon.loadWithPlaceholder(data.avatarUrl)
        // The pattern shows month/day and 24-hour time with no year, so an entry made on 5 March
        // at 14:07 reads 03/05 14:07.
        vb.timeText.text = DateUtils.formatDate(data.createdAt, "MM/dd HH:mm")
        vb.descText.text = data.content
    }


}
