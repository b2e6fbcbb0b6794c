/*
 * Binds one category subscription row: it shows the cover, name and description, then switches
 * between a subscribe button and a 已订阅 mark with a settings button, based on the entity's
 * subscribed flag. The binder never changes subscription state itself. Taps are passed to its
 * owner through two listener fields, which are read at click time, so a null listener turns those
 * taps into no-ops. Taps on the row itself open the category detail route with the category id.
 */
package cool.dingstock.monitor.ui.category

import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.binder.BaseItemBinder
import cool.dingstock.appbase.constant.MonitorConstant
import cool.dalrora.appbase.entity.bean.monitor.CategoryOrderStateEntity
import cool.dingstock.appbase.ext.loadRounded
import cool.dingstock.appbase.ext.setGoneIf
import cool.dingstock.appbase.util.setOnShakeProofClickListener
import cool.dingstock.monitor.databinding.MonitorItemCategorySubscriptionBinding
import router.RouteBuilder
import analytics.AnalyticsTracker

class CategoryCell : BaseItemBinder<CategoryOrderStateEntity, CategoryVH>() {

    /**
     * Receives the row's layout position, the category id and the subscribed state being
     * requested.
     */
    var subscribeListener : ((Int,String,Boolean) -> Unit)? = null

    var settingListener : ((String) -> Unit)? = null

    override fun convert(
        holder: CategoryVH,
        data: CategoryOrderStateEntity,
    ) {
        with(holder.viewBinding) {
            ivCategoryCover.loadRounded(data.iconUrl)
            tvCategoryName.text = data.name
            tvCategoryDesc.text = data.desc
            // A null subscribed flag counts as not subscribed, so such rows show the subscribe
            // button.
            val isOrder = data.subscribed == true

            tvSubscribe.setGoneIf(isOrder)
            tvSubscribeSetting.setGoneIf(!isOrder)
            ivHasSubscribe.setGoneIf(!isOrder)

            tvSubscribe.setOnShakeProofClickListener {
                //订阅
                AnalyticsTracker.trackWithTwoParams("MonitorP_click_SubscribeButton","CategoryName", data.name, "source", "品类订阅页")
                // Sends the inverse of the state captured at bind time, and the position read at
                // click time; rows with a null id send nothing.
                data.id?.let {  subscribeListener?.invoke(holder.layoutPosition,it,!isOrder)}
            }
            ivHasSubscribe.setOnShakeProofClickListener {
                //取消订阅
                AnalyticsTracker.trackWithTwoParams("MonitorP_click_Cancel_SubscribeButton","CategoryName", data.name, "source", "品类订阅页")
                // The unsubscribe path always requests false, whatever the captured state.
                data.id?.let {  subscribeListener?.invoke(holder.layoutPosition,it,false)}
            }
            tvSubscribeSetting.setOnShakeProofClickListener {
                //推送设置
                data.id?.let {  settingListener?.invoke(it)}
            }

            root.setOnShakeProofClickListener {
                RouteBuilder(context, MonitorConstant.Uri.MONITOR_CATEGORY_DETAIL)
                    .withParam("categoryId", data.id)
                    .open()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryVH {
        // Inflated with attachToRoot false because the RecyclerView attaches the item view itself.
        val binding = MonitorItemCategorySubscriptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CategoryVH(binding)
    }
}
