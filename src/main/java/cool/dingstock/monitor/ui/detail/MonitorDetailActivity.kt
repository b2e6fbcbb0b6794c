/*
 * One monitor channel: its icon, name, description and group, whether the user's own rules apply,
 * and the items it pushed, page by page. The channel comes from the link's "channelId" parameter
 * (or the extra of that name). The open/close push buttons subscribe or unsubscribe the channel and
 * tell the other monitor screens; the rule and city rows open their setting screens for this
 * channel. A tap on an item opens its link, a pull loads the page again.
 */
package cool.dingstock.monitor.ui.detail

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.sankuai.waimai.router.annotation.RouterUri
import cool.dalrora.appbase.entity.bean.monitor.MonitorProductBean
import cool.dalrora.appbase.entity.event.monitor.EventChangeMonitorState
import cool.dalrora.appbase.entity.event.monitor.EventRefreshMonitorPage
import cool.dalrora.appbase.entity.event.monitor.MonitorEventSource
import cool.dingstock.appbase.constant.MonitorConstant
import cool.dingstock.appbase.entity.bean.monitor.ChannelDetailBean
import cool.dingstock.appbase.ext.load
import cool.dingstock.appbase.mvvm.activity.viewbinding.VMBindingActivity
import cool.dingstock.appbase.router.UrlRouter
import cool.dingstock.appbase.util.DcAccountManager
import cool.dingstock.appbase.widget.recyclerview.adapter.RecyclerAdapter
import cool.dingstock.lib_base.util.ToastHelper
import cool.dingstock.monitor.adapter.item.MonitorProductItem
import cool.dingstock.monitor.databinding.ActivityMonitorDetailBinding
import org.greenrobot.eventbus.EventBus
import router.RouteBuilder
import router.RouterHost

@RouterUri(scheme = "https", host = "app.example", path = ["/monitor/detail"])
class MonitorDetailActivity : VMBindingActivity<MonitorDetailViewModel, ActivityMonitorDetailBinding>() {

    private val feedAdapter = RecyclerAdapter<MonitorProductItem>()

    /**
     * Set once in initBundleData, from the query parameter, then the extra, else empty; every
     * request and route of this screen uses it.
     */
    private var channelId: String = ""
    /**
     * Null until the first detail reply, so setSubscribed does nothing before then.
     */
    private var channel: ChannelDetailBean? = null
    /**
     * Cursor of the next feed page; null asks for the first page, and after a reply it means there
     * are no more pages.
     */
    private var nextKey: Long? = null

    override fun initBundleData() {
        channelId = intent.data?.getQueryParameter("channelId")
            ?: intent.getStringExtra("channelId") ?: ""
    }

    override fun initViewAndEvent(savedInstanceState: Bundle?) {
        viewBinding.rvChannelDetail.layoutManager = LinearLayoutManager(this)
        viewBinding.rvChannelDetail.adapter = feedAdapter
        // Reaching the end asks for the page after nextKey and appends it.
        feedAdapter.setOnLoadMoreListener { loadFeeds(false) }
        feedAdapter.setOnItemClickListener { item, _, _ ->
            UrlRouter.open(item.bean?.link)
        }
        // A pull and a tap on the error view both reload the detail and the first feed page.
        viewBinding.refreshLayout.setOnRefreshListener { loadAll() }
        setOnErrorViewClick {
            showLoadingView()
            loadAll()
        }
        showLoadingView()
        // The detail and the first page are requested side by side; only the detail reply hides
        // the loading view and ends the refresh.
        loadAll()
    }

    override fun initListeners() {
        viewBinding.tvOpenPush.setOnClickListener { setSubscribed(true) }
        viewBinding.tvClosePush.setOnClickListener { setSubscribed(false) }
        viewBinding.llRules.setOnClickListener {
            // Both setting screens receive this channel's id as channelId.
            RouteBuilder(this, RouterHost.BASE_URI + "/monitor/setting_rule")
                .withParam("channelId", channelId)
                .start()
        }
        viewBinding.llMonitorCities.setOnClickListener {
            RouteBuilder(this, RouterHost.BASE_URI + "/monitor/monitor_city")
                .withParam("channelId", channelId)
                .start()
        }
    }

    /** Back from the rule or city screens: the channel is read again so their changes show. */
    override fun onRestart() {
        super.onRestart()
        loadChannel()
    }

    private fun loadAll() {
        loadChannel()
        // true resets nextKey, so the first page is fetched and the rows are replaced.
        loadFeeds(true)
    }

    private fun loadChannel() {
        viewModel.addDisposable(viewModel.api.fetchChannelDetail(channelId).subscribe({
            hideLoadingView()
            viewBinding.refreshLayout.finishRefresh()
            // An error reply or a missing body covers the screen with the error view, whose tap
            // reloads everything.
            if (it.err || it.res == null) {
                showErrorView(it.msg)
            } else {
                // res was checked for null just above.
                showChannel(it.res!!)
            }
        }, {
            hideLoadingView()
            viewBinding.refreshLayout.finishRefresh()
            showErrorView(it.message)
        }))
    }

    private fun loadFeeds(refresh: Boolean) {
        if (refresh) nextKey = null
        viewModel.addDisposable(viewModel.api.getFeedPage(nextKey, channelId).subscribe({
            if (it.err) {
                // A failed first page only toasts and keeps the old rows; a failed later page
                // marks load-more as failed instead.
                if (refresh) ToastHelper.getInstance().showToast(it.msg) else feedAdapter.showLoadMoreFailed()
                return@subscribe
            }
            // A missing body counts as an empty page, and since nextKey comes from the same reply,
            // it also ends paging.
            val feeds = it.res?.feeds ?: arrayListOf<MonitorProductBean>()
            nextKey = it.res?.nextKey
            if (refresh) {
                // Rows are cleared and paging re-armed only for a first page, before adding, so a
                // later page appends.
                feedAdapter.clear()
                feedAdapter.enableLoadMore()
            }
            feedAdapter.addAll(feeds.map { bean -> MonitorProductItem(bean) })
            // E.g. a page with nextKey 42 lets scrolling ask again; a null nextKey stops it.
            if (nextKey == null) feedAdapter.loadMoreEnd() else feedAdapter.loadMoreComplete()
        }, {
            if (refresh) ToastHelper.getInstance().showToast(it.message) else feedAdapter.showLoadMoreFailed()
        }))
    }

    private fun showChannel(bean: ChannelDetailBean) {
        channel = bean
        viewBinding.titleBar.setTitle(bean.name ?: "")
        viewBinding.ivChannelIcon.load(bean.iconUrl)
        viewBinding.tvMonitorChannelName.text = bean.name
        // The count sits next to the label set below, which names it as monitor messages.
        viewBinding.tvMonitorContinueDur.text = bean.feedCount.toString()
        viewBinding.tvSpace.text = "条监控消息"
        viewBinding.tvMonitorDescribe.text = bean.desc
        // The tip stays empty for a channel that is not restricted.
        viewBinding.tvMonitorTips.text = if (bean.restricted) "会员专享渠道" else ""
        viewBinding.tvMonitorType.text = "监控分组：${bean.group?.name ?: ""}"
        viewBinding.tvRules.text = if (bean.customRuleEffective) "自定义规则：生效中" else "自定义规则：未设置"
        showSubscribed(bean.subscribed)
    }

    private fun showSubscribed(subscribed: Boolean) {
        // The open button shows only when not subscribed; the close button and its background show
        // only when subscribed.
        viewBinding.tvOpenPush.visibility = if (subscribed) View.GONE else View.VISIBLE
        viewBinding.tvClosePush.visibility = if (subscribed) View.VISIBLE else View.GONE
        viewBinding.viewClosePushBg.visibility = if (subscribed) View.VISIBLE else View.GONE
    }

    /** Subscribes or unsubscribes the channel; a restricted channel is subscribed by VIP users only. */
    private fun setSubscribed(on: Boolean) {
        // Before the detail loads there is nothing to change.
        val bean = channel ?: return
        // Only subscribing is gated: with no user or a non-VIP user the VIP offer opens and no
        // request goes out, while unsubscribing always goes through.
        if (on && bean.restricted && DcAccountManager.getCurrentUser()?.isVip != true) {
            RouteBuilder(this, MonitorConstant.Uri.MONITOR_DIALOG_VIP).start()
            return
        }
        viewModel.addDisposable(viewModel.api.subscribeMonitor(channelId, on).subscribe({
            if (it.err) {
                ToastHelper.getInstance().showToast(it.msg)
            } else {
                // The kept bean is updated too, so it matches the buttons until the next reload.
                bean.subscribed = on
                showSubscribed(on)
                // MonitorManagerActivity listens for this event and redraws the matching row.
                EventBus.getDefault().post(EventChangeMonitorState(channelId, on, null))
                // Asks monitor pages to reload, marking the detail screen as the source.
                EventBus.getDefault().post(EventRefreshMonitorPage(MonitorEventSource.DETAIL))
            }
        }, {
            // A failed call leaves the buttons as they were.
            ToastHelper.getInstance().showToast(it.message)
        }))
    }

    override fun moduleTag(): String = "MONITOR"
}
