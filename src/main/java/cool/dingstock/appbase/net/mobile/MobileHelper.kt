/*
 * The box screens' access to the app config and its cloud links: the config data (pay methods),
 * a cloud link's url by key, and opening a cloud link. All of it goes through ConfigManager.
 */
package cool.dingstock.appbase.net.mobile

import android.content.Context
import config.ConfigManager
import cool.dingstock.appbase.entity.bean.config.ConfigData
import cool.dingstock.appbase.entity.bean.mine.MineVipChargeEntity
import cool.dingstock.appbase.mvvm.activity.ECloudUrl
import cool.dingstock.appbase.net.parse.ParseCallback

class MobileHelper private constructor() {

    companion object {
        private val instance = MobileHelper()

        @JvmStatic
        fun getInstance(): MobileHelper = instance
    }

    fun getConfigData(): ConfigData = ConfigManager.getInstance().getConfig()

    /** The url the server keeps under the cloud-link key type. */
    fun getCloudUrl(type: String?, callback: ParseCallback<String>) {
        ConfigManager.getInstance().requestCloudUrl(type ?: "", object : ParseCallback<MineVipChargeEntity> {
            override fun onSucceed(data: MineVipChargeEntity?) {
                callback.onSucceed(data?.url)
            }

            override fun onFailed(errorCode: String?, errorMsg: String?) {
                callback.onFailed(errorCode, errorMsg)
            }
        })
    }

    /** Opens the page the config keeps under key, with suffix appended. */
    fun openConfigUrl(context: Context, key: String, suffix: String?) {
        ConfigManager.getInstance().openPage(context, key, suffix)
    }

    fun openUrl(context: Context, type: ECloudUrl) {
        ConfigManager.getInstance().openCloudUrl(context, type)
    }
}
