/*
 * Loads nearby posts page by page for a location and keyword, and publishes them through
 * single-fire live events. refresh resets the cursor and fills listData, and loadMore continues
 * from the cursor and fills moreListData. Both read the shared nextKey, location and keyword, and
 * loadMore requires location to be set.
 */
package cool.dingstock.post.ui.post.nearby

import cool.dingstock.appbase.entity.bean.circle.CircleDynamicBean
import cool.dingstock.appbase.entity.bean.circle.HomeNearbyLocationEntity
import cool.dalrora.appbase.entity.bean.monitor.Location
import cool.dingstock.appbase.mvvm.SingleLiveEvent
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.appbase.net.api.home.HomeApi
import cool.dingstock.post.dagger.PostApiHelper
import cool.dingstock.appbase.net.api.circle.CircleApi
import javax.inject.Inject

/**
 * 同城详情viewModel
 */
class NearbyDetailsVM : BaseViewModel() {
    /**
     * Paging cursor: 0 on refresh, then replaced by each successful response's nextKey.
     */
    var nextKey: Long? = null
    var location: Location? = null

    @Inject
    lateinit var circleApi: CircleApi

    @Inject
    lateinit var homeApi: HomeApi

    var keyword: String = ""

    val listData = SingleLiveEvent<List<CircleDynamicBean>?>()
    val moreListData = SingleLiveEvent<List<CircleDynamicBean>?>()

    val recommendLocation = SingleLiveEvent<HomeNearbyLocationEntity?>()

    init {
        PostApiHelper.Companion.component().inject(this)
    }

    /**
     * 获取同城帖子
     */
    fun refresh(){
        nextKey = 0L
        val loc = location
        // With no location, no request is made and an empty list is still published.
        if(loc==null){
            listData.postValue(ArrayList())
            return
        }
        homeApi.nearbyPosts(nextKey,loc,null,keyword).subscribe({
            if(it.err.not() && it.res!=null){
                postStateSuccess()

                //推荐同城
                if((it.res?.recommendLocation?.size?:0)>0){
                    it.res?.recommendLocation?.get(0)?.let { it1 -> recommendLocation.postValue(it1) }
                }
                this.nextKey = it.res!!.nextKey
                listData.postValue(it.res!!.list)
            } else {
                postLoadingDialog(it.msg)
                listData.postValue(ArrayList())
            }
        },{
            // On failure the message, or an empty string when absent, goes to postLoadingDialog
            // and an empty list is published.
            postLoadingDialog(it.message?:"")
            listData.postValue(ArrayList())
        })
    }

    /**
     * 获取更多
     */
    fun loadMore(){
        homeApi.nearbyPosts(nextKey,location!!,null,keyword).subscribe({
            if(it.err.not() && it.res!=null){
                // nextKey advances only on success, so after a failure the same page is requested
                // again.
                this.nextKey = it.res!!.nextKey
                moreListData.postValue(it.res!!.list)
            } else {
                moreListData.postValue(ArrayList())
            }
        },{
            moreListData.postValue(ArrayList())
        })
    }
}
