/*
 * Hosts the category subscription list and wires CategoryCell callbacks into the view model. It
 * loads the first page on start and pages in more as the list scrolls, then reacts to the view
 * model's LiveData. A subscription result updates the entity in place and redraws only that row.
 * The current user's VIP status decides the follow-up: VIP users get a one-time ordering dialog,
 * and non-VIP users who just followed are routed to the VIP dialog. Both the row's settings button
 * and the ordering dialog's set action open the push settings dialog for the chosen category id.
 */
package cool.dingstock.monitor.ui.category

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.storage.DcConfigStore
import com.fondesa.recyclerviewdivider.dividerBuilder
import com.sankuai.waimai.router.annotation.RouterUri
import cool.dingstock.appbase.adapter.dc.DcBaseBinderAdapter
import cool.dingstock.appbase.constant.MonitorConstant
import cool.dalrora.appbase.entity.bean.monitor.CategoryOrderStateEntity
import cool.dingstock.appbase.mvvm.activity.viewbinding.VMBindingActivity
import cool.dingstock.appbase.util.DcAccountManager
import cool.dingstock.appbase.widget.CommonEmptyView
import cool.dingstock.monitor.databinding.MonitorActivityCategorySubscriptionBinding
import cool.dingstock.monitor.dialog.CategoryOrderDialog
import cool.dalrora.monitor.dialog.PushManagerDialog
import router.RouteBuilder
import analytics.AnalyticsTracker

@RouterUri(scheme = "https", host = "app.example", path = ["/monitor/category"])
class CategorySubscriptionActivity : VMBindingActivity<CategorySubscriptionVM, MonitorActivityCategorySubscriptionBinding>() {
    val categoryAdapter by lazy { DcBaseBinderAdapter(arrayListOf()) }


    override fun initViewAndEvent(savedInstanceState: Bundle?) {
        viewBinding.titleBar.setTitle("品类订阅")
        // Pages requested here arrive through morePageData, not as a return value.
        categoryAdapter.loadMoreModule.setOnLoadMoreListener {
            viewModel.loadMore()
        }
        val categoryCell = CategoryCell()
        categoryCell.subscribeListener = { position, id, isOrder ->
            viewModel.orderCategory(position, id, isOrder)
        }
        categoryCell.settingListener = {
            showCancelPushDialog(it)
        }
        categoryAdapter.addItemBinder(CategoryOrderStateEntity::class.java, categoryCell)
        categoryAdapter.setEmptyView(CommonEmptyView(this, "空空如也", true, false))
        viewBinding.rvSubscription.apply {
            adapter = categoryAdapter
            layoutManager = LinearLayoutManager(this@CategorySubscriptionActivity)
            context.dividerBuilder().asSpace().size(12, 1).build().addTo(this)
        }
        // The loading view stays up until the firstPageData observer hides it.
        viewModel.loadFirst()
        showLoadingView()
    }

    override fun initListeners() {

    }

    override fun initBaseViewModelObserver() {
        viewModel.firstPageData.observe(this) {
            hideLoadingView()
            // setList replaces every row, so a first-page reload discards pages added earlier;
            // loadMoreComplete re-arms paging.
            categoryAdapter.setList(it)
            categoryAdapter.loadMoreModule.loadMoreComplete()
        }
        viewModel.morePageData.observe(this) {
            // A null or empty page ends paging, so the load-more listener stops firing.
            if (it.isNullOrEmpty()) {
                categoryAdapter.loadMoreModule.loadMoreComplete()
                categoryAdapter.loadMoreModule.loadMoreEnd()
            } else {
                categoryAdapter.addData(it)
                categoryAdapter.loadMoreModule.loadMoreComplete()
            }
        }
        viewModel.orderState.observe(this) {
            // The position is the one the cell reported when clicked, and it indexes the adapter
            // data directly.
            val categoryId = (categoryAdapter.data[it.pos] as CategoryOrderStateEntity).id
            if (categoryId != null) {
                // For VIP users this runs on every result, follow or unfollow;
                // showCategoryOrderDialog limits the dialog to a single showing.
                if (DcAccountManager.getCurrentUser()?.isVip == true) {
                    showCategoryOrderDialog(categoryId, viewModel.orderCount)
                }
            }
            val data = categoryAdapter.data[it.pos] as CategoryOrderStateEntity
            // The existing entity is mutated, so rebinding that single row is enough to swap its
            // buttons.
            data.subscribed = it.isFollow
            categoryAdapter.notifyItemChangedAt(it.pos)
            // With no current user the comparison is false, so only a signed-in non-VIP user who
            // just followed sees the VIP dialog.
            if (DcAccountManager.getCurrentUser()?.isVip == false && it.isFollow) {
                showVipDialog()
            }
        }
        super.initBaseViewModelObserver()
    }

    fun showCategoryOrderDialog(categoryId:String,orderCount: Int){
        // This persisted flag makes the ordering dialog appear at most once for as long as the
        // stored value lasts.
        if(DcConfigStore.getInstance().getBooleanOrDefault("HAVE_SHOW_ORDER_CATEGORY_DIALOG", false)){
            return
        }
        val dialog = CategoryOrderDialog().apply {
            typeCount = orderCount
            onSetClick = {
                showCancelPushDialog(categoryId)
            }
        }
        // The flag is written before show, so it is already recorded even if displaying the dialog
        // fails.
        DcConfigStore.getInstance().putBoolean("HAVE_SHOW_ORDER_CATEGORY_DIALOG",true)
        dialog.show((context as AppCompatActivity).supportFragmentManager, "CategoryOrderDialog")
    }

    fun showVipDialog() {
        AnalyticsTracker.track("VipPopup", "source", "订阅按钮")
        RouteBuilder(context, MonitorConstant.Uri.MONITOR_DIALOG_VIP).asDialog().open()
    }

    fun showCancelPushDialog(categoryId:String) {
        AnalyticsTracker.track("CancelPushPopup", "source", "订阅页")
        val dialog = PushManagerDialog().apply {
            this.categoryId = categoryId
        }
        dialog.show(supportFragmentManager, "PushManagerDialog")
    }

    override fun moduleTag(): String = "MONITOR"
}
