/*
 * Loads a paged product list for one theme page and publishes the header, products and load states
 * through live data, alongside adding reminders and opening product links. pageId must be set
 * before fetchProducts runs. Paging state lives in nextKey and isRefresh: fetchProducts reads and
 * advances them, and refresh resets them.
 */
package cool.dingstock.bp.ui.theme

import cool.dingstock.appbase.helper.bp.parseLink
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cool.dingstock.appbase.entity.bean.home.bp.GoodDetailEntity
import cool.dingstock.appbase.entity.bean.home.bp.GoodsItemEntity
import cool.dingstock.appbase.entity.bean.home.bp.HeaderInfo
import cool.dalrora.appbase.entity.event.bp.BpRemindEvent
import cool.dingstock.appbase.ext.doRequest
import cool.dingstock.appbase.helper.bp.BpLocalHelperHolder
import cool.dingstock.appbase.mvvm.SingleLiveEvent
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.appbase.mvvm.status.PageLoadState
import cool.dingstock.appbase.mvvm.status.PageLoadState.Empty
import cool.dingstock.appbase.mvvm.status.PageLoadState.Failure
import cool.dingstock.appbase.mvvm.status.PageLoadState.Success
import cool.dingstock.appbase.net.api.bp.BpApi
import cool.dingstock.bp.digger.BpApiHelper
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class ThemeAreaViewModel : BaseViewModel() {
    @Inject
    lateinit var bpApi: BpApi
    var pageId: String? = null
    val firstPageProducts = SingleLiveEvent<List<GoodsItemEntity>>()
    val moreProducts = SingleLiveEvent<List<GoodsItemEntity>>()
    val emptyEvent = SingleLiveEvent<Boolean>()
    val loadState = SingleLiveEvent<PageLoadState>()
    val headerInfo = MutableLiveData<HeaderInfo>()
    /**
     * Paging cursor taken from the last page that had products; null requests the start of the
     * list.
     */
    private var nextKey: Long? = null
    /**
     * Stays true until a non-empty page arrives; it decides whether the header is taken and which
     * live data gets the items, and it is passed into every load state.
     */
    private var isRefresh = true
    val remindedItem = MutableLiveData<GoodsItemEntity>()
    val pendingFlag = MutableLiveData<Boolean>()
    val goodDetail = SingleLiveEvent<GoodDetailEntity>()
    /**
     * Injection runs during construction so the lateinit bpApi is set before any request reads it.
     */
    init {
        //依赖注入
        BpApiHelper.component.inject(this)
    }

    fun addRemind(item: GoodsItemEntity) {
        doRequest(
            viewModelScope,
            call = {
                bpApi.addRemind(item.id)
            },
            success = {
                if (!it.err) {
                    // A null res counts as zero inventory.
                    val inventory = it.res ?: 0
                    //发送订阅成功的事件
                    EventBus.getDefault().post(BpRemindEvent(item.id, inventory, true))
                    // The passed item itself is changed and then posted, so observers holding that
                    // instance also see reminded as true.
                    item.reminded = true
                    remindedItem.postValue(item)

                    showToast("成功加入提醒列表，秒抢前5分钟提醒！")
                } else {
                    showToast(it.msg)
                }
            },
            fail = {
                showToast(it.message)
            }

        )

    }

    fun fetchProducts() {
        // No request is made without pageId, and firstPage is left as it is, so a retry still
        // counts as the first page.
        if (pageId == null) {
            loadState.postValue(
                Failure(
                    "参数错误",
                    isRefresh = isRefresh
                )
            )
            return
        }

        val request = bpApi.themeGoods(pageId, nextKey).subscribe({

            if (!it.err) {

                val dto = it.res
                if (dto == null) {
                    loadState.postValue(
                        Empty(
                            "数据为空",
                            isRefresh = isRefresh
                        )
                    )
                    return@subscribe
                }

                // Only the first page supplies the header; a null header keeps the previous value.
                if (isRefresh) {
                    dto.headerInfo?.let {
                        headerInfo.value = it
                    }
                }

                val items = dto.products
                // An empty page posts both emptyEvent and Empty but leaves nextKey unchanged, so
                // the next call asks for the same key again.
                if (items.isNullOrEmpty()) {
                    emptyEvent.postValue(true)
                    loadState.postValue(
                        Empty(
                            "数据为空",
                            isRefresh = isRefresh
                        )
                    )
                    return@subscribe
                }

                nextKey = dto.nextKey
                loadState.postValue(
                    Success(
                        "加载成功",
                        isRefresh = isRefresh

                    )
                )

                // After refresh, the first non-empty response goes to firstPageProducts and clears
                // firstPage; every later page goes to moreProducts. Each page is posted as a new
                // ArrayList.
                if (isRefresh) {
                    firstPageProducts.postValue(ArrayList(items))
                    isRefresh = false
                } else {
                    moreProducts.postValue(ArrayList(items))
                }

            } else {
                loadState.postValue(
                    Failure(
                        it.msg,
                        isRefresh = isRefresh

                    )
                )

            }
        }, {
            // A failed call falls back to a fixed message when the throwable has none.
            loadState.postValue(
                Failure(
                    it.message ?: "数据异常",
                    isRefresh = isRefresh

                )
            )
        })
        addDisposable(request)
    }

    fun parseLink(url: String) {
        if (url.isEmpty()) {
            return
        }

        // If the helper is not ready, only a toast is shown and no loading indicator appears.
        if (!BpLocalHelperHolder.isReady()) {
            showToast("资源加载中请稍后")
            return
        }

        showLoading()
        viewModelScope.launch {
            val r = BpLocalHelperHolder.getCurrentHelper().parseLink(url)
            // Success needs both no error and a non-null res; either way, hideLoading runs
            // afterwards.
            if (!r.err && r.res != null) {
                goodDetail.postValue(r.res!!)
            } else {
                showToast("商品查询失败")

            }
            hideLoading()
        }

    }

    fun refresh() {
        // Both values are reset before fetching so the request starts from the beginning and its
        // items go to firstPageProducts.
        nextKey = null
        isRefresh = true
        fetchProducts()
    }
}
