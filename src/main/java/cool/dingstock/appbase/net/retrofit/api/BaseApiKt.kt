/*
 * Maps any Throwable to a DcException, and gives Flowables an operator that replaces their errors
 * with the mapped ones.
 */
@file:JvmName("BaseApiKt")

package cool.dingstock.appbase.net.retrofit.api

import cool.dingstock.appbase.exception.DcException
import io.reactivex.rxjava3.core.Flowable
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.HttpException

/**
 * 将异常全部转换为业务异常
 */
fun toDcException(e: Throwable): DcException {
    // Checks run top to bottom. An existing DcException passes through unchanged, and
    // HttpException or any IOException gives code -100. Anything else gives -500 with its own
    // message, or a fallback text when that message is null.
    return when (e) {
        is DcException -> e
        is HttpException, is SocketException, is SocketTimeoutException,
        is UnknownHostException, is ConnectException, is IOException ->
            DcException(-100, "网络连接失败")
        else -> DcException(-500, e.message?:"网络链接失败")
    }
}

fun <T : Any> Flowable<T>.resumeWithDcError(): Flowable<T> {
    return this.onErrorResumeNext {
        val error = toDcException(it)
        Flowable.error<T>(error)
    }
}
