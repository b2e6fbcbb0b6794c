/*
 * The store server's API as the runtime calls it (under /api/v1/mop/ or, for encrypted replies,
 * /api/v2/mop/). Every call carries the store's configuration as JSON in the
 * "fin-applet-store-config-json" header; StoreConfigInterceptor turns it into the server address
 * and the authentication headers.
 */
package com.syvonix.lib.applet.network.http

import com.syvonix.lib.applet.modules.favorite.req.AppletFavoriteStateChangeReq
import com.syvonix.lib.applet.modules.favorite.resp.AppletFavoriteStateChangeResp
import com.syvonix.lib.applet.modules.favorite.resp.AppletFavoriteStateResp
import com.syvonix.lib.applet.modules.favorite.resp.FavoriteAppletListResp
import com.syvonix.lib.applet.modules.report.model.DeviceInfo
import com.syvonix.lib.applet.netdisk.NetDiskOldUploadResponse
import com.syvonix.lib.applet.netdisk.NetDiskUploadResponse
import com.syvonix.lib.applet.rest.model.ApiResponse
import com.syvonix.lib.applet.rest.model.AppletInfoReq
import com.syvonix.lib.applet.rest.model.AppletInfoVersionReq
import com.syvonix.lib.applet.rest.model.DomainCrtReq
import com.syvonix.lib.applet.rest.model.EncryptInfo
import com.syvonix.lib.applet.rest.model.FeedbackReq
import com.syvonix.lib.applet.rest.model.FinStoreApp
import com.syvonix.lib.applet.rest.model.FrameworkInfo
import com.syvonix.lib.applet.rest.model.GrayAppletVersionReq
import com.syvonix.lib.applet.rest.model.PrivateReportReq
import com.syvonix.lib.applet.rest.model.ReportConfig
import com.syvonix.lib.applet.rest.model.UserCryptoKeyReq
import com.syvonix.lib.applet.rest.model.UserCryptoKeyResp
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Declares the store server's endpoints, and Retrofit builds the implementation; ApiClientFactory
 * creates it from two Retrofit instances. Several calls come in pairs that share a path and body
 * but differ in the declared reply data: plain, or wrapped in EncryptInfo. Each method only builds
 * a Call, which the caller then runs synchronously or with a callback. The store-config JSON is
 * always the first argument, and Retrofit leaves out any header or query parameter whose value is
 * null.
 */
internal interface StoreApi {

    /**
     * A null groupId drops the organId parameter from the query.
     */
    @GET("runtime/framework/info")
    fun getFrameworkInfo(
        @Header(STORE_CONFIG) json: String,
        @Query("appId") appId: String,
        @Query("organId") groupId: String?,
        @Query("sdkVersion") sdkVersion: String
    ): Call<ApiResponse<FrameworkInfo>>

    /**
     * Same path as getFrameworkInfo plus a uuid parameter; only the declared reply type differs.
     */
    @GET("runtime/framework/info")
    fun getEncryptedFrameworkInfo(
        @Header(STORE_CONFIG) json: String,
        @Query("appId") appId: String,
        @Query("organId") groupId: String?,
        @Query("sdkVersion") sdkVersion: String,
        @Query("uuid") uuid: String
    ): Call<ApiResponse<EncryptInfo<FrameworkInfo>>>

    /**
     * Each of the three mop- headers is sent only when its value is not null.
     */
    @POST("runtime/applet/info")
    fun fetchAppletInfo(
        @Header(STORE_CONFIG) json: String,
        @Header("mop-device-id") deviceId: String?,
        @Header("mop-applet-hashcode") hashcode: String?,
        @Header("mop-qrcode-sign") qrCodeSign: String?,
        @Body req: AppletInfoReq
    ): Call<ApiResponse<FinStoreApp>>

    /**
     * Sends exactly what fetchAppletInfo sends; the reply is read as EncryptInfo<FinStoreApp>.
     */
    @POST("runtime/applet/info")
    fun fetchEncryptedAppletInfo(
        @Header(STORE_CONFIG) json: String,
        @Header("mop-device-id") deviceId: String?,
        @Header("mop-applet-hashcode") hashcode: String?,
        @Header("mop-qrcode-sign") qrCodeSign: String?,
        @Body req: AppletInfoReq
    ): Call<ApiResponse<EncryptInfo<FinStoreApp>>>

    /**
     * appId and sequence go into the path, so appId "a1" with sequence 3 requests
     * runtime/applet/a1/sequence/3.
     */
    @GET("runtime/applet/{appId}/sequence/{sequence}")
    fun fetchAppletInfoByVersion(
        @Header(STORE_CONFIG) json: String,
        @Header("mop-device-id") deviceId: String?,
        @Path("appId") appId: String,
        @Path("sequence") sequence: Int
    ): Call<ApiResponse<FinStoreApp>>

    /**
     * Unlike the plain lookup, this one posts appId and version in the body to a different path
     * and has no hashcode header.
     */
    @POST("runtime/applet/sequence")
    fun fetchEncryptedAppletInfoByVersion(
        @Header(STORE_CONFIG) json: String,
        @Header("mop-device-id") deviceId: String?,
        @Body req: AppletInfoVersionReq
    ): Call<ApiResponse<EncryptInfo<FinStoreApp>>>

    /**
     * Like fetchAppletInfo but without the QR-code signature header, with a GrayAppletVersionReq
     * body.
     */
    @POST("runtime/applet/gray")
    fun fetchGrayAppletInfo(
        @Header(STORE_CONFIG) json: String,
        @Header("mop-device-id") deviceId: String?,
        @Header("mop-applet-hashcode") hashcode: String?,
        @Body req: GrayAppletVersionReq
    ): Call<ApiResponse<FinStoreApp>>

    /**
     * The encrypted twin of fetchGrayAppletInfo, with the same headers and body.
     */
    @POST("runtime/applet/gray")
    fun fetchEncryptedGrayAppletInfo(
        @Header(STORE_CONFIG) json: String,
        @Header("mop-device-id") deviceId: String?,
        @Header("mop-applet-hashcode") hashcode: String?,
        @Body req: GrayAppletVersionReq
    ): Call<ApiResponse<EncryptInfo<FinStoreApp>>>

    /**
     * The reply's data is a bare String, not a typed model.
     */
    @POST("runtime/domain-crt")
    fun requestDomainCrts(@Header(STORE_CONFIG) json: String, @Body req: DomainCrtReq): Call<ApiResponse<String>>

    /**
     * The reply object itself is declared nullable, so callers must handle a null body.
     */
    @POST("runtime/user-key/latest")
    fun getLatestUserKey(@Header(STORE_CONFIG) json: String, @Body req: UserCryptoKeyReq): Call<ApiResponse<UserCryptoKeyResp>?>

    /**
     * The device description is the body, and the reply carries the report configuration.
     */
    @POST("runtime/data-report/config")
    fun getReportConfig(@Header(STORE_CONFIG) json: String, @Body deviceInfo: DeviceInfo): Call<ApiResponse<ReportConfig>>

    /**
     * Null compressionType omits the header; the reply is read as ReportConfig, like
     * getReportConfig.
     */
    @POST("runtime/data-report/apm/private")
    fun privateReport(
        @Header(STORE_CONFIG) json: String,
        @Body req: PrivateReportReq,
        @Header("mop-compression-type") compressionType: String?
    ): Call<ApiResponse<ReportConfig>>

    /**
     * Both userId and encryptedUserId are optional, and each null one is left out of the query.
     */
    @GET("runtime/favorite/state")
    fun getFavoriteState(
        @Header(STORE_CONFIG) json: String,
        @Query("appId") appId: String,
        @Query("userId") userId: String?,
        @Query("encryptedUserId") encryptedUserId: String?
    ): Call<ApiResponse<AppletFavoriteStateResp>>

    /**
     * addFavorite and removeFavorite take the same request and reply types and differ only in
     * path.
     */
    @POST("runtime/favorite/add")
    fun addFavorite(@Header(STORE_CONFIG) json: String, @Body req: AppletFavoriteStateChangeReq): Call<ApiResponse<AppletFavoriteStateChangeResp>>

    /**
     * The same request body as addFavorite, sent to the remove path.
     */
    @POST("runtime/favorite/remove")
    fun removeFavorite(@Header(STORE_CONFIG) json: String, @Body req: AppletFavoriteStateChangeReq): Call<ApiResponse<AppletFavoriteStateChangeResp>>

    /**
     * Null page or pageSize leaves that parameter out, and the reply object may be null.
     */
    @GET("runtime/favorite/list")
    fun getFavoriteList(
        @Header(STORE_CONFIG) json: String,
        @Query("userId") userId: String?,
        @Query("encryptedUserId") encryptedUserId: String?,
        @Query("page") page: Int?,
        @Query("pageSize") pageSize: Int?
    ): Call<ApiResponse<FavoriteAppletListResp>?>

    /**
     * One call uploads one slice, identified by sliceCount, sliceIndex and an optional originId.
     */
    @Multipart
    @POST("runtime/netdisk/upload")
    fun uploadNetDiskFile(
        @Header(STORE_CONFIG) json: String,
        @Query("sliceCount") sliceCount: Int,
        @Query("sliceIndex") index: Int,
        @Query("originId") originId: String?,
        @Part body: MultipartBody.Part
    ): Call<ApiResponse<NetDiskUploadResponse>>

    /**
     * Uploads the whole file as one part, with no slice parameters.
     */
    @Multipart
    @POST("runtime/netdisk/upload-single")
    fun uploadOldNetDiskFile(@Header(STORE_CONFIG) json: String, @Part body: MultipartBody.Part): Call<ApiResponse<NetDiskOldUploadResponse>>

    /**
     * The reply data is read as Any, so its shape is not checked.
     */
    @POST("runtime/feedback")
    fun submitFeedback(@Header(STORE_CONFIG) json: String, @Body req: FeedbackReq): Call<ApiResponse<Any>>

    companion object {
        // The header name that carries the store configuration on every call above.
        const val STORE_CONFIG = "fin-applet-store-config-json"
    }
}
