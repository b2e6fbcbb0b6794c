/*
 * Links popup handlers into a singly linked chain. Each handler that needs to shows its dialog, and
 * once that dialog's completion callback fires (or at once when it has none to show), the next
 * handler shows its own.
 */
package cool.dingstock.appbase.pop

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle

abstract class BasePopHandler(val context: Context) {
    private var nextHandler: BasePopHandler? = null

    fun setNextHandler(handler: BasePopHandler): BasePopHandler {
        this.nextHandler = handler
        // Returning the argument lets a.setNextHandler(b).setNextHandler(c) build the chain a→b→c.
        return handler
    }

    // Shows this handler's dialog when needed, then continues with the next handler once it completes
    fun showIfNeeded() {
        if (!needShow()) {
            nextHandler?.showIfNeeded()
            return
        }
        showDialog {
            nextHandler?.showIfNeeded()
        }
    }

    /** Hands the next screen of the given class that the app creates (the one this handler starts) to attach. */
    protected fun <A : Activity> whenCreated(screen: Class<A>, attach: (A) -> Unit) {
        val app = context.applicationContext as Application
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                if (!screen.isInstance(activity)) return
                app.unregisterActivityLifecycleCallbacks(this)
                attach(screen.cast(activity)!!)
            }
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    abstract fun needShow(): Boolean
    //这里要在合适的时机调用onComplete，否则弹窗链就断了，后面的就都展示不出来了
    abstract fun showDialog(onComplete: () -> Unit)
}
