/*
 * Runs network calls on the IO dispatcher inside the caller's scope and converts failures with
 * toDcException. One form delivers the result to callbacks on Main, and the other returns a
 * Deferred that folds errors into a BaseResult.
 */
package cool.dingstock.appbase.ext

import app.network.toDcException
import config.ConfigManager
import cool.dingstock.appbase.entity.bean.base.BaseResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

fun <T> CoroutineScope.doRequest(call: suspend ()->BaseResult<T>, success: suspend (data:BaseResult<T>)->Unit, fail: (error:Throwable)->Unit = {}){
    this.launch(Dispatchers.IO) {
        try {
            val result = call()
            // Both callbacks are posted as child jobs on Main, so they may touch views.
            launch(Dispatchers.Main) {
                success(result)
            }
        }catch (e: Exception){
            launch(Dispatchers.Main) {
                fail(e.toDcException())
            }
        }
    }
}

/**
 * The same request with the scope passed first (view models call doRequest(viewModelScope, ...)).
 */
@JvmName("doRequestIn")
fun <T> doRequest(scope: CoroutineScope, call: suspend ()->BaseResult<T>, success: suspend (data:BaseResult<T>)->Unit, fail: (error:Throwable)->Unit = {}) =
    scope.doRequest(call, success, fail)

fun <T> CoroutineScope.doRequestAsync(call: suspend ()->BaseResult<T>):  Deferred<BaseResult<T>> {
    return this.async(Dispatchers.IO){
        try {
            call()
        }catch (e:Exception){
            val msg = e.toDcException()
            // Because the error is caught here, await() yields a result carrying code and msg
            // instead of throwing.
            BaseResult(true, code = msg.code, msg = msg.msg)
        }
    }
}


fun callBack2Coroutine(){
    CoroutineScope(Dispatchers.Main).async {
        suspendCancellableCoroutine<BaseResult<String>> { continuation ->
            ConfigManager.getInstance().request("type", CallbackContinuation(continuation))
        }
    }
}
