/*
 * Loads a hot-rank topic's detail, then pages more of its posts through StateFlows. loadData
 * resets the cursor, emits the first posts and the discussion, and stores nextKey; loadMore sends
 * that nextKey and emits each further page into pageFlow. Both functions suspend until their flow
 * completes.
 */
package cool.dingstock.find.ui.talk.hotRank

import cool.dingstock.appbase.entity.bean.circle.CircleDynamicBean
import cool.dingstock.appbase.entity.bean.topic.TalkTopicEntity
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.appbase.net.api.find.FindApi
import cool.dingstock.find.dagger.FindApiHelper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import javax.inject.Inject

class HotRankDetailViewModel : BaseViewModel() {

    @Inject
    lateinit var findApi: FindApi

    init {
        FindApiHelper.apiFindAccountComponent.injectHotRankDetail(this)
    }

    var topicId: String = ""

    val discussFlow = MutableStateFlow(TalkTopicEntity())
    var discuss: TalkTopicEntity? = null

    val postsFlow = MutableStateFlow(arrayListOf<CircleDynamicBean>())
    /**
     * Stays null until the first loadMore, then holds each page, or an empty list on failure.
     */
    val pageFlow = MutableStateFlow<ArrayList<CircleDynamicBean>?>(null)

    var hasMore = true
    private var nextKey: Long? = null

    suspend fun loadData() {
        // The reset comes first, so after a failed load, loadMore starts with no cursor.
        nextKey = null
        findApi.getHotTopicDetail(topicId).catch { e ->
            postStateError(e.message)
        }.collect {
            val rank = it.res
            if (it.err || rank == null) {
                postStateError(it.msg)
                return@collect
            }
            postStateSuccess()
            discuss = rank.discuss
            postsFlow.emit(rank.posts ?: arrayListOf())
            // A missing discussion is emitted as an empty TalkTopicEntity, while discuss keeps the
            // null.
            discussFlow.emit(rank.discuss ?: TalkTopicEntity())
            nextKey = rank.nextKey
        }
    }

    suspend fun loadMore() {
        findApi.getMoreHotTopicList(topicId, nextKey).catch {
            pageFlow.emit(arrayListOf())
        }.collect {
            val page = it.res
            if (it.err || page == null) {
                pageFlow.emit(arrayListOf())
                return@collect
            }
            pageFlow.emit(page.list)
            // nextKey moves only on success; after a failure, a retry asks for the same page.
            nextKey = page.nextKey
        }
    }
}
