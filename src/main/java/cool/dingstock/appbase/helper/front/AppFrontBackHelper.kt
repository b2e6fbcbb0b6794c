/*
 * Reports foreground and background changes to one listener by counting started activities in
 * application-wide lifecycle callbacks. The start that raises the count from zero fires
 * onForeground, and the stop that brings it back to zero fires onBack. The other callbacks do
 * nothing.
 */
package cool.dingstock.appbase.helper.front

import android.app.Activity
import android.app.Application
import android.os.Bundle

class AppFrontBackHelper {

    private var listener: OnAppStatusListener? = null

    fun register(application: Application, listener: OnAppStatusListener) {
        // Each callback reads this field when an event fires, so a later register call also
        // redirects events from earlier registrations.
        this.listener = listener
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {

            // Number of started activities; 0 means the app is in the background
            private var startCount = 0

            override fun onActivityCreated(
                activity: Activity,
                savedInstanceState: Bundle?
            ) {
            }

            override fun onActivityStarted(activity: Activity) {
                // For example, A starts (count 1, foreground), B opens over A (2), then A stops
                // (1): no event fires because B keeps the app visible.
                startCount++
                if (startCount == 1) {
                    this@AppFrontBackHelper.listener?.onForeground()
                }
            }

            override fun onActivityResumed(activity: Activity) {

            }

            override fun onActivityPaused(activity: Activity) {

            }

            override fun onActivityStopped(activity: Activity) {
                startCount--
                if (startCount == 0) {
                    this@AppFrontBackHelper.listener?.onBack()
                }
            }

            override fun onActivitySaveInstanceState(
                activity: Activity,
                outState: Bundle
            ) {
            }

            override fun onActivityDestroyed(activity: Activity) {
            }
        })
    }
}
