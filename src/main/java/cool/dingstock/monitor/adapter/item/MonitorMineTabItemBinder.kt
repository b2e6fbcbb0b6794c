/*
 * Binds a MonitorCategoryEntity into a tab tile of the user's monitor list. An entry whose name is
 * exactly "添加" is treated as an add tile: it shows a local drawable and opens the category list.
 * Every other entry shows its remote icon and opens category detail for its id. Each tap first
 * logs an analytics event.
 */
package cool.dingstock.monitor.adapter.item

import android.view.LayoutInflater
import android.view.ViewGroup

import cool.dingstock.appbase.adapter.itembinder.BaseViewBindingItemBinder
import cool.dingstock.appbase.adapter.itembinder.ViewBindingVH
import cool.dingstock.appbase.constant.MonitorConstant
import cool.dalrora.appbase.entity.bean.monitor.MonitorCategoryEntity
import cool.dingstock.appbase.ext.loadResource
import cool.dingstock.appbase.ext.loadWithPlaceholder
import cool.dingstock.appbase.util.setOnShakeProofClickListener
import cool.dingstock.monitor.R
import cool.dingstock.monitor.databinding.ItemMineMonitorTabBinding

import router.RouteBuilder

import analytics.AnalyticsTracker

class MonitorMineTabItemBinder : BaseViewBindingItemBinder<MonitorCategoryEntity, ItemMineMonitorTabBinding>() {

    override fun onConvert(
        holder: ViewBindingVH<ItemMineMonitorTabBinding>,
        data: MonitorCategoryEntity
    ) {
        super.onConvert(holder, data)
        val vb = holder.binding
        // The same name check is repeated inside the click listener, so icon and destination
        // always agree for one entity.
        if (data.name == "添加") {
            vb.iv.loadResource(R.drawable.icon_monitor_category_add)
        } else {
            vb.iv.loadWithPlaceholder(data.iconUrl)
        }
        vb.tv.text = data.name
        vb.root.setOnShakeProofClickListener {
            if (data.name == "添加") {
                AnalyticsTracker.trackEvent("MyMonitorP_click_AddCategory")
                RouteBuilder(context, MonitorConstant.Uri.MONITOR_CATEGORY)
                    .navigate()
            } else {
                AnalyticsTracker.trackEventWithParam("MyMonitorP_click_Category","Name",data.name)
                RouteBuilder(context, MonitorConstant.Uri.MONITOR_CATEGORY_DETAIL)
                    .withParam("categoryId", data.id)
                    .navigate()
            }
        }
    }


    override fun createBinding(
        parent: ViewGroup,
        viewType: Int
    ): ItemMineMonitorTabBinding {
        val vb = ItemMineMonitorTabBinding.inflate(LayoutInflater.from(context), parent, false)
        // Integer division gives five tiles per parent width, e.g. a parent 1080 px wide gives
        // tiles 216 px wide; a parent not yet laid out has width 0, so its tiles get width 0.
        val width = parent.width
        vb.root.layoutParams.width = width / 5
        return vb
    }

    /**
     * All binding is done in onConvert; this override does nothing.
     */
    override fun bindBinding(
        vb: ItemMineMonitorTabBinding,
        data: MonitorCategoryEntity
    ) {

    }


}
