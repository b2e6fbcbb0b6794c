/*
 * Backs a goods-library screen by loading an index payload and pages of category goods through
 * BpApi, adding reminders, and resolving or parsing goods links. Every result goes out through
 * LiveData or SingleLiveEvent fields that the UI observes. Paging state is kept in nextKey,
 * category and platType. loadLabIndex clears them and seeds nextKey from the index's product page,
 * loadGoods records the chosen category and platform, and loadMoreGoods reuses whatever those
 * calls left behind. Replies arrive through callbacks, so values are sent with postValue.
 */
package cool.dingstock.bp.ui.index

import cool.dingstock.appbase.helper.bp.parseLink
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import config.ConfigManager
import cool.dingstock.appbase.entity.bean.home.bp.BpCategoryEntity
import cool.dingstock.appbase.entity.bean.home.bp.BpLabIndexEntity
import cool.dingstock.appbase.entity.bean.home.bp.GoodDetailEntity
import cool.dingstock.appbase.entity.bean.home.bp.GoodsItemEntity
import cool.dingstock.appbase.ext.doRequest
import cool.dingstock.appbase.helper.bp.BpLocalHelperHolder
import cool.dingstock.appbase.mvvm.SingleLiveEvent
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.appbase.net.api.bp.BpApi
import cool.dingstock.appbase.net.api.common.CommonApi
import cool.dingstock.appbase.net.api.home.HomeApi
import cool.dingstock.appbase.net.parse.ParseCallback
import cool.dingstock.bp.digger.BpApiHelper
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.launch
import router.RouteBuilder
import javax.inject.Inject

class LibIndexViewModel : BaseViewModel() {

    /**
     * Server paging cursor, where null asks for the first page; each successful page load replaces
     * it with the reply's nextKey.
     */
    private var nextKey: Long? = null

    /**
     * Last category and platform passed to loadGoods, reused by loadMoreGoods; loadLabIndex sets
     * both back to null.
     */
    private var category: BpCategoryEntity? = null
    private var platType: String? = null

    @Inject
    lateinit var homeApi: HomeApi

    @Inject
    lateinit var commonApi: CommonApi

    @Inject
    lateinit var bpApi: BpApi

    val goodDetail = SingleLiveEvent<GoodDetailEntity>()

    val labIndex = MutableLiveData<BpLabIndexEntity>()

    val goodsList = MutableLiveData<java.util.ArrayList<GoodsItemEntity>>()
    val moreGoodsList = MutableLiveData<java.util.ArrayList<GoodsItemEntity>>()

    val loading = MutableLiveData<Boolean>()

    val remindCount = MutableLiveData<Int>()
    val updatedItem = MutableLiveData<GoodsItemEntity>()

    init {
        // Fills the lateinit API fields at construction, before any method can reach them.
        BpApiHelper.component.inject(this)
    }

    fun addRemind(item: GoodsItemEntity) {
        doRequest(viewModelScope, {
            bpApi.addRemind(item.id)
        }, success = {
            if (!it.err) {
                // When err is false the reply's res is asserted non-null and taken as the new
                // remind count.
                remindCount.postValue(it.res!!)
                // The same item instance is changed and then posted, so observers can refresh just
                // that entry.
                item.reminded = true
                updatedItem.postValue(item)
                showToast("成功加入提醒列表，秒抢前5分钟提醒！")
            } else {
                showToast(it.msg)
            }
        }, fail = {
            showToast(it.message)
        })

    }

    fun loadGoods(
        category: BpCategoryEntity,
        platType: String,
        reset: Boolean = false
    ) {
        this.category = category
        this.platType = platType
        // Without reset the request continues from the stored cursor, even if the category or
        // platform differs from the last call.
        if (reset) {
            this.nextKey = null
        }
        bpApi.categoryGoods(category.startAt, platType, nextKey).subscribe(Consumer {
            if (!it.err) {
                nextKey = it.res?.nextKey
                goodsList.postValue(it.res?.list)
            } else {
                // Failures post an empty list instead of posting nothing, so the observer still
                // gets an answer.
                goodsList.postValue(ArrayList())
            }
        }, Consumer {
            goodsList.postValue(ArrayList())
        })
    }

    fun openLink(goodsUrl: String?, context: Context) {
        // Resolution reports back through the callback, which either starts a route or dismisses
        // the loading dialog.
        ConfigManager.getInstance().resolveLink(goodsUrl, ParseLinkCallback(context, this))
    }

    class ParseLinkCallback(
        private val context: Context, private val model: LibIndexViewModel
    ) : ParseCallback<String?> {
        /**
         * A null resolved link starts nothing.
         */
        override fun onSucceed(element: String?) {
            element?.run {
                RouteBuilder(context, this).start()
            }
        }

        override fun onFailed(errorCode: String, errorMsg: String) {
            model.hideLoadingDialog()
        }

    }

    fun loadLabIndex() {
        nextKey = null
        platType = null
        category = null
        bpApi.labIndex().subscribe(Consumer {

            // loading receives true on both the success path and the error path.
            loading.postValue(true)

            if (!it.err && it.res != null) {
                postStateSuccess()

                // Seeds the cursor so a following loadMoreGoods continues after the index's own
                // product page.
                nextKey = it.res?.products?.nextKey
                labIndex.postValue(it.res!!)

            } else {
                postStateError(it.msg)
            }
        }, Consumer {
            postStateError(it.message ?: "")
            loading.postValue(true)
        })
    }

    fun loadMoreGoods() {
        // After loadLabIndex both fields are null, so the request falls back to startAt 0 and a
        // fixed platform label.
        this.bpApi.categoryGoods(category?.startAt ?: 0, platType ?: "全部", nextKey)
            .subscribe(Consumer {
                if (!it.err) {
                    nextKey = it.res?.nextKey
                    moreGoodsList.postValue(it.res?.list)
                } else {
                    moreGoodsList.postValue(ArrayList())
                }
            }, Consumer {
                moreGoodsList.postValue(ArrayList())
            })
    }

    fun parseLink(url: String) {
        if (url.isEmpty()) return
        // Checked before the dialog is posted, so these early returns never leave a dialog open.
        if (!BpLocalHelperHolder.isReady()) {
            showToast("资源加载中请稍后")
            return
        }
        postLoadingDialog()
        viewModelScope.launch {
            val currentHelper = BpLocalHelperHolder.getCurrentHelper()
            val res = currentHelper.parseLink(url)
            if (!res.err && res.res != null) {
                goodDetail.postValue(res.res!!)
            } else {
                showToast("商品查询失败")
            }
            // Runs after either branch, closing the dialog posted above once parsing ends.
            hideLoadingDialog()
        }
    }
}
