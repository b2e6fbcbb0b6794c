/*
 * A monitor topic: its title, description and background over the list of channels it gathers.
 * The topic id comes from the link's "id" parameter. Each row subscribes or unsubscribes its
 * channel (ChannelOnLineItemBinder), and a tap on a row opens that channel's monitor page. A pull
 * loads the topic again; a change of a channel's subscription made anywhere redraws its row here.
 */
package cool.dingstock.monitor.ui.topic

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.sankuai.waimai.router.annotation.RouterUri
import cool.dalrora.appbase.entity.event.monitor.EventChangeMonitorState
import cool.dingstock.appbase.adapter.dc.DcBaseBinderAdapter
import cool.dingstock.appbase.constant.MonitorConstant
import cool.dingstock.appbase.entity.bean.monitor.MonitorRecommendChannelEntity
import cool.dingstock.appbase.entity.bean.monitor.MonitorRecommendEntity
import cool.dingstock.appbase.ext.load
import cool.dingstock.appbase.mvvm.activity.viewbinding.VMBindingActivity
import cool.dingstock.appbase.widget.CommonEmptyView
import cool.dingstock.monitor.databinding.ActivityMonitorTopicBinding
import cool.dingstock.monitor.ui.manager.itemView.ChannelOnLineItemBinder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import router.RouteBuilder

/**
 * Registers with EventBus in onCreate and unregisters in onDestroy, so refreshTargetChannel
 * receives subscription changes only while this screen is alive.
 */
@RouterUri(scheme = "https", host = "app.example", path = ["/monitor/topic"])
class MonitorTopicActivity : VMBindingActivity<MonitorTopicViewModel, ActivityMonitorTopicBinding>() {

    /**
     * Starts with no rows; showTopic replaces its data with the topic's channels on every
     * successful load.
     */
    private val topicAdapter by lazy { DcBaseBinderAdapter(arrayListOf()) }

    private var topicId: String = ""

    override fun initBundleData() {
        // When the link has no "id" parameter, topicId stays empty and loadTopic still sends it to
        // getSubjectDetail as it is.
        topicId = intent.data?.getQueryParameter("id") ?: ""
    }

    override fun initViewAndEvent(savedInstanceState: Bundle?) {
        // The cast in the click handler relies on MonitorRecommendChannelEntity being the only
        // item type registered on topicAdapter; the clicked position indexes topicAdapter.data
        // directly.
        topicAdapter.addItemBinder(MonitorRecommendChannelEntity::class.java, ChannelOnLineItemBinder().apply {
            setOnItemClick { _, _, position ->
                val channel = topicAdapter.data[position] as MonitorRecommendChannelEntity
                RouteBuilder(this@MonitorTopicActivity, MonitorConstant.Uri.MONITOR_DETAIL)
                    .withParam("channelId", channel.objectId)
                    .start()
            }
        })
        viewBinding.topicList.apply {
            layoutManager = LinearLayoutManager(this@MonitorTopicActivity)
            adapter = topicAdapter
        }
        // A pull reruns the same request; both outcomes of loadTopic stop the refresh spinner.
        viewBinding.topicRefresh.setOnRefreshListener {
            loadTopic()
        }
        // Retry from the error view shows the loading view again before reloading.
        setOnErrorViewClick {
            showLoadingView()
            loadTopic()
        }
        showLoadingView()
        loadTopic()
    }

    private fun loadTopic() {
        // Both callbacks hide the loading view and finish the refresh, so neither is left showing
        // on success, server error or network failure. A response with err set shows the server's
        // message; a null res falls back to an empty MonitorRecommendEntity, which shows blank
        // text and no rows. The subscription is handed to the view model through addDisposable.
        viewModel.addDisposable(viewModel.monitorApi.getSubjectDetail(topicId).subscribe({
            hideLoadingView()
            viewBinding.topicRefresh.finishRefresh()
            if (it.err) {
                showErrorView(it.msg)
            } else {
                showTopic(it.res ?: MonitorRecommendEntity())
            }
        }, {
            hideLoadingView()
            viewBinding.topicRefresh.finishRefresh()
            showErrorView(it.message)
        }))
    }

    private fun showTopic(topic: MonitorRecommendEntity) {
        // The title bar gets "" for a missing name, while subjectTitle is given the nullable name
        // directly.
        viewBinding.titleBar.setTitle(topic.name ?: "")
        viewBinding.subjectTitle.text = topic.name
        viewBinding.subjectDesc.text = topic.desc
        viewBinding.topicBackground.load(topic.imageUrl)
        // The empty view is set only when channels is null or empty; a null list still clears the
        // old rows through the empty fallback.
        topicAdapter.setList(topic.channels ?: arrayListOf())
        if (topic.channels.isNullOrEmpty()) {
            topicAdapter.setEmptyView(CommonEmptyView(this))
        }
    }

    /**
     * Runs on the main thread, so the adapter is changed on the UI thread. Every row whose
     * objectId matches the event's channelId is updated and redrawn, so duplicate rows stay in
     * step.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshTargetChannel(event: EventChangeMonitorState) {
        topicAdapter.data.forEachIndexed { index, any ->
            if (any is MonitorRecommendChannelEntity && any.objectId == event.channelId) {
                any.subscribed = event.state
                topicAdapter.notifyItemChanged(index)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registration comes before super.onCreate; an event that arrives before the first load
        // finishes finds no rows and changes nothing.
        EventBus.getDefault().register(this)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        // Without this, EventBus would keep a reference to the destroyed activity and keep
        // delivering events to it.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun moduleTag(): String = "MONITOR"
}
