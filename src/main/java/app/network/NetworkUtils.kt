/*
 * Turns errors from network streams into DcException so that callers handle a single error type.
 * resumeOnNetworkError attaches the shared recovery function to a Flowable.
 */
package app.network

import cool.dingstock.appbase.exception.DcException
import io.reactivex.rxjava3.core.Flowable
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.HttpException
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * The checks run in order. An existing DcException passes through unchanged, and HTTP or IO-family
 * failures become code -100. Anything else becomes -500 with its own message, or with a fallback
 * text when the message is null.
 */
fun Throwable.toDcException(): DcException {
    return when {
        this is DcException -> this
        this is HttpException
            || this is SocketException
            || this is SocketTimeoutException
            || this is UnknownHostException
            || this is ConnectException
            || this is IOException ->
            DcException(-100, "网络连接失败")
        else -> DcException(-500, message ?: "网络链接失败")
    }
}

inline fun <T : Any> Flowable<T>.resumeOnNetworkError(): Flowable<T> = onErrorResumeNext(ErrorRecoveryFunction)

inline fun String.toJsonBody(): RequestBody = toRequestBody("application/json".toMediaType())
