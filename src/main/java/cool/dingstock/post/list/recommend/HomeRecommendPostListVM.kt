/*
 * Loads the home feed and the hot-rank list through the injected HomeApi and publishes the results
 * as LiveData. The init block injects homeApi, so both loaders can be called as soon as the view
 * model exists. loadHomeData stores the raw result under HOME_API_CACHE_KEY and then flags its
 * posts. loadHotRankList also drives the shared page state.
 */
package cool.dingstock.post.list.recommend

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cool.dingstock.appbase.entity.bean.base.BaseResult
import cool.dingstock.lib_base.entity.bean.home.HomeData
import cool.dingstock.appbase.entity.bean.home.HotRankItemEntity
import cool.dingstock.appbase.ext.doRequest
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.appbase.net.api.home.HomeApi
import cool.dingstock.appbase.storage.NetDataCache
import cool.dingstock.post.dagger.PostApiHelper
import io.reactivex.rxjava3.functions.Consumer
import javax.inject.Inject

class HomeRecommendPostListVM : BaseViewModel() {

    @Inject
    lateinit var homeApi: HomeApi

    val hotRankList = MutableLiveData<ArrayList<HotRankItemEntity>>()

    val loadSuccess = MutableLiveData<Boolean>()

    val homeData = MutableLiveData<HomeData>()

    init {
        PostApiHelper.get().inject(this)
    }

    fun loadHomeData() {
        addDisposable(
            homeApi.requestHomeData().subscribe(
                Consumer { e: BaseResult<HomeData> ->
                    val res = e.res
                    // A failed or empty response changes nothing, and stream errors go to the
                    // empty handler. In either case homeData keeps its old value and no state is
                    // posted.
                    if (!e.err && res != null) {
                        NetDataCache.put(HOME_API_CACHE_KEY, res)
                        if (res.posts != null) {
                            res.posts!!.forEach {
                                // Every post in the recommend feed is marked here. A null posts
                                // block skips this step.
                                it.recommendItem = true
                            }
                        }
                        homeData.postValue(res)
                    }
                }, { }
            )
        )
    }


    fun loadHotRankList() {
        doRequest(viewModelScope, {
            homeApi.requestHotRankList()
        }, {
            // A null res counts as an error even when err is false, so success is only posted when
            // a result is present.
            if (it.err || it.res == null) {
                postStateError(it.msg)
            } else {
                postStateSuccess()
                hotRankList.postValue(it.res ?: ArrayList())
                // loadSuccess is only ever set here and only to true, so it acts as a one-way
                // signal that the list arrived.
                loadSuccess.postValue(true)
            }
        }, {
            postStateError(it.message)
        })
    }

    companion object {
        const val HOME_API_CACHE_KEY = "homeApiCacheKey"
    }
}
