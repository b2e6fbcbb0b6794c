/*
 * The parameters of a WeChat payment.
 */
package cool.dingstock.appbase.entity.bean.pay

import com.google.gson.annotations.SerializedName

/**
 * Gson fills the fields by their lowercase names, but reads the JSON key "package" into
 * packageValue because package is a Kotlin keyword; a field absent from the reply stays null.
 */
data class WeChatOrderData(
    var appid: String? = null,
    var partnerid: String? = null,
    var prepayid: String? = null,
    @SerializedName("package") var packageValue: String? = null,
    var noncestr: String? = null,
    var timestamp: String? = null,
    var sign: String? = null,
)
