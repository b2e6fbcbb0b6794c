package cool.dingstock.appbase.helper

import cool.dingstock.appbase.dagger.AppBaseApiHelper
import cool.dingstock.appbase.net.api.account.AccountApi
import cool.dingstock.appbase.net.parse.ParseCallback
import cool.dingstock.appbase.util.DcAccountManager
import cool.dingstock.lib_base.stroage.ConfigSPHelper
import app.network.BaseApiService.RequestParams
import javax.inject.Inject

/**
 * Answers for the signed-in account (logged in, VIP) and keeps the account's do-not-disturb
 * settings in ConfigSPHelper; activation codes go to the server through AccountApi.
 */
class AccountAwareHelper private constructor() {

    @Inject
    lateinit var accountApi: AccountApi

    init {
        AppBaseApiHelper.appBaseComponent.inject(this)
    }

    fun isLoggedIn(): Boolean = DcAccountManager.isLoggedIn()

    val isVip: Boolean
        get() = DcAccountManager.getCurrentUser()?.isVip == true

    fun setDisturbEnabled(enabled: Boolean) {
        ConfigSPHelper.getInstance().putBoolean(KEY_DISTURB_ENABLED, enabled)
    }

    /** The quiet hours, from startHour to endHour (0-23). */
    fun setDisturbRange(startHour: Int, endHour: Int) {
        ConfigSPHelper.getInstance().putInt(KEY_DISTURB_START, startHour)
        ConfigSPHelper.getInstance().putInt(KEY_DISTURB_END, endHour)
    }

    /**
     * Activates VIP with the code; success gives the server's message, failure its code and
     * message (a transport failure "-500").
     */
    fun activateAccount(code: String?, callback: ParseCallback<String>) {
        accountApi.service.activateVip(RequestParams().put("code", code).toRequestBody())
            .subscribe({
                if (!it.err) callback.onSucceed(it.res ?: it.msg) else callback.onFailed(it.code.toString(), it.msg)
            }, { callback.onFailed("-500", it.message ?: "") })
    }

    companion object {
        const val KEY_DISTURB_ENABLED = "disturb_enabled"
        const val KEY_DISTURB_START = "disturb_start_hour"
        const val KEY_DISTURB_END = "disturb_end_hour"

        private val INSTANCE by lazy { AccountAwareHelper() }

        @JvmStatic
        fun getInstance(): AccountAwareHelper = INSTANCE
    }
}
