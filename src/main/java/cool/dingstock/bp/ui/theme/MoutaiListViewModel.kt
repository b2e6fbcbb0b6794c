/*
 * Backs a paged Moutai list and a product-link parser. loadData requests a page using nextKey as
 * the cursor with keyword and filterEnabled. It then posts a loadState and sends the rows to
 * firstPageEvent or nextPageEvent, depending on firstPage. refresh resets the cursor and
 * first-page flag before loading, so the result goes to firstPageEvent again. parseLink resolves a
 * URL through the local helper and posts the entity to detailEvent.
 */
package cool.dingstock.bp.ui.theme

import cool.dingstock.appbase.helper.bp.parseLink
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.network.toDcException
import cool.dingstock.appbase.entity.bean.home.bp.GoodDetailEntity
import cool.dingstock.appbase.entity.bean.home.bp.MoutaiBean
import cool.dingstock.appbase.helper.bp.BpLocalHelperHolder
import cool.dingstock.appbase.mvvm.SingleLiveEvent
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.appbase.mvvm.status.PageLoadState
import cool.dingstock.appbase.net.api.bp.BpApi
import cool.dingstock.bp.digger.BpApiHelper
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import javax.inject.Inject

class MoutaiListViewModel : BaseViewModel() {

    /**
     * Cursor for the next page: refresh sets it to null for the first page, and each non-empty
     * response replaces it.
     */
    var nextKey: Long? = null
    var filterEnabled = false

    @Inject
    lateinit var bpApi: BpApi

    var keyword = ""
    val loading = MutableLiveData<Boolean>()
    val detailEvent = SingleLiveEvent<GoodDetailEntity>()// 链接解析事件
    val firstPageEvent = SingleLiveEvent<MutableList<MoutaiBean>>()
    val nextPageEvent = SingleLiveEvent<MutableList<MoutaiBean>>()
    val emptyEvent = SingleLiveEvent<Boolean>()
    val loadState = SingleLiveEvent<PageLoadState>()

    var firstPage = true

    init {
        BpApiHelper.component.inject(this)
    }

    /**
     * 链接解析
     */
    fun parseLink(url:String){
        if(url.isEmpty()){
            return
        }
        // The local helper must be ready before parsing; otherwise the user gets a toast and no
        // coroutine is launched.
        if (!BpLocalHelperHolder.isReady()) {
            showToast("资源加载中请稍后")
            return
        }
        clearDisposables()
        viewModelScope.launch{
            var result = BpLocalHelperHolder.getCurrentHelper().parseLink(url)
            // An error result and a missing entity both count as failure, so detailEvent only ever
            // receives a non-null value.
            if (result.err || result.res == null){
                showToast("商品查询失败")
            }else{
                detailEvent.postValue(result.res!!)
            }
            clearRouterEvent()
        }
    }

    fun refresh() {
        nextKey = null
        firstPage = true
        loadData()
    }

    /**
     * 查询茅台列表
     */
    fun loadData() = viewModelScope.launch {
        bpApi.getMoutaiList(nextKey, keyword, filterEnabled)
            .catch {
                loadState.postValue(PageLoadState.Loading(msg = it.toDcException().msg, isRefresh = firstPage))
            }
            .collect {
                if (!it.err) {
                    val bean = it.res
                    if (bean == null) {
                        loadState.postValue(PageLoadState.Empty(msg = "数据为空", isRefresh = firstPage))
                    } else if (bean.list.isNullOrEmpty()) {
                        emptyEvent.postValue(true)
                        loadState.postValue(PageLoadState.Empty(msg = "数据为空", isRefresh = firstPage))
                    } else {
                        // The cursor only advances when rows arrive, so an empty or null page
                        // leaves nextKey unchanged.
                        nextKey = bean.nextKey
                        loadState.postValue(PageLoadState.Failure(msg = "加载成功", isRefresh = firstPage))
                        if (firstPage) {
                            // Rows are copied into a new ArrayList before posting; firstPage turns
                            // false here, so later loads go to nextPageEvent until refresh.
                            firstPageEvent.postValue(ArrayList(bean.list!!))
                            firstPage = false
                        } else {
                            nextPageEvent.postValue(ArrayList(bean.list!!))
                        }
                    }
                } else {
                    loadState.postValue(PageLoadState.Loading(msg = it.msg, isRefresh = firstPage))
                }
            }
    }

}
