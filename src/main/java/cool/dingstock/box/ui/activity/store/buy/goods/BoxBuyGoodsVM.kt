/*
 * Runs the three ways of getting a goods item: cash purchase, compose with pieces, and exchange
 * for coins. Each public method sends the request only when the buyType matches its own kind. Cash
 * purchase chains three steps: create the order, fetch prepay data, then pay through two Rx
 * Function classes. Every success path sets buySuccessLiveData to true, posts
 * EventBoxBuyGoodsSuccess on EventBus and shows a toast. Failures only show a toast.
 */
package cool.dingstock.box.ui.activity.store.buy.goods

import android.content.Context
import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import cool.dingstock.appbase.constant.BoxConstant
import cool.dingstock.appbase.entity.bean.base.BaseResult
import cool.dingstock.appbase.entity.bean.box.BoxAliPayPrePayResult
import cool.dingstock.appbase.entity.bean.box.BoxBuyOrderEntity
import cool.dingstock.appbase.entity.bean.box.BoxWeChatPayPrePayResult
import cool.dalrora.appbase.entity.event.box.EventBoxBuyGoodsSuccess
import cool.dingstock.appbase.exception.DcException
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.appbase.net.api.box.BoxApi
import cool.dingstock.box.dagger.BoxApiHelper
import cool.dingstock.lib_base.json.JSONHelper
import cool.dingstock.mobile.BoxPayHelper

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus
import org.reactivestreams.Publisher

class BoxBuyGoodsVM: BaseViewModel() {

    @Inject
    lateinit var boxApi: BoxApi

    init {
        // The injection runs in the constructor, so boxApi is filled before any submit method or
        // nested Function can read it.
        BoxApiHelper.getApiBoxComponent().injectBoxBuyGoodsVM(this)
    }

    /**
     * 购买或兑换成功
     */
    val buySuccessLiveData = MutableLiveData<Boolean>()

    /**
     * The result is decided by the last step of the chain. buyGoods("cash") yields an order,
     * PayOrderFunction turns it into a WeChat or Alipay prepay request, and PrePayFunction passes
     * the prepay data to BoxPayHelper.pay.
     */
    fun purchaseGoods(
        context: Context,
        buyType: BoxConstant.BuyType,
        skuId: String,
        count: Int,              // 数量
        payType: String,         // "wechatPay":微信，其余为支付宝
    ) {
        // A mismatched buyType makes the call do nothing: no request, no toast and no LiveData
        // change.
        if(buyType != BoxConstant.BuyType.purchase) {
            return
        }
        boxApi.buyGoods("cash", count, skuId)
                .flatMap(PayOrderFunction(payType, this))
                .flatMap(PrePayFunction(payType,context))
                .subscribe ({
                    // Success needs err to be false and res to be exactly true, so a null or false
                    // res shows msg instead.
                    if(!it.err && it.res == true){
                        buySuccessLiveData.postValue(true)
                        EventBus.getDefault().post(EventBoxBuyGoodsSuccess())
                        showToast("购买成功")
                    }else{
                        showToast(it.msg)
                    }
                }, {
                    // A DcException from either Function ends up here too, so the toast shows that
                    // step's message.
                    showToast(it.message)
                })
    }

    /**
     * 合成提交
     */
    fun composeGoods(
        buyType: BoxConstant.BuyType,
        skuId: String,
        count: Int,
    ) {
        if(buyType != BoxConstant.BuyType.compose) {
            return
        }
        // Pieces pay for a compose. Success is judged by err alone, and res is not checked, unlike
        // in the cash path.
        boxApi.buyGoods("piece", count, skuId)
                .subscribe ({
                    if(!it.err){
                        buySuccessLiveData.postValue(true)
                        EventBus.getDefault().post(EventBoxBuyGoodsSuccess())
                        showToast("兑换成功")
                    }else{
                        showToast(it.msg)
                    }
                }, {
                    showToast(it.message)
                })
    }

    /**
     * 兑换提交
     */
    fun exchangeGoods(
        buyType: BoxConstant.BuyType,
        skuId: String,
        count: Int,
    ) {
        if(buyType != BoxConstant.BuyType.exchange) {
            return
        }
        // Coins pay for an exchange, and success is judged the same way as for a compose.
        boxApi.buyGoods("coin", count, skuId)
                .subscribe ({
                    if(!it.err ){
                        buySuccessLiveData.postValue(true)
                        EventBus.getDefault().post(EventBoxBuyGoodsSuccess())
                        showToast("兑换成功")
                    }else{
                        showToast(it.msg)
                    }
                }, {
                    showToast(it.message)
                })
    }

    /**
     * 第一步RX操作符 根据订单号获取预支付参数
     */
    private class PayOrderFunction(
            private val payType:String,
            private val vm: BoxBuyGoodsVM
    ) :
        Function<BaseResult<BoxBuyOrderEntity>, Publisher<out BaseResult<*>>> {

        override fun apply(t: BaseResult<BoxBuyOrderEntity>): Publisher<out BaseResult<*>> {
            return createPayment(t)
        }

        /**
         * A null or blank orderId becomes an error Flowable built from the order result's code and
         * msg, which stops the chain at onError. Otherwise payType "wechatPay" picks the WeChat
         * prepay call and any other value picks Alipay.
         */
        fun createPayment(result: BaseResult<BoxBuyOrderEntity>): Publisher<out BaseResult<*>> {
            if (!TextUtils.isEmpty(result.res?.orderId)) {
                return if (payType == "wechatPay") {
                    vm.boxApi.weChatPrePay(result.res?.orderId!!)
                } else {
                    vm.boxApi.aliPayPrePay( result.res?.orderId!!)
                }
            }
            return Flowable.error(DcException(result.code, result.msg))
        }

    }

    /**
     * 第二步RX操作符 支付
     * 支付成功后 返回的数据继续抛给流的订阅者
     */
    private class PrePayFunction(
            private val payType : String,
            private val context:Context,
    ) : Function<BaseResult<*>, Publisher<out BaseResult<Boolean>>> {

        override fun apply(t: BaseResult<*>): Publisher<out BaseResult<Boolean>> {
            return startPayment(t)
        }

        /**
         * Needs err to be false and res to be non-null. The cast of res follows the same payType
         * rule as PayOrderFunction, because both are built from the same purchaseGoods argument,
         * so the type matches the prepay call made before.
         */
        fun startPayment(result: BaseResult<*>): Publisher<out BaseResult<Boolean>> {
            if (!result.err && result.res != null) {
                return if (payType == "wechatPay") {
                    val weChatPayPrePayParams =
                        result.res as BoxWeChatPayPrePayResult
                    // prepayParams is turned into a JSON string, and the Publisher from
                    // BoxPayHelper.pay becomes the stream's final value.
                    val payParam = JSONHelper.toJson(weChatPayPrePayParams.prepayParams)
                    BoxPayHelper.pay(context, payParam)
                } else {
                    val aliPayParams =
                        result.res as BoxAliPayPrePayResult
                    val payParam =
                        JSONHelper.toJson(aliPayParams.prepayParams)
                    BoxPayHelper.pay(context, payParam)
                }
            }
            return Flowable.error(DcException(result.code, result.msg))
        }
    }
}
