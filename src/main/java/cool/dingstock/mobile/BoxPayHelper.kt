/*
 * Starts a box store payment with the prepay parameters the server returned. No payment SDK is in
 * this build (payment stand-in): every payment answers unpaid, and the callers take their unpaid
 * path (cancel the order, show the message).
 */
package cool.dingstock.mobile

import android.content.Context
import cool.dingstock.appbase.entity.bean.base.BaseResult
import io.reactivex.rxjava3.core.Flowable

object BoxPayHelper {

    const val UNPAID_MESSAGE = "支付未完成"

    /** Pays with the channel named in the parameters; res is true only when paid, err when not. */
    @JvmStatic
    fun pay(context: Context, payParams: String?): Flowable<BaseResult<Boolean>> =
        Flowable.just(BaseResult(err = true, res = false, msg = UNPAID_MESSAGE))

    @JvmStatic
    fun weChatPay(context: Context, payParams: String?): Flowable<BaseResult<Boolean>> = pay(context, payParams)

    @JvmStatic
    fun aliPay(context: Context, payParams: String?): Flowable<BaseResult<Boolean>> = pay(context, payParams)
}
