/*
 * Loads the current page's packages and routes the result back to the UI. It also wraps
 * video-player calls as actions that can run later. PackageLoadAction asks the app context's
 * package manager for the packages behind the page path, with an html suffix ensured, and passes
 * in a PackageListCallback. That callback moves every outcome onto the activity's UI thread
 * through a small Runnable. The first progress report shows the loading toast, an error hides it
 * and reports the failure, and success hands the packages to fmpManager. A BooleanRef shared by
 * the callback and its runnables records whether the toast is showing, while each video action
 * captures params and a callback id and forwards them to one VideoPlayerHandler method.
 */
package com.syvonix.lib.applet.page

import android.webkit.ValueCallback
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.interfaces.FinCallback
import com.syvonix.lib.applet.media.video.VideoPlayerHandler
import com.syvonix.lib.applet.modules.ext.WeakTaskContext
import com.syvonix.lib.applet.modules.ext.ensureHtmlSuffix
import com.syvonix.lib.applet.modules.ext.isFinishingOrDestroyed
import com.syvonix.lib.applet.modules.ext.nullToEmpty
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.rest.model.Package
import kotlin.jvm.internal.Ref

class PageCore {
    private class PackageLoadAction(private val pageCore: PageCore) : (WeakTaskContext<PageCore>) -> Unit {
        override fun invoke(taskContext: WeakTaskContext<PageCore>) {
            loadPackages(taskContext)
        }

        private fun loadPackages(weakTask: WeakTaskContext<PageCore>) {
            // Each call to loadPackages gets a new flag, so every load starts with the toast not
            // yet shown.
            val toastShown = Ref.BooleanRef()
            toastShown.element = false
            pageCore.appContext.packageManager.loadPackages(ensureHtmlSuffix(pageCore.path), PackageListCallback(this, toastShown))
        }

        private class PackageListCallback(private val loadAction: PackageLoadAction, private val toastShown: Ref.BooleanRef) : FinCallback<List<Package>>{
            override fun onProgress(progress: Int, message: String?) {
                // Only show the loading toast once per load
                if (!toastShown.element) {
                    toastShown.element = true
                    // Progress can be reported many times and on any thread, so the flag limits
                    // the toast to one display and only the display itself is posted to the
                    // activity.
                    loadAction.pageCore.activity.runOnUiThread(ProgressRunnable(this))
                }

            }

            override fun onSuccess(result: List<Package>) {
                loadAction.pageCore.activity.runOnUiThread(SuccessRunnable(this, result))
            }

            override fun onError(errorCode: Int, errorMsg: String?) {
                loadAction.pageCore.activity.runOnUiThread(ErrorRunnable(this, errorCode, errorMsg))
            }

            private class ProgressRunnable(private val callback: PackageListCallback) : Runnable {
                override fun run() {
                    callback.loadAction.pageCore.toastView.show()
                }
            }

            private class ErrorRunnable(private val callback: PackageListCallback, private val errorCode: Int, private val errorMsg: String?) : Runnable {
                override fun run() {
                    val pageCore = callback.loadAction.pageCore
                    // Once the activity is finishing or destroyed, all UI work is skipped, and the
                    // toast and flag are left as they are.
                    if (isFinishingOrDestroyed(pageCore.activity)) {
                        return
                    }

                    // The toast is hidden only if progress showed it, and the flag is cleared at
                    // the same time so the two stay in step.
                    if (callback.toastShown.element) {
                        callback.toastShown.element = false
                        pageCore.toastView.hide()
                    }

                    // The error message is compared with the localized page-not-found text before
                    // it is passed to showLoadError together with the error code.
                    val notFound = pageCore.activity.getString(R.string.fin_applet_page_not_found)
                    pageCore.showLoadError(
                        errorCode,
                        if (errorMsg != notFound) errorMsg.nullToEmpty() else notFound
                    )
                }
            }

            private class SuccessRunnable(private val callback: PackageListCallback, private val packages: List<Package>) : Runnable{
                override fun run() {
                    val onPackagesLoaded = ValueCallback<String> {
                        FLog.d(
                            "PageCore",
                            String.format("notifyServiceLoadPackageJs, $it")
                        )
                        // Packages are marked as loaded before the pending route is flushed, and
                        // both steps run only after the service has answered the package JS
                        // notification.
                        callback.loadAction.pageCore.setPackagesLoaded(true)
                        callback.loadAction.pageCore.flushPendingRoute()
                    }
                    FLog.e("PageCore", "notifyServiceLoadPackageJs, "+ packages)
                    callback.loadAction.pageCore.fmpManager.notifyServiceLoadPackageJs(packages, onPackagesLoaded)
                }
            }
        }
    }

    /**
     * Each video action captures its arguments when it is created, so the call can run later
     * against whatever handler is passed in.
     */
    private class InsertVideoPlayerAction(private val params: String, private val callbackId: String) : (VideoPlayerHandler) -> Unit {
        override fun invoke(handler: VideoPlayerHandler) {
            handler.insert(params, callbackId)
        }
    }

    private class OperateVideoPlayerAction(private val params: String, private val callbackId: String) : (VideoPlayerHandler) -> Unit {
        override fun invoke(handler: VideoPlayerHandler) {
            handler.operate(params, callbackId)
        }
    }

    private class UpdateVideoPlayerAction(private val params: String, private val callbackId: String) : (VideoPlayerHandler) -> Unit {
        override fun invoke(handler: VideoPlayerHandler) {
            handler.update(params, callbackId)
        }
    }

    private class RemoveVideoPlayerAction(private val params: String, private val callbackId: String) : (VideoPlayerHandler) -> Unit {
        override fun invoke(handler: VideoPlayerHandler) {
            handler.remove(params, callbackId)
        }
    }

    // Lazy initializer for a two-slot array of nullable ints
    private object NullIntPairFactory : () -> Array<Int?> {
        override fun invoke(): Array<Int?> = arrayOfNulls(2)
    }

}
