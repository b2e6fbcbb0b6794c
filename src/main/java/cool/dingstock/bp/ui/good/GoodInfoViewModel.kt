/*
 * Holds the state of the goods info screen and runs its requests through the injected BpApi.
 * Adding a reminder posts a BpRemindEvent and shows a toast. Extended details go to
 * extDetailLiveData, and the shop-binding check posts to checkedLiveData. Explain links are
 * resolved through ConfigManager and routed on success. The caller must set goodDetail before
 * checkShopBound, or isTaobaoGood returns false and nothing is posted.
 */
package cool.dingstock.bp.ui.good

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import config.ConfigManager
import cool.dingstock.appbase.entity.bean.home.bp.GoodDetailEntity
import cool.dingstock.appbase.entity.bean.home.bp.GoodsExtDetailsEntity
import cool.dingstock.appbase.entity.bean.home.bp.SKUEntity
import cool.dalrora.appbase.entity.event.bp.BpRemindEvent
import cool.dingstock.appbase.ext.doRequest
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.appbase.net.api.bp.BpApi
import cool.dingstock.appbase.net.parse.ParseCallback
import cool.dingstock.bp.digger.BpApiHelper
import router.RouteBuilder
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

class GoodInfoViewModel : BaseViewModel() {

    init {
        // Fills the lateinit bpApi through the component. bpApi has no initializer, so nothing
        // declared below overwrites it.
        BpApiHelper.component.inject(this)
    }

    @Inject
    lateinit var bpApi: BpApi

    var goodDetail: GoodDetailEntity? = null
    var goodsExtDetail: GoodsExtDetailsEntity? = null
    val extDetailLiveData = MutableLiveData<GoodsExtDetailsEntity>()
    val checkedLiveData = MutableLiveData<Boolean>()
    var channelId : String = ""
    var shopChecked = false

    fun addGoodsAlert(goodDetailEntity: GoodDetailEntity, sku: SKUEntity?, startTime: Long) {
        doRequest(viewModelScope, {
            bpApi.remindGoods(goodDetailEntity, sku, startTime)
        }, {
            if (!it.err) {
                val goodId = goodDetailEntity.id ?: ""
                // A null result becomes type 0, and a null good id becomes an empty string, before
                // the event is posted with true.
                val type = it.res ?: 0
                EventBus.getDefault().post(BpRemindEvent(goodId, type, true))
                showToast("成功加入提醒列表，开抢前5分钟会提醒您")
            } else {
                showToast(it.msg)
            }
        }, {
            showToast(it.message ?: "")
        })
    }

    fun parseLink(itemUrl: String?, context: Context) {
        ConfigManager.getInstance().parseLink(itemUrl, ExplainLinkCallback(context, this))
    }

    fun loadGoodsExtDetail(itemId: String, sourceId: String?) {
        showLoading()
        bpApi.getGoodsExtDetails(itemId, sourceId)
            .subscribe({
                // Loading is hidden only on success. A failure or a null result posts an error
                // state instead.
                if (!it.err && it.res != null) {
                    hideLoading()
                    extDetailLiveData.postValue(it.res)
                } else {
                    postStateError(it.msg)
                }
            }, {
                postStateError(it.message)
            })
    }

    fun checkShopBound() {
        if (!isTaobaoGood()) return
        // a positive result is cached, no need to ask again
        if (shopChecked) {
            checkedLiveData.postValue(true)
            return
        }
        bpApi.queryShopBound()
            .subscribe({
                if (!it.err) {
                    // Only a true result is cached. A false or null result leaves shopChecked
                    // false, so the next call queries again.
                    shopChecked = it.res ?: false
                    checkedLiveData.postValue(it.res ?: false)
                } else {
                    checkedLiveData.postValue(false)
                }
            }, {
                // A request error is reported as not bound.
                checkedLiveData.postValue(false)
            })
    }

    fun isTaobaoGood(): Boolean {
        // Matches four type codes. A null goodDetail yields false.
        return goodDetail?.type == "tb" || goodDetail?.type == "淘宝" || goodDetail?.type == "tm" || goodDetail?.type == "天猫"
    }


    /**
     * On success it routes to the parsed url, and a null url does nothing. On failure it resets
     * the model's loading state.
     */
    class ExplainLinkCallback(private val context: Context, private val model: GoodInfoViewModel) :
        ParseCallback<String> {

        override fun onSucceed(url: String?) {
            if (url != null) {
                RouteBuilder(context, url).start()
            }
        }

        override fun onFailed(errorCode: String, errorMsg: String) {
            model.hideLoadingDialog()
        }
    }
}
