/*
 * The setting part's server calls: the users the signed-in user blocked, page by page, and
 * lifting a block.
 */
package cool.dingstock.setting.api

import app.network.BaseApiService
import app.network.resumeOnNetworkError
import cool.dingstock.appbase.entity.bean.base.BasePageEntity
import cool.dingstock.appbase.entity.bean.base.BaseResult
import cool.dingstock.appbase.entity.bean.mine.AccountInfoBriefEntity
import cool.dingstock.appbase.entity.bean.post.CancelShieldResultEntity
import cool.dingstock.lib_base.thread.scheduler.RxSchedulers
import io.reactivex.rxjava3.core.Flowable
import javax.inject.Inject
import okhttp3.RequestBody
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

class SettingRepository @Inject constructor(retrofit: Retrofit) : BaseApiService<SettingApiService>(retrofit) {

    /**
     * Both calls pass through this helper: the shared network-to-main transformer, then
     * resumeOnNetworkError, so they get the same threading and network error handling.
     */
    private fun <T : Any> Flowable<T>.onMain(): Flowable<T> =
        compose(RxSchedulers.netToMainTransformer()).resumeOnNetworkError()

    /**
     * The user id is sent as a request body built from RequestParams, not as a query parameter.
     */
    fun cancelShield(userId: String): Flowable<BaseResult<CancelShieldResultEntity>> =
        service.cancelShield(RequestParams().put("userId", userId).toRequestBody()).onMain()

    /**
     * The page number is sent as the "page" query parameter, and the result is wrapped in
     * BasePageEntity.
     */
    fun getShieldList(page: Int): Flowable<BaseResult<BasePageEntity<AccountInfoBriefEntity>>> =
        service.getShieldList(page).onMain()
}

/**
 * The Retrofit interface reached as service. Its paths begin with a slash, so Retrofit resolves
 * them from the host of the base URL and drops any path the base URL has.
 */
interface SettingApiService {

    @POST("/xserver/user/block/cancel")
    fun cancelShield(@Body body: RequestBody): Flowable<BaseResult<CancelShieldResultEntity>>

    @GET("/xserver/user/block/list")
    fun getShieldList(@Query("page") page: Int): Flowable<BaseResult<BasePageEntity<AccountInfoBriefEntity>>>
}
