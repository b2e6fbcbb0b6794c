/*
 * Drives a fashion screen that first loads a list of tabs and then loads posts for the selected
 * tab's talkId. loadList finds the selected tab, or marks the first one, and posts its talkId to
 * talkIdData and the tabs to listData. loadPosts reads talkIdData.value and reports each page
 * through the callback inherited from BasePostListViewModel. nextKey2 and refreshing2 are this
 * class's own paging state, but loadPosts is always called with the base class's nextKey.
 */
package cool.dingstock.home.ui.fashion.index

import androidx.lifecycle.MutableLiveData

import cool.dalrora.appbase.entity.bean.RequestState
import cool.dingstock.appbase.entity.bean.home.fashion.FashionEntity
import cool.dingstock.appbase.net.api.home.HomeApi
import cool.dingstock.home.dagger.HomeApiHelper
import cool.dingstock.post.base.BasePostListViewModel

import io.reactivex.rxjava3.functions.Consumer

import javax.inject.Inject

class FashionViewModel : BasePostListViewModel() {


    @Inject
    lateinit var homeApi: HomeApi

    /**
     * Cursor from the last posts response, or 0 when the response has none. reset and refresh also
     * set it to 0.
     */
    var nextKey2 = 0L
    /**
     * loadList publishes tabs only while this is true, and the flag is passed into the Empty and
     * Error states.
     */
    var refreshing2 = true

    var listData = MutableLiveData<List<FashionEntity>>()
    val stateData = MutableLiveData<RequestState>()
    val talkIdData = MutableLiveData<String>()




    init {
        HomeApiHelper.getApiHomeComponent().injectFashionViewModel(this)
    }


    override fun switchToLoadMore() {
        super.switchToLoadMore()
        // Requests the following page, using the nextKey held by the base class.
        loadPosts(nextKey)
    }

    override fun reset() {
        super.reset()
        refreshing2 = true
        nextKey2 = 0
        // Runs after super.reset, so the request uses whatever nextKey the base class has left.
        loadPosts(nextKey)
    }


    fun loadList() {
        homeApi.getFashionList()
            .subscribe(
                Consumer {
                    // A null res, a null result or an empty list all become an Empty state, whose
                    // isEmpty follows refreshing2.
                    if (it.res?.result.isNullOrEmpty()) {
                        stateData.postValue(RequestState.Empty(isRefresh = refreshing2))
                        return@Consumer
                    }
                    if (refreshing2 && it.res != null && it.res!!.result != null) {
                        var hasSelected = false
                        // Only the first selected tab counts. For example, with A unselected and B
                        // and C both selected, B's talkId is posted and the loop stops.
                        for (item in it.res!!.result!!) {
                            if (item.selected) {
                                talkIdData.postValue(item.talkId)
                                hasSelected = true
                                break
                            }
                        }
                        // No tab selected yet: default to the first one
                        if (!hasSelected && it.res!!.result!!.size > 0) {
                            // Marks the first tab as selected in place, so the list posted below
                            // shows it chosen.
                            it.res!!.result!![0].selected = true
                            talkIdData.postValue(it.res!!.result!![0].talkId)
                        }
                        listData.postValue(it.res!!.result)
                    }
                },
                Consumer {
                    stateData.postValue(
                        RequestState.Error(
                            refreshing2,
                            it.message ?: "数据错误",
                            false
                        )
                    )
                }
            )
    }

    fun loadPosts(page: Long) {
        // Returns without sending a request while talkIdData has no value. Because postValue sets
        // the value later on the main thread, a call made just after loadList posts a talkId can
        // still read the old one.
        val talkId = talkIdData.value ?: return
        homeApi.getHomePosts(page, talkId)
            .subscribe(
                Consumer {
                    // The cursor is taken before err is checked, and falls back to 0 when res or
                    // nextKey is null.
                    nextKey2 = it.res?.nextKey ?: 0
                    if (!it.err && it.res != null) {
                        callback.onSucceed(it.res)
                    } else {
                        callback.onFailed(it.code.toString(), it.msg)
                    }
                },
                Consumer {
                    callback.onFailed("0", it.message ?: "数据异常")
                }
            )
    }

    fun refresh() {
        nextKey2 = 0L
        refreshing2 = true
        // reset clears these same two fields again and then calls loadPosts, so refresh ends with
        // a posts request for the current talkId.
        reset()
    }

}
