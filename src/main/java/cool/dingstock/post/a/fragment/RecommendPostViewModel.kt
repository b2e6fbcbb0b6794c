/*
 * Loads the recommended-post feed and the hot ranking list into LiveData. Post requests send the
 * current messageEvent and postIdEvent values, and the consumers write the response's type and
 * nextKey back into them, so the next request continues from the last response.
 */
package cool.dingstock.post.a.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cool.dingstock.appbase.entity.bean.home.HotRankItemEntity
import cool.dingstock.appbase.ext.doRequest
import cool.dingstock.post.a.abs.AbsPostViewModel
import kotlinx.coroutines.launch

class RecommendPostViewModel : AbsPostViewModel() {

    //热门排行
    val hotRankList = MutableLiveData<ArrayList<HotRankItemEntity>>()

    fun refresh() {
        refresh2()
        fetchHotRankList()
    }

    /**
     * 加载下一页数据
     */
    override fun loadMore() {
        viewModelScope.launch {
            // This is the same request as refreshPost; only the consumer differs, sending the page
            // to loadMoreResult instead of refreshResult.
            addDisposable(homeApi.recommendPosts(messageEvent.value, postIdEvent.value)
                    .subscribe(
                            LoadMoreConsumer(this@RecommendPostViewModel),
                            LoadMoreErrorConsumer
                    ))
        }
    }

    /**
     * 加载首页数据
     */
    override fun refresh2() {
        viewModelScope.launch {
            addDisposable(homeApi.recommendPosts(messageEvent.value, postIdEvent.value)
                    .subscribe(
                            RefreshConsumer(this@RecommendPostViewModel),
                            RefreshErrorConsumer
                    ))
        }
    }

    fun fetchHotRankList() {
        doRequest(viewModelScope, {
            homeApi.hotRankList()
        }, {
            // A missing res also counts as a failure, so hotRankList is only updated with a
            // non-null list.
            if (it.err || null == it.res) {
                postStateError(it.msg)
            } else {
                postStateSuccess()
                hotRankList.postValue(it.res ?: arrayListOf())
            }
        }, {
            postStateError(it.message)
        })
    }


}
