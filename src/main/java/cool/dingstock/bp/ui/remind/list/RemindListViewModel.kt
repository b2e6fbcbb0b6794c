/*
 * Pages through the user's reminder list and routes each page to one of two LiveData channels,
 * using a cursor (nextKey) and a refresh flag that refreshList and loadMore set before they fetch.
 * Every fetch ends with a post to the current channel, unless a later refreshList has made it
 * stale, when its reply is dropped. A failed or empty response posts empty lists. parseLink turns
 * a product link into a GoodDetailEntity through the local helper and wraps the lookup in a
 * loading dialog. remind hands a successful toggle result to RemindToggleConsumer, which reports
 * back through this ViewModel.
 */
package cool.dingstock.bp.ui.remind.list

import cool.dingstock.appbase.helper.bp.parseLink
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import convert.StartTimeConverter
import cool.dingstock.appbase.entity.bean.base.BaseResult
import cool.dingstock.appbase.entity.bean.home.bp.GoodDetailEntity
import cool.dingstock.appbase.entity.bean.home.bp.GoodsItemEntity
import cool.dalrora.appbase.entity.bean.home.bp.PageRemindGoods
import cool.dingstock.appbase.entity.bean.home.bp.RemindListDatas
import cool.dingstock.appbase.helper.bp.BpLocalHelperHolder
import cool.dingstock.appbase.mvvm.SingleLiveEvent
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.appbase.net.api.bp.BpApi
import cool.dingstock.appbase.net.api.common.CommonApi
import cool.dingstock.appbase.net.api.home.HomeApi
import cool.dingstock.bp.digger.BpApiHelper
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * 提醒中的ViewModel
 */
class RemindListViewModel : BaseViewModel() {
    /**
     * Cursor passed to remindList, where 0 requests the first page; after each successful page it
     * holds that page's nextKey, which may be null.
     */
    var nextKey: Long? = 0

    @Inject
    lateinit var homeApi: HomeApi

    @Inject
    lateinit var commonApi: CommonApi

    @Inject
    lateinit var bpApi: BpApi
    /**
     * refreshDatas receives first pages and moreDatas receives following pages; the refresh flag
     * chooses between them.
     */
    val refreshDatas = SingleLiveEvent<RemindListDatas>()
    val remindedGoods = MutableLiveData<GoodsItemEntity>()
    val moreDatas = SingleLiveEvent<RemindListDatas>()
    val goodDetail = SingleLiveEvent<GoodDetailEntity>()
    val toastMessage = MutableLiveData<String>()
    val loading = MutableLiveData<Boolean>()

    /**
     * Written by refreshList and loadMore, and read only when a response or error arrives, so it
     * routes both real and empty results.
     */
    var refresh = true

    /**
     * Incremented by refreshList; a response whose request started under an older value is dropped.
     */
    private var refreshGeneration = 0

    /**
     * Injection runs at construction, so the lateinit APIs are set before any fetch can use them.
     */
    init {
        // 注入依赖
        BpApiHelper.component.inject(this)
    }

    /**
     * 下拉刷新
     */
    fun refreshList() {
        refresh = true
        refreshGeneration++
        // Resetting the cursor makes a refresh start over instead of continuing from the last
        // loaded page.
        nextKey = 0
        fetchRemindList()
    }

    /**
     * 获取数据
     */
    fun fetchRemindList() {
        val generation = refreshGeneration
        bpApi.remindList(nextKey).subscribe({ res: BaseResult<PageRemindGoods> ->
            if (generation != refreshGeneration) {
                return@subscribe
            }
            val pageRemindGoods: PageRemindGoods? = res.res
            // An error flag and a missing payload are treated the same, and nextKey is left
            // unchanged, so a later loadMore retries the same page.
            if (res.err || pageRemindGoods == null) {
                postEmpty()
                return@subscribe
            }
            // The cursor is updated before posting, so a loadMore triggered by the observer
            // already asks for the page after this one.
            nextKey = pageRemindGoods.nextKey
            val datas = RemindListDatas()

            // 提醒中数据
            datas.goodsItemEntitys = pageRemindGoods.remindList
            datas.expireGoodsItemEntitys = pageRemindGoods.expireList
            // For example, refreshList sets refresh to true, so this page goes to refreshDatas; a
            // loadMore sets it to false, so the page goes to moreDatas.
            if (refresh) {
                refreshDatas.postValue(datas)
            } else {
                moreDatas.postValue(datas)
            }
        }) { throwable: Throwable? ->
            if (generation == refreshGeneration) {
                postEmpty()
            }
        }
    }

    /**
     * 加载更多
     */
    fun loadMore() {
        // Keeps the current nextKey, so the request continues from the last successful page.
        refresh = false
        fetchRemindList()
    }

    /**
     * 根据产品链接返回产品详情
     */
    fun parseLink(link: String, item: GoodsItemEntity) {
        // An empty link returns before any dialog or toast is shown.
        if (link.isEmpty()) {
            return
        }
        // When the helper is not ready, only a toast is shown and no loading dialog is opened.
        if (!BpLocalHelperHolder.isReady()) {
            showToast("资源加载中请稍后")
            return
        }
        // The dialog opened here is hidden at the end of the coroutine in both the success and the
        // failure branch.
        postLoadingDialog()
        viewModelScope.launch {
            val helper = BpLocalHelperHolder.getCurrentHelper()

            val baseResult = helper.parseLink(link)
            if (!baseResult.err && baseResult.res != null) {
                val detail: GoodDetailEntity? = baseResult.res
                // The list item's start time, date and start flag overwrite the values on the
                // detail before it is posted.
                detail!!.setStartTime(StartTimeConverter.toStartTime(item.getStartAt()))
                detail.setDate(item.getDate())
                detail.setStart(item.getStart())
                goodDetail.postValue(detail)
            } else {
                showToast("商品查询失败")
            }
            postAlertHide()
        }
    }

    /**
     * 开启提醒
     */
    fun remind(item: GoodsItemEntity) {
        // RemindToggleConsumer handles the success path with this ViewModel, and a thrown error is
        // shown as a toast of its message.
        bpApi.switchRemind(item.id).subscribe(RemindToggleConsumer(item, this), Consumer<Throwable> { it: Throwable? -> showToast(it!!.message) })
    }

    //发送空数据
    fun postEmpty() {
        // Both lists are empty, and the result is routed by the same refresh flag as real data.
        val datas = RemindListDatas(emptyList(), emptyList())
        if (refresh) {
            refreshDatas.postValue(datas)
        } else {
            moreDatas.postValue(datas)
        }
    }
}
