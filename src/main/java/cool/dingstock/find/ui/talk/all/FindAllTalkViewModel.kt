/*
 * Fetches a user's talk topics page by page through FindApi and keeps a nextKey cursor between
 * calls. refresh resets the cursor and loadMore keeps it. Both set the shared refreshing flag
 * before calling requestTopics, which routes each result to the refresh or load-more LiveData, or
 * posts an Empty or Error state tagged with that flag.
 */
package cool.dingstock.find.ui.talk.all

import cool.dalrora.appbase.entity.bean.RequestState
import cool.dingstock.appbase.entity.bean.base.BaseResult
import cool.dingstock.appbase.entity.bean.topic.TalkTopicEntity
import cool.dingstock.appbase.entity.bean.topic.TopListEntity
import cool.dingstock.appbase.list.AbsListViewModel
import cool.dingstock.appbase.mvvm.SingleLiveEvent
import cool.dingstock.appbase.net.api.find.FindApi
import cool.dingstock.find.dagger.FindApiHelper

import javax.inject.Inject

class FindAllTalkViewModel : AbsListViewModel() {

    /**
     * 用户id，如果为 N 表示全部话题，如果为当前用户（me）表示自己的话题，其他用户表示别人的话题
     */
    var userId: String? = ""
    /**
     * Cursor sent with each request; refresh sets it back to 0 to ask for the first page again.
     */
    var nextKey: Long? = 0

    @Inject
    lateinit var findApi: FindApi

    init {
        FindApiHelper.apiFindAccountComponent.injectAllTalk(this)
    }

    var refreshing = false

    val refreshTopicsLiveData = SingleLiveEvent<List<TalkTopicEntity>>()
    val loadMoreTopicsLiveData = SingleLiveEvent<List<TalkTopicEntity>>()
    val stateLiveData: SingleLiveEvent<RequestState> = SingleLiveEvent()

    fun requestTopics() {
        if (userId.isNullOrEmpty()) return
        // Both the success and the error callbacks use postValue, so they may run on any thread.
        addDisposable(findApi.getUserTopList(userId!!, nextKey).subscribe(
            { res: BaseResult<TopListEntity?> ->
                if (!res.err) {
                    if (res.res == null) {
                        stateLiveData.postValue(RequestState.Empty(isRefresh = refreshing))
                    }
                    res.res?.apply {
                        // The cursor is taken even when the page is empty, so a later loadMore
                        // continues from the server's value.
                        this@FindAllTalkViewModel.nextKey = this.nextKey
                        if (result.isNullOrEmpty()) {
                            stateLiveData.postValue(RequestState.Empty(isRefresh = refreshing))
                        } else if (refreshing) {
                            refreshTopicsLiveData.postValue(result)
                        } else {
                            loadMoreTopicsLiveData.postValue(result)
                        }
                    }
                } else {
                    stateLiveData.postValue(RequestState.Error(refreshing))
                }
            }
        ) {
            stateLiveData.postValue(RequestState.Error(refreshing))
        })
    }

    fun refresh() {
        nextKey = 0
        refreshing = true
        requestTopics()
    }

    fun loadMore() {
        refreshing = false
        requestTopics()
    }
}
