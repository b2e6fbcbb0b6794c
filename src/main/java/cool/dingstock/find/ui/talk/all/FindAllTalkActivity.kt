/*
 * Shows a paged list of talk topics for the user id read from the launch URI's "id" query
 * parameter, with the view model doing the fetching. initViewAndEvent sets up the title, list and
 * pull-to-refresh, subscribes to the view model's LiveData, then starts a refresh with the loading
 * view shown. Refresh results replace the list, and load-more pages requested through
 * fetchMoreData are appended. State events drive the error view, the empty view and the end of
 * load-more. An EventRefreshPage on the default EventBus also triggers a refresh for as long as
 * the activity is registered between onCreate and onDestroy.
 */
package cool.dingstock.find.ui.talk.all

import android.graphics.Rect
import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.sankuai.waimai.router.annotation.RouterUri

import cool.dingstock.appbase.constant.CircleConstant
import cool.dalrora.appbase.entity.bean.RequestState
import cool.dingstock.appbase.entity.bean.topic.TalkTopicEntity
import cool.dingstock.appbase.entity.event.circle.EventRefreshPage
import cool.dingstock.appbase.list.activity.AbsListActivity
import cool.dingstock.appbase.util.DcAccountManager
import cool.dingstock.find.databinding.ActivityAllTopicBinding
import cool.dingstock.lib_base.util.SizeUtils
import app.topic.AllTopicBinder
import router.RouteBuilder
import analytics.AnalyticsTracker

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 全部话题
 */
@RouterUri(
    scheme = "https",
    host = "app.example",
    path = ["/find/all"]
)
class FindAllTalkActivity :
    AbsListActivity<FindAllTalkViewModel, ActivityAllTopicBinding>() {

    /**
     * 用户id，如果为 N 表示全部话题，如果为当前用户（me）表示自己的话题，其他用户表示别人的话题
     */
    var userId: String? = ""

    override fun initBundleData() {
        // The view model keeps its own copy of the id, and requestTopics returns without a request
        // while that copy is null or empty, so refreshes do nothing until this assignment has run.
        intent.data?.apply {
            userId = getQueryParameter("id")
            viewModel.userId = userId
        }
    }

    override fun moduleTag(): String {
        return "MINE"
    }

    override fun bindItemView() {
        pageAdapter.apply {
            addItemBinder(
                TalkTopicEntity::class.java,
                AllTopicBinder().also {
                    // Only a TalkTopicEntity with a non-null id reacts: two analytics events are
                    // logged, the second with the topic name or an empty string, and then the
                    // topic detail page opens with the id as "topic_id".
                    it.setOnItemClick { adapter, holder, position ->
                        (adapter.getItem(position) as? TalkTopicEntity)?.apply {
                            id?.apply {
                                AnalyticsTracker.trackEvent(
                                    "EnterSource_TopicDetailsP", "position", "发现_全部话题"
                                )
                                AnalyticsTracker.trackEvent(
                                    "FindP_click_SpecificTopic",
                                    "TopicName",
                                    name ?: ""
                                )
                                RouteBuilder(
                                    this@FindAllTalkActivity,
                                    CircleConstant.Uri.FIND_TOPIC_DETAIL
                                )
                                    .withParam("topic_id", this)
                                    .start()
                            }
                        }
                    }
                },
            )
        }
    }

    override fun initViewAndEvent(savedInstanceState: Bundle?) {
        super.initViewAndEvent(savedInstanceState)
        setupViews()
        observeViewModel()
        refresh()
    }

    fun observeViewModel() {
        viewModel.stateLiveData.observe(this) { state: RequestState ->
            finishLoading()
            when (state) {
                is RequestState.Error -> {
                    if (state.isRefresh) {
                        showErrorView(state.errorMsg ?: "加载错误") {
                        }
                    } else {
                        loadMoreError()
                        showToastShort(state.errorMsg)
                    }
                }
                is RequestState.Empty -> {
                    if (state.isRefresh) {
                        showRvEmpty()
                    } else {
                        finishLoadMore()
                    }
                }
                else -> {}
            }
        }
        // Load-more pages pass true to updateDataList and refresh pages pass false, matching which
        // LiveData the view model posted to.
        viewModel.loadMoreTopicsLiveData.observe(this) { list ->
            updateDataList(list, true)
        }
        viewModel.refreshTopicsLiveData.observe(this) { list ->
            finishLoading()
            updateDataList(list, false)
        }
    }

    fun finishLoading() {
        hideLoadingView()
        viewBinding.refreshLayout.finishRefresh()
    }

    override fun generateViewModel(): FindAllTalkViewModel {
        return ViewModelProvider(this)[FindAllTalkViewModel::class.java]
    }

    fun setupViews() {
        viewBinding.titleBar.setTitle(
            if (userId == "N") {
                "全部话题"
            } else {
                if (userId == DcAccountManager.getCurrentUser()?.id) "我创建的话题" else "Ta创建的话题"
            }
        )
        viewBinding.topicList.apply {
            layoutManager = LinearLayoutManager(this@FindAllTalkActivity)
            adapter = pageAdapter
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State,
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    if (parent.layoutManager == null) {
                        return
                    }
                    // Only the child at layout position 0 gets an 8dp top offset, so the space
                    // appears above the first topic alone.
                    val pos = parent.getChildLayoutPosition(view)
                    if (pos == 0) {
                        outRect.set(0, SizeUtils.dpToPx(8f), 0, 0)
                    }
                }
            })
        }
        viewBinding.refreshLayout
            .setOnRefreshListener {
                // Passes false so the full loading view is not shown during a pull gesture.
                refresh(false)
            }
    }

    /**
     * Runs on a background thread, which works here because the view model delivers every result
     * with postValue.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun asyncData(eventRefreshPage: EventRefreshPage) {
        viewModel.refresh()
    }

    fun refresh(needLoading: Boolean = true) {
        if (needLoading) {
            showLoadingView()
        }
        viewModel.refresh()
    }

    override fun initListeners() {
    }

    override fun fetchMoreData() {
        viewModel.loadMore()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registering before super.onCreate and unregistering before super.onDestroy keeps the
        // subscription inside the activity's lifetime.
        EventBus.getDefault().register(this)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
