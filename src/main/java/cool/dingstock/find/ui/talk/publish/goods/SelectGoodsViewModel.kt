/*
 * Pages through a goods search and posts the results as events. Callers set searchKeyword and
 * tagFilter, then call refresh to start from page 0, and call loadData for each later page. page
 * and firstPage are state shared between calls. The first non-empty result goes to goodsList and
 * later results go to moreGoodsList. loadState tells the UI whether the outcome concerns the first
 * page.
 */
package cool.dingstock.find.ui.talk.publish.goods

import androidx.lifecycle.viewModelScope
import cool.dingstock.appbase.entity.bean.circle.GoodsBean
import cool.dingstock.appbase.mvvm.SingleLiveEvent
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.appbase.mvvm.status.PageLoadState
import cool.dingstock.appbase.net.api.find.FindApi
import cool.dingstock.find.dagger.FindApiHelper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import javax.inject.Inject

class SelectGoodsViewModel : BaseViewModel() {
    init {
        // Injection runs in init, so findApi is set before any loadData call.
        FindApiHelper.apiFindAccountComponent.injectSelectGoods(this)
    }

    @Inject
    lateinit var findApi: FindApi

    /// 当前请求的页码
    private var page = 0

    /// 第一页标识
    private var firstPage = true

    /// 搜索商品关键字
    val searchKeyword = MutableStateFlow<String?>(null)

    var tagFilter: String? = null

    var extraFilter: String? = null

    /// 新的商品的数据
    val goodsList = SingleLiveEvent<List<GoodsBean>>()

    /// 更多商品
    val moreGoodsList = SingleLiveEvent<List<GoodsBean>>()

    /// 是否搜索到底部
    val endReached = SingleLiveEvent<Boolean>()

    /// 当前页的状态
    val loadState = SingleLiveEvent<PageLoadState>()

    /// 刷新接口 根据关键字开始刷新
    fun refresh() {
        page = 0
        firstPage = true
        loadData()
    }

    /// 加载数据
    fun loadData() = viewModelScope.launch {
        // A tagFilter value is sent as a one-element list. A null tagFilter is sent as null.
        findApi.searchGoods(page, searchKeyword.value, tagFilter?.let { listOf(it) })
            .catch {
                // Thrown errors fall back to fixed text when they have no message.
                loadState.postValue(PageLoadState.Error(it.message ?: "数据异常", firstPage))
            }.collectLatest { result ->
                if (result.err) {
                    loadState.postValue(PageLoadState.Error(result.msg, firstPage))
                } else {
                    // A null result is reported as empty but does not set endReached.
                    val data = result.res ?: run {
                        loadState.postValue(PageLoadState.Empty("数据为空", firstPage))
                        return@collectLatest
                    }
                    val list = data.list
                    if (list.isNullOrEmpty()) {
                        endReached.postValue(true)
                        loadState.postValue(PageLoadState.Empty("数据为空", firstPage))
                    } else {
                        // page advances only on non-empty data, so a failed request is retried
                        // with the same page. For example, the first success after refresh moves
                        // page from 0 to 1.
                        page++
                        loadState.postValue(PageLoadState.Success("加载成功", firstPage))
                        if (firstPage) {
                            goodsList.postValue(ArrayList(list))
                            // Only the first successful page flips this, which sends later results
                            // to moreGoodsList.
                            firstPage = false
                        } else {
                            moreGoodsList.postValue(ArrayList(list))
                        }
                    }
                }
            }
    }

}
