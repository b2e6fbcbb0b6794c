/*
 * The parameters of a WeChat payment of a store order.
 */
package cool.dalrora.appbase.entity.bean.shop

import com.google.gson.annotations.SerializedName

data class ShopWeChatPayPrePayResult(
    var appid: String? = null,
    var partnerid: String? = null,
    var prepayid: String? = null,
    @SerializedName("package") var packageValue: String? = null,
    var noncestr: String? = null,
    var timestamp: String? = null,
    var sign: String? = null,
)
