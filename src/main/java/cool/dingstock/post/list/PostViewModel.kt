/*
 * The data of one post list (HomePostListFragment): which feed it is (postType, and topicId for a
 * talk's feed), its paging cursor (nextKey, and the feed's own type cursor for the recommend feed)
 * and the pages it loaded: the first page goes to refreshPosts, later ones to morePosts; every
 * finished load, good or bad, is told on postListEvent, and an empty page on endReached.
 */
package cool.dingstock.post.list

import androidx.lifecycle.MutableLiveData
import cool.dingstock.appbase.entity.bean.base.BaseResult
import cool.dingstock.appbase.entity.bean.circle.CircleDynamicBean
import cool.dingstock.appbase.entity.bean.circle.PostItemShowWhere
import cool.dingstock.appbase.entity.bean.home.HomePostData
import cool.dingstock.appbase.mvvm.SingleLiveEvent
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.appbase.net.api.circle.CircleApi
import cool.dingstock.appbase.net.api.home.HomeApi
import cool.dingstock.post.dagger.PostApiHelper
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject

class PostViewModel : BaseViewModel() {

    @Inject
    lateinit var circleApi: CircleApi

    @Inject
    lateinit var homeApi: HomeApi

    var postType: PostItemShowWhere = PostItemShowWhere.Latest

    var topicId: String = ""

    /** Cursor of the next page; null for the first page. */
    var nextKey: Long? = null

    /** The recommend feed's own cursor (the type of its last page). */
    var feedType: String? = null

    val refreshPosts = MutableLiveData<List<CircleDynamicBean>>()
    val morePosts = SingleLiveEvent<List<CircleDynamicBean>>()
    val endReached = SingleLiveEvent<Boolean>()
    val postListEvent = SingleLiveEvent<Boolean>()

    private var loading = false

    private var pending: Disposable? = null

    private var pendingFirst = false

    init {
        PostApiHelper.get().inject(this)
    }

    /** Sets the cursor from its text form; an empty or unreadable one starts again. */
    fun setNextKey(key: String?) {
        nextKey = key?.toLongOrNull()
        if (nextKey == null) feedType = null
    }

    fun refresh() {
        setNextKey(null)
        load(true)
    }

    fun loadMore() {
        if (nextKey == null) {
            endReached.postValue(true)
            return
        }
        load(false)
    }

    private fun request(): Flowable<BaseResult<HomePostData>> = when (postType) {
        PostItemShowWhere.HomeRecommend -> homeApi.recommendPosts(feedType, nextKey)
        PostItemShowWhere.FollowHomePage -> homeApi.followedPosts(nextKey)
        PostItemShowWhere.TalkHomePage -> homeApi.talkPosts(topicId, nextKey)
        else -> homeApi.latestPosts(nextKey)
    }

    private fun load(first: Boolean) {
        if (loading) {
            if (!first || pendingFirst) return
            pending?.dispose()
        }
        loading = true
        pendingFirst = first
        val d = request().subscribe({
            loading = false
            val data = it.res
            if (!it.err && data != null) {
                val posts = data.posts ?: ArrayList()
                if (postType == PostItemShowWhere.HomeRecommend) posts.forEach { post -> post.recommendItem = true }
                nextKey = data.nextKey
                feedType = data.type
                if (first) {
                    postStateSuccess()
                    refreshPosts.postValue(posts)
                } else {
                    morePosts.postValue(posts)
                }
                if (posts.isEmpty() || data.nextKey == null) endReached.postValue(true)
            } else if (first) {
                postStateError(it.msg)
            } else {
                showToast(it.msg)
                morePosts.postValue(emptyList())
            }
            postListEvent.postValue(!it.err)
        }, {
            loading = false
            if (first) postStateError(it.message) else morePosts.postValue(emptyList())
            postListEvent.postValue(false)
        })
        pending = d
        addDisposable(d)
    }
}
