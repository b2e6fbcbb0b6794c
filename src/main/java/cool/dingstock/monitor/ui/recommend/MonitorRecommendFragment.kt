/*
 * Shows recommended monitor items in a two-column staggered grid and keeps their follow, alarm and
 * VIP display in step with the view model and app-wide events. Page one loads on first visibility,
 * pull-to-refresh, error retry, reload and several bus events; each goes through
 * viewModel.loadFirst, and firstPageEvents replaces the list. Scrolling to the end calls loadMore,
 * and morePageEvents appends to the list or ends paging. Follow taps from both cell types go to
 * changeFollow and return through followEvents, which patches items in place and may open a
 * dialog. Bus subscriptions live from onCreate to onDestroy, and every handler runs on the main
 * thread.
 */
package cool.dingstock.monitor.ui.recommend

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.fondesa.recyclerviewdivider.staggeredDividerBuilder
import cool.dingstock.appbase.constant.MonitorConstant
import cool.dalrora.appbase.entity.bean.home.AlarmFromWhere
import cool.dalrora.appbase.entity.bean.home.AlarmRefreshEvent
import cool.dalrora.appbase.entity.bean.monitor.MonitorRecommendCategory
import cool.dingstock.appbase.entity.bean.monitor.MonitorRecommendChannelEntity
import cool.dalrora.appbase.entity.bean.monitor.RecommendMonitorEntity
import cool.dalrora.appbase.entity.event.account.EventUserLogin
import cool.dalrora.appbase.entity.event.account.EventUserLoginOut
import cool.dalrora.appbase.entity.event.monitor.EventCategoryOrder
import cool.dalrora.appbase.entity.event.monitor.EventChangeMonitorState
import cool.dalrora.appbase.entity.event.monitor.EventRefreshMonitorPage
import cool.dalrora.appbase.entity.event.monitor.MonitorEventSource
import cool.dingstock.appbase.entity.event.update.EventUserVipChange
import cool.dingstock.appbase.mvp.lazy.VmBindingLazyFragment
import cool.dingstock.appbase.adapter.dc.DcBaseBinderAdapter
import cool.dingstock.appbase.util.DcAccountManager
import cool.dingstock.monitor.databinding.MonitorFragmentRecommendBinding
import cool.dingstock.monitor.dialog.CategoryOrderDialog
import cool.dalrora.monitor.dialog.PushManagerDialog
import cool.dalrora.monitor.ui.recommend.item.MonitorRecommendCardCell
import cool.dalrora.monitor.ui.recommend.item.MonitorRecommendGoodCell
import router.RouteBuilder
import analytics.AnalyticsTracker
import app.storage.DcConfigStore
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MonitorRecommendFragment : VmBindingLazyFragment<MonitorRecommendViewModel, MonitorFragmentRecommendBinding>() {


    /**
     * Starts empty; its data list is the one list that every observer and bus handler below reads
     * and patches in place.
     */
    private val monitorRecommendAdapter by lazy {
        DcBaseBinderAdapter(arrayListOf())
    }

    override fun initVariables(rootView: View?, container: ViewGroup?, savedInstanceState: Bundle?) {


        // Fires when the user scrolls near the end; the next page comes back through
        // morePageEvents.
        monitorRecommendAdapter.loadMoreModule.setOnLoadMoreListener {
            viewModel.loadMore()
        }

        // Binders are keyed by item class, so RecommendMonitorEntity rows and
        // MonitorRecommendCategory cards share one list but use different cells; both forward
        // position, id and new follow state to changeFollow.
        monitorRecommendAdapter.addItemBinder(RecommendMonitorEntity::class.java,
            MonitorRecommendGoodCell().apply {
                this.actionListener = f@{ pos, id, isFollow ->
                    viewModel.orderCategory(pos ?: return@f, id ?: return@f, isFollow ?: return@f)
                }
            })
        monitorRecommendAdapter.addItemBinder(MonitorRecommendCategory::class.java,
            MonitorRecommendCardCell().apply {
                this.listener = f@{ pos, id, isFollow ->
                    viewModel.orderCategory(pos, id, isFollow)
                }
            })

        val manager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)

        viewBinding.recyclerView.apply {
            layoutManager = manager
            adapter = monitorRecommendAdapter
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            itemAnimator?.changeDuration = 0
        }

        requireContext().staggeredDividerBuilder().size(9, 1).asSpace().build()
            .addTo(viewBinding.recyclerView)

        // The refresh indicator is stopped in the firstPageEvents observer, not here.
        viewBinding.refreshLayout.setOnRefreshListener {
            viewModel.loadFirst()
        }
    }

    override fun initBaseViewModelObserver() {

        viewModel.firstPageEvents.observe(this){
            viewBinding.refreshLayout.finishRefresh()
            // Page one replaces everything, so older appended pages are dropped.
            monitorRecommendAdapter.setList(it)
        }

        viewModel.morePageEvents.observe(this) {
            // An empty page means no more data: the pending load is completed and then marked as
            // ended, so the load-more listener stops firing.
            if (it.isEmpty()) {
                monitorRecommendAdapter.loadMoreModule.loadMoreComplete()
                monitorRecommendAdapter.loadMoreModule.loadMoreEnd()
                return@observe
            }
            monitorRecommendAdapter.addData(it)
            monitorRecommendAdapter.loadMoreModule.loadMoreComplete()
        }
        // Every item of either kind whose category id equals categoryKey takes the new flag, and
        // then the whole list is redrawn because several rows can share one category.
        viewModel.followEvents.observe(this) {
            monitorRecommendAdapter.let { adapter ->
                adapter.data.forEach { item ->

                    if (item is RecommendMonitorEntity && item.category?.id == it.categoryId) {
                        item.category?.subscribed = it.isFollow

                    }
                    if (item is MonitorRecommendCategory && item.category?.id == it.categoryId) {
                        item.category?.subscribed = it.isFollow

                    }
                }
                adapter.notifyDataSetChanged()
            }
            // VIP users may get the order dialog. Logged-in non-VIP users who just followed get
            // the VIP hint instead. With no current user, neither dialog opens.
            if (DcAccountManager.getCurrentUser()?.isVip == true) {
                showCategoryOrderDialog(it.categoryId,viewModel.sortOrder)

            }
            if (DcAccountManager.getCurrentUser() != null && DcAccountManager.getCurrentUser()?.isVip == false && it.isFollow) {
                showOpenVipHintDialog()
            }

        }

        super.initBaseViewModelObserver()
    }

    override fun initListeners() {

    }

    /**
     * The first load waits until the lazy fragment is first shown.
     */
    override fun onVisibleFirst() {
        super.onVisibleFirst()
        viewModel.loadFirst()
    }

    /**
     * The loading view is shown before the retry so the error view does not stay up during the
     * request.
     */
    override fun onStatusViewErrorClick() {
        super.onStatusViewErrorClick()
        showLoadingView()
        viewModel.loadFirst()
    }

    /**
     * The flag is stored before the dialog opens, so the dialog shows at most once for the stored
     * config, even if it is dismissed without a choice. Its set action opens push management for
     * the same category, and typeCount receives viewModel.sortOrder.
     */
    private fun showCategoryOrderDialog(categoryId:String, typeCount: Int) {
        //判断是否需要展示
        val haveShow = DcConfigStore.getInstance().getBooleanOrDefault("HAVE_SHOW_ORDER_CATEGORY_DIALOG", false)
        //没有展示过该弹窗
        if (haveShow) return

        //展示
        val dialog = CategoryOrderDialog()
        dialog.typeCount = typeCount

        dialog.onSetClick = {

            showPushManagerDialog(categoryId)
        }
        DcConfigStore.getInstance().putBoolean("HAVE_SHOW_ORDER_CATEGORY_DIALOG", true)
        dialog.show((context as AppCompatActivity).supportFragmentManager, "CategoryOrderDialog")
    }

    private fun showOpenVipHintDialog() {
        // 开通会员弹窗曝光埋点
        AnalyticsTracker.trackEvent("VipPopup","source","订阅按钮")
        // The exposure event is tracked even when the fragment is detached and no dialog can be
        // routed.
        context?.let {
            RouteBuilder(it,MonitorConstant.Uri.MONITOR_DIALOG_VIP).asDialog().navigate()

        }
    }

    private fun showPushManagerDialog(categoryId:String) {
        val dialog = PushManagerDialog()
        dialog.categoryId = categoryId
        // Like the order dialog, this uses the host activity's fragment manager, so the host must
        // be an AppCompatActivity.
        dialog.show((context as AppCompatActivity).supportFragmentManager, "PushManagerDialog")
    }

    override fun reload() {
        super.reload()
        viewModel.loadFirst()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with unregister in onDestroy, so events still arrive while the view is hidden.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }


    /**
     * 监听频道订阅状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshTargetChannel(eventChangeMonitorState: EventChangeMonitorState) {
        // Only channel entities with a matching objectId change, and each one is redrawn on its
        // own.
        monitorRecommendAdapter.data.forEachIndexed { index, any ->
            if (any is MonitorRecommendChannelEntity) {
                if (any.objectId == eventChangeMonitorState.channelId) {
                    any.subscribed = eventChangeMonitorState.state
                    monitorRecommendAdapter.notifyItemChanged(index)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginOut(loginOut: EventUserLoginOut) {
        // Logout and login both reload from page one.
        viewModel.loadFirst()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginSuccess(event: EventUserLogin) {
        viewModel.loadFirst()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventRefresh(event: EventCategoryOrder) {
        // Order events reload only when they ask for it.
        if (event.isRefresh){
            viewModel.loadFirst()
        }

    }

    /**
     * 刷新页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshPage(eventMonitor: EventRefreshMonitorPage?) {
        // Events raised by this recommend page are ignored, which avoids a second reload. A null
        // event or any other source reloads; for example, source RECOMMEND returns early.
        if (eventMonitor?.eventSource == MonitorEventSource.RECOMMEND) return
        viewModel.loadFirst()
    }

    /**
     * 刷新提醒状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshAlarm(event: AlarmRefreshEvent) {
        // Only events from this page apply. event.pos is used as an index into the adapter data,
        // and the item at that index is taken to be a RecommendMonitorEntity.
        if (event.fromWhere == AlarmFromWhere.MONITOR_RECOMMEND) {
            (monitorRecommendAdapter.data[event.pos] as RecommendMonitorEntity).reminded = event.isLightUpAlarm
            monitorRecommendAdapter.notifyItemChanged(event.pos)
        }
    }


    /**
     * 监听vip变化
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshVipChange(eventMonitor: EventUserVipChange) {
        // A VIP change only redraws rows that are already loaded, without fetching again.
        if (eventMonitor.isChange) {
            monitorRecommendAdapter.notifyDataSetChanged()
        }
    }
}
