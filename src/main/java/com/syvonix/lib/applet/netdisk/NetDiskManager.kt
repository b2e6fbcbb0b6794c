/*
 * Uploads files to a net disk service and submits feedback, passing each request to the shared API
 * client with the store configuration serialized to JSON. uploadFile picks one of two paths: a
 * file that fits in one slice goes up whole, while a larger one is cut into fixed-size slices that
 * are sent one after another, each starting only after the previous one succeeds. All slices of
 * one upload carry the same random originId. compatUploadFile wraps uploadFile and, when the net
 * disk API reports a 404, sends the whole file to an older upload API instead. Every path reports
 * through exactly one onSuccess or onError callback.
 */
package com.syvonix.lib.applet.netdisk

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import com.syvonix.lib.applet.client.FinStoreConfig
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.network.http.ApiClientFactory
import com.syvonix.lib.applet.rest.model.ApiError
import com.syvonix.lib.applet.rest.model.ApiResponse
import com.syvonix.lib.applet.rest.model.FeedbackReq
import java.io.File
import java.io.FileInputStream
import java.math.BigDecimal
import java.util.UUID

internal class NetDiskManager private constructor() {

    companion object {
        /**
         * Sentinel message for HTTP 404; compatUploadFile matches it by string equality to decide
         * on the fallback, so both sides must keep using this constant.
         */
        private const val ERROR_404 = "URL Not Found 404"
        /**
         * One mebibyte in bytes (1 * 1024 * 1024 = 1048576).
         */
        const val UPLOAD_SLICE_SIZE_DEFAULT = 1 * 1024 * 1024

        @JvmStatic
        val instance: NetDiskManager by lazy { NetDiskManager() }
    }

    /**
     * Number of slices needed for fileSize bytes, rounded up so a partial last slice still counts:
     * 2.5 MiB with 1 MiB slices gives 2.5, rounded up to 3; exactly 2 MiB gives 2.
     */
    private fun calculationSliceCount(fileSize: Long, sliceSize: Int): Int {
        return BigDecimal(fileSize).divide(BigDecimal(sliceSize),
                0, java.math.RoundingMode.UP).toInt()
    }

    /**
     * Clamps a Long to Int.MAX_VALUE so it can size a byte array; values at or below the limit
     * pass through unchanged.
     */
    private fun toIntSafety(long: Long): Int {
        return if (long <= Int.MAX_VALUE) {
            long.toInt()
        } else {
            Int.MAX_VALUE
        }
    }

    /**
     * Pulls an id from a path: null or empty gives an empty string, and a path without a match is
     * returned whole.
     */
    private fun getPathId(path: String?): String {
        if (path.isNullOrEmpty()) {
            return ""
        }
        // Captures the final path segment only when it is exactly 24 or 16 characters long and is
        // followed by a query or the end, so "/a/b/0123456789abcdef?x=1" yields
        // "0123456789abcdef", but a 20-character final segment does not match.
        return Regex(""".*\/([^/?]{24}|[^/?]{16})(\?.*|$)""").find(path)?.let {
            // The inner return exits getPathId directly with the captured group; the elvis branch
            // runs only when find returns null.
            return it.groupValues[1]
        } ?: path
    }

    fun uploadFile(finStoreConfig: FinStoreConfig,
                   file: File,
                   onSuccess: (NetDiskUploadResponse) -> Unit,
                   onError: (String) -> Unit
    ) {
        // A fresh id per call, shared by every slice of this upload.
        val originId = UUID.randomUUID().toString()
        val fileSize = file.length()
        val sliceSize = finStoreConfig.netDiskUploadSliceSize
        val sliceCount = calculationSliceCount(fileSize, sliceSize)
        // Only a count of exactly 1 takes the single-request path; any other count goes to the
        // slice chain starting at index 1.
        if (sliceCount == 1) {
            uploadFileUsingOnePiece(finStoreConfig, originId, file, onSuccess, onError)
        } else {
            uploadFileUsingSlice(finStoreConfig, sliceCount, sliceSize, 1, originId, file, onSuccess, onError)
        }
    }

    private fun uploadFileUsingOnePiece(finStoreConfig: FinStoreConfig,
                                        originId: String,
                                        file: File,
                                        onSuccess: (NetDiskUploadResponse) -> Unit,
                                        onError: (String) -> Unit
    ) {
        // The whole configuration object is serialized and passed with each request.
        val configStr = gSon.toJson(finStoreConfig)
        val requestFile = RequestBody.create("application/octet-stream".toMediaTypeOrNull(), file)
        val body = MultipartBody.Part.createFormData("file", file.name, requestFile)
        // A one-piece upload is sent as slice 1 of 1, using the same endpoint as the slice path.
        ApiClientFactory.client().uploadNetDiskFile(configStr, 1, 1, originId, body = body)
                .enqueue(object : Callback<ApiResponse<NetDiskUploadResponse>> {
                    override fun onResponse(
                            call: Call<ApiResponse<NetDiskUploadResponse>>,
                            response: Response<ApiResponse<NetDiskUploadResponse>>
                    ) {
                        if (response.isSuccessful) {
                            // Success is reported only when the body says ok and carries data; an
                            // ok body without data is treated as an error with the server's
                            // message.
                            val result = response.body()!!
                            if (result.isOk && result.data != null) {
                                onSuccess(result.data)
                            } else {
                                onError(result.errMsg.orEmpty())
                            }
                        } else {
                            FLog.d("RestUtil", "response is not successful:$response")
                            val apiError = ApiError.convert(response)
                            // The Throwable only carries the text: the server's JSON error message
                            // when present, otherwise the raw HTTP body error.
                            val error = Throwable(if (apiError.errorMsg.isNullOrBlank()) {
                                //读取不到服务端的json异常响应则直接用http响应响应内容作为输出
                                apiError.bodyError
                            } else {
                                apiError.errorMsg
                            })
                            // A 404 is reported as the sentinel string instead of the body text,
                            // which lets compatUploadFile detect a missing endpoint.
                            if (apiError.errorCode == 404) {
                                onError(ERROR_404)
                            } else {
                                onError(error.localizedMessage ?: "Unexpected exception")
                            }
                        }
                    }

                    override fun onFailure(call: Call<ApiResponse<NetDiskUploadResponse>>,
                                           t: Throwable) {
                        FLog.d("RestUtil", "request onFailure:" + t.localizedMessage)
                        // Transport failures such as timeouts land here; a null message becomes a
                        // generic one.
                        onError(t.localizedMessage ?: "Unexpected exception")
                    }
                })
    }

    /**
     * Sends slice number index (1-based) of sliceCount and, on success, calls itself for index +
     * 1, so slices go out strictly in order and the next one is read from disk only after the
     * previous response arrives.
     */
    private fun uploadFileUsingSlice(finStoreConfig: FinStoreConfig,
                                     sliceCount: Int,
                                     sliceSize: Int,
                                     index: Int,
                                     originId: String,
                                     file: File,
                                     onSuccess: (NetDiskUploadResponse) -> Unit,
                                     onError: (String) -> Unit) {
        val fileSize = file.length()
        // Byte offset of this slice: with 1 MiB slices, index 3 starts at 2 MiB.
        val pos = (index - 1).toLong() * sliceSize
        val inputStream = FileInputStream(file)
        // The last slice is shorter: for a 2.5 MiB file, index 3 gets min(0.5 MiB, 1 MiB) = 0.5
        // MiB; earlier slices get the full slice size.
        val bytes = ByteArray(Math.min(toIntSafety(fileSize - pos), sliceSize))
        // Each slice reopens the file and skips to its offset, so no stream is held between
        // requests.
        inputStream.use {
            it.skip(pos)
            it.read(bytes)
        }

        val configStr = gSon.toJson(finStoreConfig)
        val requestFile = RequestBody.create("application/octet-stream".toMediaTypeOrNull(), bytes)
        val body = MultipartBody.Part.createFormData("file", file.name, requestFile)
        ApiClientFactory.client().uploadNetDiskFile(configStr, sliceCount, index, originId, body = body)
                .enqueue(object : Callback<ApiResponse<NetDiskUploadResponse>> {
                    override fun onResponse(
                            call: Call<ApiResponse<NetDiskUploadResponse>>,
                            response: Response<ApiResponse<NetDiskUploadResponse>>
                    ) {
                        if (response.isSuccessful) {
                            val result = response.body()!!
                            if (result.isOk && result.data != null) {
                                // Intermediate slice responses are not passed to the caller; only
                                // the response to the last slice reaches onSuccess.
                                if (index < sliceCount) {
                                    uploadFileUsingSlice(finStoreConfig, sliceCount, sliceSize, index + 1, originId, file, onSuccess, onError)
                                } else {
                                    onSuccess(result.data)
                                }
                            } else {
                                // Any failed slice ends the chain; later slices are never sent.
                                onError(result.errMsg.orEmpty())
                            }
                        } else {
                            FLog.d("RestUtil", "response is not successful:$response")
                            val apiError = ApiError.convert(response)
                            val error = Throwable(if (apiError.errorMsg.isNullOrBlank()) {
                                //读取不到服务端的json异常响应则直接用http响应响应内容作为输出
                                apiError.bodyError
                            } else {
                                apiError.errorMsg
                            })
                            if (apiError.errorCode == 404) {
                                onError(ERROR_404)
                            } else {
                                onError(error.localizedMessage ?: "Unexpected exception")
                            }
                        }
                    }

                    override fun onFailure(call: Call<ApiResponse<NetDiskUploadResponse>>,
                                           t: Throwable) {
                        FLog.d("RestUtil", "request onFailure:" + t.localizedMessage)
                        onError(t.localizedMessage ?: "Unexpected exception")
                    }
                })
    }

    /**
     * Same callbacks as uploadFile, but the success result is reduced to an UploadResponse whose
     * id comes from the returned path via getPathId.
     */
    fun compatUploadFile(finStoreConfig: FinStoreConfig,
                         file: File,
                         onSuccess: (UploadResponse) -> Unit,
                         onError: (String) -> Unit
    ) = uploadFile(finStoreConfig, file, {
        onSuccess(UploadResponse(getPathId(it.path)))
    }, {
        // Fall back to the old upload API when the net disk API is not found
        if (it == ERROR_404) {
            val configStr = gSon.toJson(finStoreConfig)
            val requestFile = RequestBody.create("application/octet-stream".toMediaTypeOrNull(), file)
            // The old API takes the whole file in one part under the form field "uploadFile", with
            // no slice count, index or originId.
            val body = MultipartBody.Part.createFormData("uploadFile", file.name, requestFile)
            ApiClientFactory.client().uploadOldNetDiskFile(configStr, body = body)
                    .enqueue(object : Callback<ApiResponse<NetDiskOldUploadResponse>> {
                        override fun onResponse(
                                call: Call<ApiResponse<NetDiskOldUploadResponse>>,
                                response: Response<ApiResponse<NetDiskOldUploadResponse>>
                        ) {
                            if (response.isSuccessful) {
                                val result = response.body()!!
                                if (result.isOk && result.data != null) {
                                    // The old API's resourceID is used as the id directly, without
                                    // parsing a path.
                                    onSuccess(UploadResponse(result.data.resourceID))
                                } else {
                                    onError(result.errMsg.orEmpty())
                                }
                            } else {
                                FLog.d("RestUtil", "response is not successful:$response")
                                val apiError = ApiError.convert(response)
                                val error = Throwable(if (apiError.errorMsg.isNullOrBlank()) {
                                    //读取不到服务端的json异常响应则直接用http响应响应内容作为输出
                                    apiError.bodyError
                                } else {
                                    apiError.errorMsg
                                })
                                // Unlike the net disk paths, a 404 here is not turned into the
                                // sentinel, so the fallback runs at most once.
                                onError(error.localizedMessage ?: "Unexpected exception")
                            }
                        }

                        override fun onFailure(call: Call<ApiResponse<NetDiskOldUploadResponse>>,
                                               t: Throwable) {
                            FLog.d("RestUtil", "request onFailure:" + t.localizedMessage)
                            onError(t.localizedMessage ?: "Unexpected exception")
                        }
                    })
        } else {
            onError(it)
        }
    })

    /**
     * Posts feedbackReq with the serialized configuration; any returned data is ignored, and
     * success depends only on the HTTP status and the body's ok flag.
     */
    fun submitFeedback(finStoreConfig: FinStoreConfig, feedbackReq: FeedbackReq,
                       onSuccess: () -> Unit,
                       onError: (String) -> Unit) {
        val configStr = gSon.toJson(finStoreConfig)
        ApiClientFactory.client().submitFeedback(configStr, feedbackReq)
                .enqueue(object : Callback<ApiResponse<Any>> {
                    override fun onResponse(
                            call: Call<ApiResponse<Any>>,
                            response: Response<ApiResponse<Any>>
                    ) {
                        if (response.isSuccessful) {
                            val result = response.body()!!
                            // Unlike the upload paths, no data is required, so an ok body with
                            // null data still counts as success.
                            if (result.isOk) {
                                onSuccess()
                            } else {
                                onError(result.errMsg.orEmpty())
                            }
                        } else {
                            FLog.d("RestUtil", "response is not successful:$response")
                            val apiError = ApiError.convert(response)
                            val error = Throwable(if (apiError.errorMsg.isNullOrBlank()) {
                                //读取不到服务端的json异常响应则直接用http响应响应内容作为输出
                                apiError.bodyError
                            } else {
                                apiError.errorMsg
                            })
                            // Error text follows the same rule as the uploads: server message when
                            // present, else the raw body error, with no special case for 404.
                            onError(error.localizedMessage ?: "Unexpected exception")
                        }
                    }

                    override fun onFailure(call: Call<ApiResponse<Any>>, t: Throwable) {
                        FLog.d("RestUtil", "request onFailure:" + t.localizedMessage)
                        onError(t.localizedMessage ?: "Unexpected exception")
                    }
                })
    }

}
