/*
 * Wraps CommonApiService: app-wide config, file upload, link resolving and A/B test calls.
 * Flowable calls are switched to the main thread by RxSchedulers.netToMainTransformer() and turn
 * transport failures into DcException through resumeOnNetworkError(); Flow calls run the suspend
 * endpoint on the IO dispatcher when collected.
 */
package cool.dingstock.appbase.net.api.common

import app.network.BaseApiService
import app.network.resumeOnNetworkError
import com.google.gson.JsonObject
import cool.dingstock.appbase.entity.bean.base.BaseResult
import cool.dingstock.appbase.entity.bean.common.AbtestConfigBean
import cool.dingstock.appbase.entity.bean.common.CommonConfigEntity
import cool.dingstock.appbase.entity.bean.config.ShareConfig
import cool.dingstock.appbase.entity.bean.home.bp.GoodDetailEntity
import cool.dingstock.appbase.entity.bean.mine.MineVipChargeEntity
import cool.dingstock.appbase.exception.DcException
import cool.dingstock.appbase.net.retrofit.NetHelper
import cool.dingstock.lib_base.thread.scheduler.RxSchedulers
import io.reactivex.rxjava3.core.Flowable
import java.io.File
import java.util.ArrayList
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.Response
import retrofit2.Retrofit

class CommonApi @Inject constructor(retrofit: Retrofit) : BaseApiService<CommonApiService>(retrofit) {

    private fun <T : Any> Flowable<T>.onMain(): Flowable<T> =
        compose(RxSchedulers.netToMainTransformer()).resumeOnNetworkError()

    fun appConfig(): Flowable<BaseResult<JsonObject>> = service.getAppConfigJson().onMain()

    fun shareConfig(): Flowable<BaseResult<List<ShareConfig>>> = service.getShareConfig().onMain()

    /**
     * The common-info entry stored under type (its url and text).
     */
    fun commonConfig(type: String): Flowable<BaseResult<CommonConfigEntity>> =
        service.getCommonInfo(type).onMain()

    fun cloudUrl(type: String): Flowable<BaseResult<MineVipChargeEntity>> =
        service.getCloudUrl(type).onMain()

    /**
     * Server time in milliseconds, for calibrating the local clock.
     */
    suspend fun getServerTimestamp(): BaseResult<Long> = service.getCommonInfoLong("serverTime")

    /**
     * Turns a shared text or short link into the link it stands for.
     */
    fun resolveLink(link: String?): Flowable<BaseResult<String>> =
        service.resolveTkl(RequestParams().put("link", link).toRequestBody()).onMain()

    fun goodDetail(link: String?): Flowable<BaseResult<GoodDetailEntity>> =
        service.resolveCommon(RequestParams().put("link", link).toRequestBody()).onMain()

    fun fetchGoodDetailByLink(link: String?): Flowable<BaseResult<GoodDetailEntity>> = goodDetail(link)

    fun activateCode(code: String?): Flowable<BaseResult<String>> =
        service.activateCode(RequestParams().put("code", code).toRequestBody()).onMain()

    fun getAbtestConfig(): Flow<BaseResult<AbtestConfigBean>> = flow {
        emit(service.getAbtestConfig())
    }.flowOn(Dispatchers.IO)

    /**
     * The signed address a file named path is uploaded to (PUT), query string included.
     */
    fun getUploadUrl(path: String): Flowable<BaseResult<String>> =
        service.getOssUrl(path, fileType(path)).onMain()

    /**
     * PUTs the file to the signed address; the reply is the plain HTTP response.
     */
    fun uploadFile(url: String, file: File): Flowable<Response> = Flowable.fromCallable {
        val body = file.asRequestBody(contentType(file.name).toMediaTypeOrNull())
        NetHelper().getClient()!!.newCall(Request.Builder().url(url).put(body).build()).execute()
    }.onMain()

    /**
     * Asks for one signed address per file (type is the upload category, e.g. "post"), uploads
     * each file to its address, and emits the addresses without their query strings, in the
     * files' order.
     */
    fun uploadFiles(type: String, files: ArrayList<File>): Flowable<ArrayList<String>> {
        if (files.isEmpty()) return Flowable.just(ArrayList())
        val names = files.map { it.name }
        return service.getOssUrls(RequestParams().put("type", type).put("filenames", names).toRequestBody())
            .map { result ->
                val urls = result.res
                if (result.err || urls == null || urls.size < files.size) {
                    throw DcException(result.code, result.msg ?: "")
                }
                val done = ArrayList<String>()
                files.forEachIndexed { index, file ->
                    val url = urls[index]
                    val body = file.asRequestBody(contentType(file.name).toMediaTypeOrNull())
                    NetHelper().getClient()!!.newCall(Request.Builder().url(url).put(body).build())
                        .execute().use { response ->
                            if (!response.isSuccessful) throw DcException(response.code, "图片上传未成功")
                        }
                    done.add(url.substringBefore("?"))
                }
                done
            }.onMain()
    }

    private fun fileType(name: String): String =
        if (contentType(name).startsWith("video")) "video" else "image"

    private fun contentType(name: String): String = when (name.substringAfterLast('.', "").lowercase()) {
        "png" -> "image/png"
        "gif" -> "image/gif"
        "webp" -> "image/webp"
        "mp4" -> "video/mp4"
        else -> "image/jpeg"
    }
}
