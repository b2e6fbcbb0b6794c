/*
 * Runs the cashier's purchases. Coin and piece exchanges create a goods order and finish in one
 * request. Cash goods and blind boxes chain order creation, a prepay request for payType, and the
 * payment helper into one Rx stream. payType must be set before a buy call starts, because later
 * steps read it again to pick the endpoint and the result cast. orderId is shared state: buyBox
 * stores it, and cancelOrder or a successful box payment clears it, while results reach the UI
 * through paySuccess, payParams, toasts and EventBus events.
 */
package cool.dingstock.box.ui.activity.cashier

import android.content.Context
import android.text.TextUtils

import androidx.lifecycle.viewModelScope

import cool.dingstock.appbase.constant.BoxConstant.BuyType
import cool.dingstock.appbase.entity.bean.box.BoxAliPayPrePayResult
import cool.dingstock.appbase.entity.bean.box.BoxWeChatPayPrePayResult
import cool.dalrora.appbase.entity.event.box.EventBoxBuyBoxSuccess
import cool.dalrora.appbase.entity.event.box.EventBoxBuyGoodsSuccess
import cool.dingstock.appbase.exception.DcException
import cool.dingstock.appbase.mvvm.SingleLiveEvent
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.appbase.net.api.box.BoxApi
import cool.dingstock.box.dagger.BoxApiHelper
import cool.dalrora.box.ui.activity.cashier.entity.BoxBuyGoodsEntity
import cool.dalrora.box.ui.activity.cashier.BoxInfo
import cool.dalrora.box.ui.activity.cashier.CashierType
import cool.dingstock.lib_base.json.JSONHelper
import cool.dingstock.lib_base.stroage.ConfigSPHelper
import cool.dingstock.mobile.BoxPayHelper

import io.reactivex.rxjava3.core.Flowable

import javax.inject.Inject

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

/**
 * 支付中心vm
 */
class BoxCashierVM : BaseViewModel() {

    /**
     * Set by the injection call in init, so it is ready before any method runs.
     */
    @Inject
    lateinit var boxApi: BoxApi

    /**
     * Only buyBox stores an id here; buyGoods never does, so cancelOrder has nothing to cancel
     * after a failed goods purchase.
     */
    var orderId: String? = null //支付中心创建的订单id,可能为空值，因为有时候是直接购买商品

    var cashierType: CashierType? = null

    //订单支付是否成功
    val paySuccess = SingleLiveEvent<Boolean>()

    //服务端返回的预支付参数
    val payParams = SingleLiveEvent<String>()

    //支付方式
    var payType = "wechatPay"

    init {
        BoxApiHelper.getApiBoxComponent().injectBoxCashierVM(this)
    }

    /**
     * 调用接口，取消当前未完成的订单
     */
    fun cancelOrder() = viewModelScope.launch {
        // Returns without a request when no order is pending, for example after a successful box
        // payment has already cleared orderId.
        val id = orderId ?: return@launch
        boxApi.cancelOrder(id)
            .catch { ex ->
                // 处理异常
                ex.printStackTrace()
            }
            .collect { result ->
                if (!result.err) {
                   // Cleared only when the server reports no error, so after a failed cancel the
                   // id stays and a later cancelOrder retries it.
                   orderId=null
                }
            }

    }

    /**
     * 积分兑换商品
     */
    fun buyExchange(buyType: BuyType, skuId: String, count: Int) {
        // A mismatched type makes the call do nothing at all: no request, toast or event.
        if (buyType != BuyType.exchange) {
            return
        }
        // Coin exchange has no payment step, so a successful order response by itself fires
        // paySuccess and the goods event.
        boxApi.createGoodsOrder("coin", count, skuId).subscribe({
            if (it.err) {
                showToast(it.msg)
            } else {
                paySuccess.postValue(true)
                EventBus.getDefault().post(EventBoxBuyGoodsSuccess())
                showToast("兑换成功")
            }
        }, {
            showToast(it.message)
        })
    }

    /**
     * 碎片购买商品
     */
    fun buyCompose(buyType: BuyType, skuId: String, count: Int) {
        if (buyType != BuyType.compose) {
            return
        }
        // Same flow as buyExchange, sending piece as the currency.
        boxApi.createGoodsOrder("piece", count, skuId).subscribe({
            if (it.err) {
                showToast(it.msg)
            } else {
                paySuccess.postValue(true)
                EventBus.getDefault().post(EventBoxBuyGoodsSuccess())
                showToast("兑换成功")
            }
        }, {
            showToast(it.message)
        })
    }

    /**
     * 购买商品
     */
    fun buyGoods(context: Context, goodInfo: BoxBuyGoodsEntity) {
        if (goodInfo.buyType != BuyType.purchase) {
            return
        }
        // Steps run in order: create the cash order, request prepay parameters for its orderId,
        // then hand them to the payment helper. A failure in any step skips to the error toast.
        boxApi.createGoodsOrder("cash", goodInfo.count, goodInfo.skuId)
            .flatMap {
                // A missing or empty orderId becomes a DcException carrying the response's code
                // and msg, so the later steps never see a response without an order.
                if (TextUtils.isEmpty(it.res?.orderId)) {
                    Flowable.error(DcException(it.code, it.msg))
                } else {
                    // Any payType other than wechatPay goes to the Alipay endpoint.
                    if (payType == "wechatPay") {
                        boxApi.weChatPrePay(it.res?.orderId!!)
                    } else {
                        boxApi.aliPayPrePay(it.res?.orderId!!)
                    }
                }
            }.flatMap {
                if (!it.err && it.res != null) {
                    // The cast depends on payType being unchanged since the previous step picked
                    // the endpoint. If payType changes mid-flight, the wrong result type is cast.
                    if (payType == "wechatPay") {
                        val param =
                            (it.res as BoxWeChatPayPrePayResult).prepayParams
                        BoxPayHelper.weChatPay(context, JSONHelper.toJson(param))
                    } else {
                        val param =
                            (it.res as BoxAliPayPrePayResult).prepayParams
                        BoxPayHelper.aliPay(context, JSONHelper.toJson(param))
                    }

                } else {
                    Flowable.error(DcException(it.code, it.msg))
                }
            }
            .subscribe({
                // Success requires res to be exactly true; a false or null res shows msg instead.
                if (it.err || it.res != true) {
                    showToast(it.msg)
                } else {
                    paySuccess.postValue(true)
                    EventBus.getDefault().post(EventBoxBuyGoodsSuccess())
                    showToast("购买成功")
                }
            }, {
                showToast(it.message)
            })
    }


    /**
     * 购买盲盒
     */
    fun buyBox(context: Context, boxInfo: BoxInfo) {
        // Follows the same steps as buyGoods, but also records orderId and cancels the order when
        // the chain fails.
        boxApi
            .createBoxOrder(boxInfo.boxId, boxInfo.count, boxInfo.boxCouponId)
            .flatMap {
                if (TextUtils.isEmpty(it.res?.orderId)) {
                    Flowable.error(DcException(it.code, it.msg))
                } else {
                    // Stored before prepay so that a failure in any later step can cancel this
                    // order through cancelOrder.
                    orderId = it.res?.orderId
                    if (payType == "wechatPay") {
                        boxApi.weChatPrePay(it.res?.orderId!!)
                    } else {
                        boxApi.aliPayPrePay(it.res?.orderId!!)
                    }
                }
            }.flatMap {
                if (!it.err && it.res != null) {
                    if (payType == "wechatPay") {
                        val param =
                            (it.res as BoxWeChatPayPrePayResult).prepayParams
                        BoxPayHelper.weChatPay(context, JSONHelper.toJson(param))
                    } else {
                        val param =
                            (it.res as BoxAliPayPrePayResult).prepayParams
                        BoxPayHelper.aliPay(context, JSONHelper.toJson(param))
                    }

                } else {
                    Flowable.error(DcException(it.code, it.msg))
                }
            }.flatMap {
                // Treats the helper's result as a prepay response again, and posts its serialized
                // params through payParams before calling the helper.
                if (!it.err && it.res != null) {
                    if (payType == "wechatPay") {
                        val param =
                            (it.res as BoxWeChatPayPrePayResult).prepayParams
                        payParams.postValue(JSONHelper.toJson(param))
                        BoxPayHelper.aliPay(context, JSONHelper.toJson(param))
                    } else {
                        val param =
                            (it.res as BoxAliPayPrePayResult).prepayParams
                        payParams.postValue(JSONHelper.toJson(param))
                        BoxPayHelper.aliPay(context, JSONHelper.toJson(param))
                    }

                } else {
                    Flowable.error(DcException(it.code, it.msg))
                }
            }
            .subscribe({
                if (it.err || it.res != true) {
                    // A response without an error whose res is not true still counts as failure:
                    // the pending order is cancelled and msg is shown.
                    cancelOrder()
                    showToast(it.msg)
                } else {
                    orderId = null//成功之后清空，避免影响后面新购买的其他盲盒
                    paySuccess.postValue(true)
                    EventBus.getDefault().post(EventBoxBuyBoxSuccess())
                    // The agreement flag is saved only after a paid box order succeeds.
                    ConfigSPHelper
                        .getInstance()
                        .save("boxBuyAgreeVersion2_6_5", true)
                    showToast("购买成功")
                }
            }, {
                // Stream errors, including the DcExceptions raised in the steps above, also cancel
                // the pending order.
                cancelOrder()
                showToast(it.message)
            })
    }

}
