/*
 * Loads a topic's header and its post list, using either a trading search or the plain topic feed.
 * loadTopic fetches the topic, decides deal from it, then chains the first page request; loadData
 * fetches later pages into pagedPosts; reloadPosts and refresh restart paging. Two paging states
 * are shared: the inherited page counts trading-search pages, and lastId holds the feed's nextKey
 * cursor. The trading search is used only when deal is true and sortType or an active filter is
 * set, so loadTopic must settle deal before the other loaders pick a source.
 */
package cool.dingstock.find.ui.talk.detail

import androidx.lifecycle.MutableLiveData
import cool.dingstock.appbase.entity.bean.base.BasePageEntity
import cool.dingstock.appbase.entity.bean.base.BaseResult
import cool.dingstock.appbase.entity.bean.circle.CircleDynamicBean
import cool.dingstock.appbase.entity.bean.circle.TradingTopicFilterEntity
import cool.dingstock.appbase.entity.bean.topic.TopicDetailEntity
import cool.dingstock.appbase.exception.DcException
import cool.dingstock.appbase.net.api.find.FindApi
import cool.dingstock.find.dagger.FindApiHelper
import cool.dingstock.post.base.BasePostViewModel
import io.reactivex.rxjava3.core.Flowable
import kotlinx.coroutines.flow.MutableStateFlow
import javax.inject.Inject

class FindTalkDetailViewModel : BasePostViewModel() {

    @Inject
    lateinit var findApi: FindApi

    /**
     * 是否属于交易板块
     */
    var deal = false

    /**
     * 筛选条件
     */
    var filter: TradingTopicFilterEntity? = null
        /**
         * Changed only through updateFilter, which stores the filter without reloading;
         * reloadPosts must follow to apply it.
         */
        private set

    /**
     * 关键词，只有 deal 即交易类别动态有效
     */
    var keyword: String? = null

    val topicDetail = MutableLiveData<TopicDetailEntity>()

    /**
     * Gets a whole first page that replaces the list, from loadTopic and reloadPosts.
     */
    val posts = MutableLiveData<List<CircleDynamicBean>>()

    /**
     * Gets one further page from loadData; on error or a missing page an empty list is posted
     * instead.
     */
    val pagedPosts = MutableLiveData<List<CircleDynamicBean>>()

    val message = MutableLiveData<String>()

    var topicId: String? = ""

    val keywordFlow = MutableStateFlow("")

    /**
     * A non-empty sort type alone switches a deal topic to the trading search.
     */
    var sortType: String = ""

    init {
        FindApiHelper.apiFindAccountComponent.injectTalkDetail(this)
    }

    override fun loadData() {
        val tid = topicId
        // With no topic id, nothing is requested and nothing is posted.
        if (tid.isNullOrEmpty()) {
            return
        }
        // 判断是否是交易帖
        val single =
            if (deal && (sortType.isNotEmpty() || filter?.hasFilter() == true)) {
                // The page number goes up before the request, so the first loadData after a reset
                // to 0 asks for page 1.
                page += 1
                findApi.searchTradingPosts(page, filter, keyword, sortType)
            } else {
                findApi.getTopicDynamics(tid, lastId)
            }

        single.subscribe({
            // 返回成功，获取到 page 对象
            val topicPage = it.res
            if (!it.err && topicPage != null) {
                // The cursor is updated only when a page came back.
                lastId = topicPage.nextKey
                pagedPosts.postValue(topicPage.list)
            } else {
                pagedPosts.postValue(arrayListOf())
            }
        }, {
            pagedPosts.postValue(arrayListOf())
        })
    }

    fun loadTopic(topicId: String?) {
        if (topicId.isNullOrEmpty()) return
        this.topicId = topicId
        // The flatMap chains both requests: a missing topic becomes a DcException, which skips the
        // post request and reaches the error callback with the server message.
        findApi.getTopicDetail(topicId).flatMap { baseRes: BaseResult<TopicDetailEntity> ->
            val topic = baseRes.res
            if (topic == null) {
                return@flatMap Flowable.error<BaseResult<BasePageEntity<CircleDynamicBean>>>(
                    DcException(baseRes.code, baseRes.msg ?: "")
                )
            } else {
                topicDetail.postValue(topic)
                // 判断是否属于交易类别
                deal = topic.talk?.isDeal == true
                // 获取新数据
                val single =
                    if (deal) {
                        if (sortType.isNotEmpty()) {
                            // Uses the current page as it is, without advancing it as loadData
                            // does.
                            findApi.searchTradingPosts(page, filter, keyword, sortType)
                        } else if (filter?.hasFilter() == true) {
                            findApi.searchTradingPosts(page, filter, keyword, sortType)
                        } else {
                            // The feed's first page is requested with a null cursor.
                            findApi.getTopicDynamics(topicId, null)
                        }
                    } else
                        findApi.getTopicDynamics(topicId, null)
                return@flatMap single
            }
        }.subscribe({ topicRes ->
            // 更新列表状态为 success
            val topicPage = topicRes.res
            if (!topicRes.err && topicPage != null) {
                lastId = topicPage.nextKey
                postStateSuccess("加载成功")
                posts.postValue(topicPage.list)
            } else {
                postStateError(topicRes.msg)
            }
        }, { err ->
            postStateError(err.message ?: "数据错误")
        })
    }

    /**
     * 重置列表状态，并重新刷新数据
     */
    fun reloadPosts() {
        showLoadingDialog()
        // Both cursors are cleared, so either source restarts: page 0 for the trading search, null
        // lastId for the feed.
        lastId = null
        page = 0

        // 获取新数据
        val single =
            if (deal && (sortType.isNotEmpty() || filter?.hasFilter() == true)) {
                findApi.searchTradingPosts(page, filter, keyword, sortType)
            } else {
                // A null topicId is sent as an empty id.
                findApi.getTopicDynamics(topicId ?: "", null)
            }
        single.subscribe({ topicRes ->
            hideLoadingDialog()
            val topicPage = topicRes.res
            if (!topicRes.err && topicPage != null) {
                lastId = topicPage.nextKey
                posts.postValue(topicPage.list)
            } else {
                postStateError(topicRes.msg)
            }
        }, { err ->
            hideLoadingDialog()
            postStateError(err.message ?: "数据错误")
        })
    }

    fun refresh() {
        if (!topicId.isNullOrEmpty()) {
            lastId = null
            page = 0
            // The loading state is posted first; loadTopic then re-reads deal from the fresh
            // topic.
            postStateLoading()
            loadTopic(topicId)
        }
    }

    fun updateFilter(filter: TradingTopicFilterEntity?) {
        this.filter = filter
    }

    fun resetTopicId(topicId: String?) {
        this.topicId = topicId
    }
}
