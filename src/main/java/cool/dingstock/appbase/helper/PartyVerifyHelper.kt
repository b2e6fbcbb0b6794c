package cool.dingstock.appbase.helper

import app.network.BaseApiService.RequestParams
import cool.dingstock.appbase.dagger.AppBaseApiHelper
import cool.dingstock.appbase.entity.bean.party.PartyDialogEntity
import cool.dingstock.appbase.net.api.common.CommonApi
import javax.inject.Inject

/**
 * Turns an activity password found on the clipboard into the activity's dialog content.
 */
class PartyVerifyHelper private constructor() {

    class Net {
        @Inject
        lateinit var commonApi: CommonApi

        init {
            AppBaseApiHelper.appBaseComponent.inject(this)
        }

        /** The dialog for the password, or null when the server does not know it. */
        suspend fun fetchPartyDialog(password: String): PartyDialogEntity? {
            val result = commonApi.service.parsePwdSuspend(RequestParams().put("pwd", password).toRequestBody())
            return if (result.err) null else result.res
        }
    }

    val service: Net by lazy { Net() }

    companion object {
        private val INSTANCE by lazy { PartyVerifyHelper() }

        @JvmStatic
        fun getInstance(): PartyVerifyHelper = INSTANCE
    }
}
