/*
 * Exposes three async calls that create, message and terminate workers, forwarding each to the
 * WorkerPageRegistry of the host's activity. The manager is fetched lazily on
 * first use, and a flag set inside that lazy initializer lets onDestroy clear it only when it
 * exists. Every call first checks that param is non-empty and holds workerId, plus source for
 * creation, and fails the callback otherwise.
 */
package com.syvonix.lib.applet.api.worker

import com.syvonix.lib.applet.api.CameraApi
import com.syvonix.lib.applet.api.apiFail
import com.syvonix.lib.applet.api.apiOk
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.modules.ext.isNullOrEmpty
import com.syvonix.lib.applet.modules.log.FLog
import org.json.JSONObject

class WorkerModule(host: Host) : CameraApi(host.activity) {
    override fun apis(): Array<String> {
        return arrayOf("createWorker", "postWorkerMessage", "terminateWorker")
    }

    /**
     * Set only inside the workerManager initializer, so it is true exactly when the manager has
     * been fetched.
     */
    private var workerCreated = false
    private val workerManager by lazy {
        workerCreated = true
        WorkerPageRegistry.getInstance(host)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only clear the manager if it was ever created, to avoid creating it just to clear it
        if (workerCreated) {
            workerManager.clear()
        }
    }

    override fun onInvokeAsync(event: String?, param: JSONObject?, callback: ApiCallback) {
        FLog.d("WorkerModule", "onInvokeAsync event=$event param=$param")
        // Events other than the three names fall through without calling the callback.
        when (event) {
            "createWorker" -> {
                if (param.isNullOrEmpty()) {
                    callback.onFail(apiFail("param invalid"))
                    return
                }
                // These checks only test whether the keys are present: a non-numeric workerId such
                // as "abc" passes, and optLong then turns it into 0.
                if (param!!.opt("workerId") == null ||
                    param.opt("source") == null
                ) {
                    callback.onFail(apiFail("param invalid"))
                    return
                }
                val workerId = param.optLong("workerId")
                val source = param.optString("source")
                // The callback is not called here; the result arrives through the InvokeCallback
                // handed to the manager.
                workerManager.getOrCreate(workerId, source, InvokeCallback(callback, event))
            }
            "postWorkerMessage" -> {
                if (param.isNullOrEmpty()) {
                    callback.onFail()
                    return
                }
                if (param!!.opt("workerId") == null) {
                    callback.onFail(apiFail("param invalid"))
                    return
                }
                val workerId = param.optLong("workerId")
                // Null when no worker is registered under this id, which fails the call.
                val worker = workerManager.get(workerId)
                if (worker == null) {
                    callback.onFail(apiFail(event, "worker not exist"))
                    return
                }
                // The whole param object, workerId included, is passed on as the message.
                worker.postMessage(param)
                callback.onSuccess(apiOk(event))
            }
            "terminateWorker" -> {
                if (param.isNullOrEmpty()) {
                    callback.onFail()
                    return
                }
                if (param!!.opt("workerId") == null) {
                    callback.onFail(apiFail("param invalid"))
                    return
                }
                val workerId = param.optLong("workerId")
                // Success follows whether or not a worker with this id existed, since remove's
                // outcome is not checked.
                workerManager.remove(workerId)
                callback.onSuccess(apiOk(event))
            }
        }
    }

    /** Answers createWorker once the worker's page has loaded. */
    private class InvokeCallback(
        private val callback: ApiCallback,
        private val event: String?
    ) : WorkerPage.WorkerReadyListener {
        override fun onReady() {
            callback.onSuccess(apiOk(event.orEmpty()))
        }
    }

    companion object {

    }
}
