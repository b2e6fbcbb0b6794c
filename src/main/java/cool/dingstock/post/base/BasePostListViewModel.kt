/*
 * Shared paging state and one parse callback for post-list screens: reset() starts a refresh,
 * switchToLoadMore() marks the next request as an append, and the callback routes each response.
 * Every outcome posts a pageState that carries the refreshing flag, so the screen knows which kind
 * of load finished.
 */
package cool.dingstock.post.base

import cool.dingstock.appbase.entity.bean.circle.CircleDynamicBean
import cool.dingstock.appbase.entity.bean.home.HomePostData
import cool.dingstock.appbase.mvvm.SingleLiveEvent
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.appbase.mvvm.status.PageLoadState
import cool.dingstock.appbase.net.parse.ParseCallback

abstract class BasePostListViewModel : BaseViewModel() {
    open val refreshPosts: SingleLiveEvent<List<CircleDynamicBean>> = SingleLiveEvent()
    open val loadMorePosts: SingleLiveEvent<List<CircleDynamicBean>> = SingleLiveEvent()
    open val endReached = SingleLiveEvent<Boolean>()

    /**
     * Paging cursor copied from the last non-empty response. reset() sets it back to 0.
     */
    var nextKey: Long = 0

    open val pageState = SingleLiveEvent<PageLoadState>()

    var refreshing = true

    open fun reset() {
        nextKey = 0
        refreshing = true
    }

    open fun switchToLoadMore() {
        refreshing = false
    }

    open var callback: ParseCallback<HomePostData> = object : ParseCallback<HomePostData> {
        override fun onSucceed(data: HomePostData?) {
            // A null body posts Empty but does not set endReached, unlike a missing or empty post
            // list.
            if (data == null) {
                pageState.postValue(PageLoadState.Empty("数据为空", refreshing))
                return
            }
            data.posts?.let {
                if (it.isEmpty()) {
                    endReached.postValue(true)
                    pageState.postValue(PageLoadState.Empty("数据为空", refreshing))
                } else {
                    // The cursor advances only on a non-empty page, so an empty result leaves it
                    // where it was.
                    this@BasePostListViewModel.nextKey = data.nextKey ?: 0
                    pageState.postValue(PageLoadState.Success("加载成功", refreshing))

                    if (refreshing) {
                        refreshPosts.postValue(data.posts as MutableList<CircleDynamicBean>?)
                        // Cleared after the first page is delivered, so later successes on this
                        // callback go to loadMorePosts even without a call to switchToLoadMore().
                        refreshing = false
                    } else {
                        loadMorePosts.postValue(data.posts)
                    }
                }
            } ?: run {
                endReached.postValue(true)
                pageState.postValue(PageLoadState.Empty("数据为空", refreshing))
            }
        }

        override fun onFailed(errorCode: String, errorMsg: String) {
            pageState.postValue(
                PageLoadState.Failure(
                    errorMsg, refreshing
                )
            )
        }
    }

}
