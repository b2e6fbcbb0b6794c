/*
 * Managing what the user monitors. At /monitor/manage the left list is the server's menu (the
 * link's "source" picks which); choosing an entry lists that entry's channel groups on the right,
 * each channel with its subscribe button. At /region/manage the right list holds the offline
 * regions by group, each tapped to follow or drop it. A subscription changed anywhere redraws its
 * row here. A caller that asks for it with the "finish" extra gets RESULT_OK when the screen closes,
 * so it can reload what the user follows.
 */
package cool.dingstock.monitor.ui.manager

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sankuai.waimai.router.annotation.RouterUri
import cool.dalrora.appbase.entity.bean.monitor.MonitorMenuBean
import cool.dalrora.appbase.entity.bean.monitor.MonitorMenuItemEntity
import cool.dalrora.appbase.entity.event.monitor.EventChangeMonitorState
import cool.dingstock.appbase.adapter.dc.DcBaseBinderAdapter
import cool.dingstock.appbase.entity.bean.monitor.ChannelHeaderEntity
import cool.dingstock.appbase.entity.bean.monitor.MonitorRecommendChannelEntity
import cool.dingstock.appbase.entity.bean.monitor.RegionChannelBean
import cool.dingstock.appbase.mvvm.activity.VMActivity
import cool.dingstock.appbase.widget.CommonEmptyView
import cool.dingstock.appbase.widget.TitleBar
import cool.dingstock.monitor.R
import cool.dingstock.monitor.ui.manager.itemView.ChannelHeaderItemBinder
import cool.dingstock.monitor.ui.manager.itemView.ChannelOfflineItemBinder
import cool.dingstock.monitor.ui.manager.itemView.ChannelOnLineItemBinder
import cool.dingstock.monitor.ui.manager.itemView.MenuChildItemBinder
import cool.dingstock.monitor.ui.manager.itemView.MenuHeaderItemBinder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@RouterUri(scheme = "https", host = "app.example", path = ["/monitor/manage", "/region/manage"])
class MonitorManagerActivity : VMActivity<MonitorManagerViewModel>() {

    /**
     * The left list mixes header strings and menu items; the right list mixes group headers and
     * channel rows, each type drawn by its own binder.
     */
    private val menuAdapter by lazy { DcBaseBinderAdapter(arrayListOf()) }
    private val channelAdapter by lazy { DcBaseBinderAdapter(arrayListOf()) }
    /**
     * Counter of group requests; only the reply to the newest one is shown.
     */
    private var groupsRequest = 0

    /**
     * Only the path decides the mode; any other path, or a link with none, gives menu mode.
     */
    private val regionMode: Boolean
        get() = intent.data?.path == "/region/manage"

    override fun getLayoutId(): Int = R.layout.monitor_activity_manager

    override fun initViewAndEvent(savedInstanceState: Bundle?) {
        findViewById<TitleBar>(R.id.title_bar).setTitle(if (regionMode) "地区管理" else "监控管理")
        menuAdapter.addItemBinder(String::class.java, MenuHeaderItemBinder())
        menuAdapter.addItemBinder(MonitorMenuItemEntity::class.java, MenuChildItemBinder())
        // Header rows are strings, so the cast skips them and only items can be selected.
        menuAdapter.setOnItemClickListener { _, _, position ->
            (menuAdapter.data[position] as? MonitorMenuItemEntity)?.let { selectMenu(it) }
        }
        channelAdapter.addItemBinder(ChannelHeaderEntity::class.java, ChannelHeaderItemBinder())
        channelAdapter.addItemBinder(MonitorRecommendChannelEntity::class.java, ChannelOnLineItemBinder())
        channelAdapter.addItemBinder(RegionChannelBean::class.java, ChannelOfflineItemBinder())
        findViewById<RecyclerView>(R.id.rv_left).apply {
            layoutManager = LinearLayoutManager(this@MonitorManagerActivity)
            adapter = menuAdapter
            // In region mode the menu list is hidden and only the right list is used.
            visibility = if (regionMode) View.GONE else View.VISIBLE
        }
        findViewById<RecyclerView>(R.id.rv_right).apply {
            layoutManager = LinearLayoutManager(this@MonitorManagerActivity)
            adapter = channelAdapter
        }
        setOnErrorViewClick {
            showLoadingView()
            load()
        }
        showLoadingView()
        load()
    }

    private fun load() {
        if (regionMode) loadRegions() else loadMenu()
    }

    private fun loadMenu() {
        // A missing source is passed as null.
        val source = intent.data?.getQueryParameter("source")
        viewModel.addDisposable(viewModel.monitorApi.getSubscribeMenu(source).subscribe({
            hideLoadingView()
            if (it.err) {
                showErrorView(it.msg)
            } else {
                // A missing body shows an empty menu.
                showMenu(it.res ?: mutableListOf())
            }
        }, {
            hideLoadingView()
            showErrorView(it.message)
        }))
    }

    private fun showMenu(menus: List<MonitorMenuBean>) {
        val rows = arrayListOf<Any>()
        menus.forEach { menu ->
            if (menu.isShowHeader && !menu.header.isNullOrEmpty()) rows.add(menu.header)
            rows.addAll(menu.list)
        }
        menuAdapter.setList(rows)
        // The first menu that names a selected subject wins, otherwise the first item row; with no
        // items nothing is selected and the right list stays as it was.
        val selected = menus.firstNotNullOfOrNull { it.selectedSubject() }
            ?: rows.firstOrNull { it is MonitorMenuItemEntity } as? MonitorMenuItemEntity
        selected?.let { selectMenu(it) }
    }

    private fun selectMenu(item: MonitorMenuItemEntity) {
        menuAdapter.data.forEach {
            // Identity comparison, so only this very object is marked, even if another item equals
            // it.
            if (it is MonitorMenuItemEntity) it.isSelected = it === item
        }
        // The whole list is redrawn because the old selection could be any row.
        menuAdapter.notifyDataSetChanged()
        // A null code is sent as an empty one.
        loadGroups(item.code ?: "")
    }

    private fun loadGroups(code: String) {
        // E.g. tapping A then B gives requests 1 and 2; if A's reply comes last, 1 differs from 2
        // and it is dropped, so the right list shows B's groups.
        val request = ++groupsRequest
        viewModel.addDisposable(viewModel.monitorApi.getMonitorGroups(code).subscribe({
            if (request != groupsRequest) return@subscribe
            if (it.err) {
                viewModel.showToast(it.msg)
                // An error reply empties the right list, while a thrown error below only toasts
                // and keeps the old rows.
                showChannels(arrayListOf())
                return@subscribe
            }
            val rows = arrayListOf<Any>()
            it.res?.forEach { group ->
                rows.add(ChannelHeaderEntity(group.title, group.type))
                // Null channels in a group are dropped.
                rows.addAll(group.data.filterNotNull())
            }
            showChannels(rows)
        }, {
            if (request != groupsRequest) return@subscribe
            viewModel.showToast(it.message)
        }))
    }

    private fun loadRegions() {
        // Region mode asks for the offline groups, with both leading filters left null.
        viewModel.addDisposable(viewModel.monitorApi.getOfflineGroups(null, null, "offline").subscribe({
            hideLoadingView()
            if (it.err) {
                // A failed region load covers the screen, as the menu load does; group failures in
                // menu mode only toast.
                showErrorView(it.msg)
                return@subscribe
            }
            val rows = arrayListOf<Any>()
            it.res?.forEach { group ->
                rows.add(ChannelHeaderEntity(group.title, group.type))
                rows.addAll(group.data)
            }
            showChannels(rows)
        }, {
            hideLoadingView()
            showErrorView(it.message)
        }))
    }

    private fun showChannels(rows: ArrayList<Any>) {
        channelAdapter.setList(rows)
        // The empty view is set only when there are no rows.
        if (rows.isEmpty()) channelAdapter.setEmptyView(CommonEmptyView(this))
    }

    /**
     * Delivered on the main thread because it changes adapter rows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshTargetChannel(event: EventChangeMonitorState) {
        // Online and offline channel rows are both matched by objectId; each match takes the new
        // state and only its own row is redrawn.
        channelAdapter.data.forEachIndexed { index, any ->
            if (any is MonitorRecommendChannelEntity && any.objectId == event.channelId) {
                any.subscribed = event.state
                channelAdapter.notifyItemChanged(index)
            } else if (any is RegionChannelBean && any.objectId == event.channelId) {
                any.subscribed = event.state
                channelAdapter.notifyItemChanged(index)
            }
        }
    }

    override fun finish() {
        // Set before super.finish so the caller receives it; without the extra set to true, no
        // result is set.
        if (intent.getBooleanExtra("finish", false)) setResult(Activity.RESULT_OK)
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registered for the activity's whole life and undone in onDestroy, so rows follow changes
        // made on screens opened on top of this one.
        EventBus.getDefault().register(this)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun moduleTag(): String = "MONITOR"
}
