/*
 * Loads a user's posts page by page for one of three feed types and hands each page to observers.
 * reload asks for a first page with no key, and loadMore continues from the stored nextKey. Both
 * go through loadPosts, which picks the MineApi call by feedType. onPostsLoaded then sends the
 * page to refreshList or moreList according to the shared refresh flag. feedType must be set
 * before loading, because any other value makes no request.
 */
package cool.dingstock.mine.ui.index

import cool.dingstock.appbase.entity.bean.base.BaseResult
import cool.dingstock.appbase.entity.bean.circle.CircleDynamicBean
import cool.dingstock.appbase.entity.bean.circle.UserPostsEntity
import cool.dingstock.appbase.list.AbsListViewModel
import cool.dingstock.appbase.mvvm.SingleLiveEvent
import cool.dingstock.appbase.net.api.account.AccountApi
import cool.dingstock.appbase.net.api.mine.MineApi
import cool.dingstock.appbase.util.DcAccountManager
import cool.dingstock.mine.dagger.MineApiHelper
import cool.dingstock.appbase.net.api.circle.CircleApi
import javax.inject.Inject

class MineDynamicViewModel : AbsListViewModel() {

    @Inject
    lateinit var circleApi: CircleApi

    @Inject
    lateinit var accountApi: AccountApi

    @Inject
    lateinit var mineApi: MineApi

    init {
        // Injection runs in init, so the api fields are set before any load method can be called.
        MineApiHelper.component.inject(this)
    }

    val refreshList: SingleLiveEvent<List<CircleDynamicBean>> = SingleLiveEvent()

    val moreList: SingleLiveEvent<List<CircleDynamicBean>> = SingleLiveEvent()

    /**
     * Holds the key returned with the last page, and loadMore passes it back to fetch the
     * following page.
     */
    var nextKey: SingleLiveEvent<Long> = SingleLiveEvent()

    var errorMessage: SingleLiveEvent<String> = SingleLiveEvent()

    var refresh = false

    var userId: String = ""

    /**
     * When true, resolveUserId replaces userId with the current account's id, or with an empty
     * string when no user is returned.
     */
    var userDirty: Boolean = false

    var feedType = ""

    fun loadPosts(userId: String, nextKey: Long?) {
        // A null key means a first page, so its result is treated as a refresh.
        if (nextKey == null) {
            refresh = true
        }
        // The "common" feed is requested without a type filter
        val feed = if (feedType == "common") "" else feedType
        // A feedType other than these three sends no request and posts nothing.
        when (feedType) {
            "common" -> mineApi.commonPosts(userId, nextKey, feed).subscribe(
                {
                    onPostsLoaded(it)
                },
                {
                    // Only failed requests reach here, because results flagged with err are
                    // handled in onPostsLoaded.
                    errorMessage.postValue(it.message)
                })
            "series" -> mineApi.seriesPosts(userId, nextKey, feed).subscribe(
                {
                    onPostsLoaded(it)
                },
                {
                    errorMessage.postValue(it.message)
                })
            "deal" -> mineApi.dealPosts(userId, nextKey, feed).subscribe(
                {
                    onPostsLoaded(it)
                },
                {
                    errorMessage.postValue(it.message)
                })
        }
    }

    // Takes the logged-in user's id when the stored one is marked dirty
    fun resolveUserId(): String {
        if (userDirty) {
            val user = DcAccountManager.getCurrentUser()
            userId = user?.id ?: ""
        }
        return userId
    }

    fun loadMore() {
        refresh = false
        loadPosts(resolveUserId(), nextKey.value)
    }

    fun onPostsLoaded(result: BaseResult<UserPostsEntity>) {
        // Error results post a message to errorMessage and no list.
        if (result.err) {
            errorMessage.postValue(result.msg)
            return
        }

        result.res?.also { entity ->
            nextKey.value = entity.nextKey
            if (refresh) {
                // A missing list is posted as an empty one, so observers always receive a list.
                refreshList.postValue(entity.list ?: ArrayList())
            } else {
                moreList.postValue(entity.list ?: ArrayList())
            }
        }
    }


    override fun reload(autoLoading: Boolean) {
        refresh = true
        // With no user id the reload stops here, leaving refresh true and making no request.
        if (resolveUserId().isEmpty()) {
            return
        }
        loadPosts(resolveUserId(), null)
    }
}
