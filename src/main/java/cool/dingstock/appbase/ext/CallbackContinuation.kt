/*
 * Adapts a ParseCallback to a suspended coroutine: success resumes with the data, and failure
 * resumes with a flagged result whose data holds the error message, not with an exception.
 */
package cool.dingstock.appbase.ext

import cool.dingstock.appbase.entity.bean.base.BaseResult
import cool.dingstock.appbase.net.parse.ParseCallback
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class CallbackContinuation(private val continuation: CancellableContinuation<BaseResult<String>>): ParseCallback<String?> {
    override fun onSucceed(data: String?) {
        if (data != null) {
            continuation.resume(BaseResult(false, res = data))
        } else {
            continuation.resume(BaseResult(false, res = null))
        }
    }

    override fun onFailed(errorCode: String, errorMsg: String) {
        continuation.resume(BaseResult<String>(true, res = errorMsg))
    }
}
