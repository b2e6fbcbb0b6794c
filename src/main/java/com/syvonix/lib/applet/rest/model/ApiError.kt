/*
 * An error from the store server or from talking to it: the server's error code and text (or the
 * raw error body), the runtime's own code for it and the message shown to the user. A call that
 * knows better what went wrong can replace code and message (translateSpecificError).
 */
package com.syvonix.lib.applet.rest.model

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.modules.common.gSon

class ApiError(
    @SerializedName("errcode") val errcode: String? = null,
    @SerializedName("error") val error: String? = null,
    @Transient val bodyError: String = "",
    @Transient val httpCode: Int = 0,
    @Transient private val localCode: Int = 0,
    @Transient private val localMessage: String? = null
) {
    /** The message: the one the call gave, else the server's error text, else "". */
    val errorMsg: String
        get() = localMessage ?: error ?: ""

    /** The HTTP status the error came with (0: none); callers may set it. */
    var httpStatusCode: Int = httpCode

    /** The error's numeric code: the HTTP status it came with (0: none). */
    val errorCode: Int
        get() = httpStatusCode

    /** The same error, told as code and message by the call that made it. */
    fun translateSpecificError(code: Int, message: String?, context: Context): ApiError =
        ApiError(errcode, error, bodyError, httpCode, code, message ?: localMessage)

    /** The runtime's code of the error: the one given, else 12000 plus the HTTP status when known. */
    fun getErrorLocalCode(context: Context): Int = when {
        localCode != 0 -> localCode
        httpStatusCode != 0 -> 12000 + httpStatusCode
        else -> 12000
    }

    fun getErrorMsg(context: Context): String =
        localMessage ?: error?.takeIf { it.isNotBlank() } ?: context.getString(R.string.fin_applet_error_code_net_work_error)

    fun getErrorTitle(context: Context): String =
        getTitleError(getErrorLocalCode(context))?.let { context.getString(it.titleRes) } ?: ""

    override fun toString(): String = "ApiError(code=$errcode, http=$httpStatusCode, error=$error, local=$localCode $localMessage)"

    /** A kind of load error and the title shown for it. */
    enum class TitleError(val titleRes: Int) {
        APPLET_INFO(R.string.fin_applet_error_code_get_applet_info_failed),
        DOWNLOAD_APPLET(R.string.fin_applet_error_code_download_applet_file_failed_title),
        DOWNLOAD_FRAMEWORK(R.string.fin_applet_error_code_download_framework_file_failed_title);

        /** The title text, once the runtime knows the host app. */
        val title: String?
            get() = com.syvonix.lib.applet.client.FinAppClient.application?.getString(titleRes)
    }

    companion object {
        @JvmStatic
        fun withError(message: String?, code: Int): ApiError =
            ApiError(null, message, message ?: "", 0, code, message)

        /** The error of an unsuccessful reply: the server's JSON error body, else the HTTP status. */
        @JvmStatic
        fun <T> convert(response: retrofit2.Response<T>): ApiError {
            val body = try {
                response.errorBody()?.string()
            } catch (e: Exception) {
                null
            }
            return fromBody(body, response.code())
        }

        @JvmStatic
        fun convert(response: okhttp3.Response): ApiError {
            val body = try {
                response.body?.string()
            } catch (e: Exception) {
                null
            }
            return fromBody(body, response.code)
        }

        private fun fromBody(body: String?, httpCode: Int): ApiError {
            val parsed = try {
                body?.let { gSon.fromJson(it, ApiError::class.java) }
            } catch (e: Exception) {
                null
            }
            return ApiError(parsed?.errcode, parsed?.error ?: body, body ?: "", httpCode)
        }

        /** The title of errors with this runtime code, or null. */
        @JvmStatic
        fun getTitleError(code: Int): TitleError? = when (code) {
            12003, 12006 -> TitleError.APPLET_INFO
            in 13000..13019, 13030 -> TitleError.DOWNLOAD_APPLET
            12004, 13029 -> TitleError.DOWNLOAD_FRAMEWORK
            else -> null
        }

        /** Errors the user must be told in a dialog: the server refused (4xx/5xx-based codes). */
        @JvmStatic
        fun isNeedAlert(code: Int): Boolean = code in 12400..12599
    }
}
