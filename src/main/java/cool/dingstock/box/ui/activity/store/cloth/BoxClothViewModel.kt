/*
 * Loads one tab's goods in pages. loadTabHome remembers the tab, resets the page to 0, fetches the
 * tab home and posts the screen state, the first list and the whole entity. loadNextPage then
 * fetches later pages of that remembered tab, so it must run after loadTabHome. Both success paths
 * store the server's pageNum plus one as the next page.
 */
package cool.dingstock.box.ui.activity.store.cloth

import androidx.lifecycle.MutableLiveData
import cool.dingstock.appbase.entity.bean.box.BoxGoodsEntity
import cool.dingstock.appbase.entity.bean.box.BoxTabHomeInfoEntity
import cool.dingstock.appbase.net.api.box.BoxApi
import cool.dingstock.appbase.net.api.shop.ShopApi
import cool.dingstock.box.dagger.BoxApiHelper
import cool.dingstock.box.helper.AbsPageViewModel
import javax.inject.Inject

class BoxClothViewModel : AbsPageViewModel<BoxGoodsEntity, Int>() {

    @Inject
    lateinit var shopApi: ShopApi

    @Inject
    lateinit var boxApi: BoxApi

    private var currentTabId: String = ""
    val homeInfoLiveData = MutableLiveData<BoxTabHomeInfoEntity>()

    init {
        // Injection runs in init so both lateinit APIs are set before any load call; reading them
        // earlier would throw.
        BoxApiHelper.getApiBoxComponent().injectBoxClothViewModel(this)
    }

    /**
     * 带着上一次请求的tab加载下一页
     */
    fun loadNextPage() {
        val page = pageLiveData.value
        val ob = boxApi.getTabGoods(currentTabId, page)
        ob.subscribe({
            if (it.err) {
                // A failed next page only posts errorMessage and leaves the page and list as they
                // were, while a failed tab home goes through postStateError.
                errorMessage.postValue(it.msg)
                return@subscribe
            }
            val entity = it.res
            // The next page is the returned pageNum plus one: a response with pageNum 2 sets page
            // 3, and a null res sets page 1.
            setPage((entity?.pageNum ?: 0) + 1)
            listData.postValue(entity?.list)
        }, {
            errorMessage.postValue(it.localizedMessage)
        })
    }


    /**
     * 加载tab首页信息
     */
    fun loadTabHome(tabId: String) {
        currentTabId = tabId
        // The page is reset with a direct value write, so this call is expected on the main
        // thread.
        pageLiveData.value = 0
        val ob = boxApi.getTabHome(tabId)
        ob.subscribe({
            if (it.err) {
                postStateError(it.msg)
                return@subscribe
            }
            postStateSuccess()
            val entity = it.res
            setPage((entity?.pageNum ?: 0) + 1)
            moreListData.postValue(entity?.list)
            homeInfoLiveData.postValue(entity)
        }, {
            postStateError(it.localizedMessage)
        })
    }


}
