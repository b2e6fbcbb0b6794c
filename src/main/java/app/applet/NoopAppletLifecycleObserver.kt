/*
 * Implements every applet lifecycle callback as an empty method, so an observer can be registered
 * without reacting to any applet event.
 */
package app.applet

import com.syvonix.lib.applet.sdk.api.IAppletLifecycleObserver

/**
 * 空生命周期观察者。
 */
class NoopAppletLifecycleObserver : IAppletLifecycleObserver {
    override fun onInitCompletion(appId: String) {}
    override fun onOpen(appId: String) {}
    override fun onActive(appId: String) {}
    override fun onInActive(appId: String) {}
    override fun onOpenFailure(appId: String, errorMsg: String) {}
    override fun onClose(appId: String) {}
    override fun onDestroy(appId: String) {}
}
