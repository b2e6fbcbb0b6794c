/*
 * Short forms of doRequest for view models: the call runs on the IO dispatcher, success (and
 * error, with the failure turned into a DcException) are called on Main.
 */
package cool.dingstock.appbase.ext

import cool.dingstock.appbase.entity.bean.base.BaseResult
import kotlinx.coroutines.CoroutineScope

fun <T> CoroutineScope.launch(
    block: suspend () -> BaseResult<T>,
    success: suspend (BaseResult<T>) -> Unit,
    error: (Throwable) -> Unit = {}
) = doRequest(block, success, error)

fun <T> CoroutineScope.launchNet(
    block: suspend () -> BaseResult<T>,
    success: suspend (BaseResult<T>) -> Unit,
    error: (Throwable) -> Unit = {}
) = doRequest(block, success, error)

fun <T> CoroutineScope.launchRequest(
    block: suspend () -> BaseResult<T>,
    success: suspend (BaseResult<T>) -> Unit,
    error: (Throwable) -> Unit = {}
) = doRequest(block, success, error)

/** The value of the lazy, made now if it was not yet. */
fun <T> Lazy<T>.lazyValue(): T = value
