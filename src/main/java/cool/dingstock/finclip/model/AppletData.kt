package cool.dingstock.finclip.model

import androidx.annotation.Keep

/**
 * 小程序数据协议
 */
@Keep
data class AppletData(
    val appTitle:String? = null,
    val appAvatar:String? = null,
    val appId:String,
    val appType:String,
    val params:Map<String, String>
)
