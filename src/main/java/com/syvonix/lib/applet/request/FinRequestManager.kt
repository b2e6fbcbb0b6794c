/*
 * Collapses concurrent requests that share a key into one network call. The first caller for a key
 * runs its request lambda, and later callers only join that key's list. On success the key is
 * dropped and every waiting callback gets the same data. On failure the failed entry is removed
 * and the oldest waiter is handed on. The map is guarded by synchronized(this), and callbacks run
 * outside the lock.
 */
package com.syvonix.lib.applet.request

import com.syvonix.lib.applet.interfaces.FinCallback
import com.syvonix.lib.applet.modules.log.FLog

private const val TAG = "FinRequestManager"

object FinRequestManager {

    private val finRequestCacheLazy =
        lazy { HashMap<String, MutableList<FinRequest<*>>>() }

    private val finRequestCache by finRequestCacheLazy

    /**
     * 去重策略
     * 1. 同一时刻相同的请求只允许有一个请求发出，其它的需移步到缓存列表等待当前请求的数据
     * 2. 当一个请求失败时，将唤醒队列中的下一个请求
     */
    fun requestWithoutDuplicate(finRequest: FinRequest<*>, request: () -> Unit) {
        val key = finRequest.key
        var isCache = true
        synchronized(this) {
            val finRequests = finRequestCache.getOrPut(key) { mutableListOf() }
            // True when a request with this key is already in flight, so the new one only waits.
            isCache = finRequests.isNotEmpty()
            finRequests.add(finRequest)
            FLog.d(TAG, "requestWithoutDuplicate ${finRequest.key}, $isCache, $finRequests")
        }
        // Runs outside the lock, and only for the first caller of a key.
        if (!isCache) {
            request()
        }
    }

    fun <T> onRequestWithoutDuplicateSuccess(
        finRequest: FinRequest<T>,
        data: T,
        delay: Long = 0
    ) {
        FLog.d(TAG, "onRequestWithoutDuplicateSuccess finRequest:$finRequest")
        val key = finRequest.key
        var finRequests: MutableList<FinRequest<*>>? = null
        synchronized(this) {
            finRequests = finRequestCache[key]
            FLog.d(TAG, "onRequestWithoutDuplicateSuccess finRequests:$finRequests")
            finRequests?.takeIf { it.isNotEmpty() }?.remove(finRequest)
            // The key is removed even though the captured list is still drained below, so a new
            // request for this key after this point starts a fresh call.
            finRequestCache.remove(key)
            FLog.d(TAG, "onRequestWithoutDuplicateSuccess finRequestCache:$finRequestCache")
        }
        finRequest.callback?.onSuccess(data)
        if (finRequests != null) {
            for (request in finRequests!!) {
                val callback = request.callback as FinCallback<T>?
                callback?.onSuccess(data)
                // A positive delay sleeps on the calling thread between waiter callbacks; the
                // default 0 skips it.
                if (delay > 0) {
                    try {
                        Thread.sleep(delay)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            finRequests?.clear()
        }
    }

    fun <T> onRequestWithoutDuplicateFailure(
        code: Int,
        error: String,
        finRequest: FinRequest<T>,
        function: ((FinRequest<T>) -> Unit)? = null
    ) {
        FLog.d(TAG, "onRequestWithoutDuplicateFailure finRequest:$finRequest")
        val key = finRequest.key
        var nextFinRequest: FinRequest<T>? = null
        synchronized(this) {
            val finRequests = finRequestCache[key]
            FLog.d(TAG, "onRequestWithoutDuplicateFailure finRequests:$finRequests")
            finRequests?.takeIf { it.isNotEmpty() }?.remove(finRequest)
            if (finRequests.isNullOrEmpty()) {
                finRequestCache.remove(key)
            } else {
                // The head is the oldest waiter and stays in the list, so it becomes the in-flight
                // request for the key.
                nextFinRequest = finRequests[0] as? FinRequest<T>
                FLog.d(TAG, "onRequestWithoutDuplicateFailure nextFinRequest:$nextFinRequest")
            }
        }
        finRequest.callback?.onError(code, error)
        if (nextFinRequest != null) {
            // Without a retry function, the recursion fails each waiter in turn with the same code
            // and error: for [A, B, C], A failing reports to A, B, then C and removes the key.
            if (function == null) {
                onRequestWithoutDuplicateFailure(code, error, nextFinRequest!!)
            } else {
                function.invoke(nextFinRequest!!)
            }
        }
    }
}
