/*
 * Attaches one adaptive to each FinAppHomeActivity and forwards that activity's lifecycle events
 * to it. register installs application-wide lifecycle callbacks. Each event looks up the
 * activity's adaptive through getMainAdaptive, creating it if needed. Destruction removes the
 * adaptive and calls its onActivityDestroyed. Events from other activities are ignored.
 */
package com.syvonix.lib.applet.adaptive

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.modules.ext.isCar
import com.syvonix.lib.applet.modules.ext.isTablet
import com.syvonix.lib.applet.modules.ext.isTelevision
import com.syvonix.lib.applet.adaptive.basic.DefaultAdaptive
import com.syvonix.lib.applet.adaptive.landscape.LandscapeAdaptive
import com.syvonix.lib.applet.adaptive.scale.ScaleLayoutHelper
import com.syvonix.lib.applet.adaptive.television.TelevisionAdaptive
import java.util.WeakHashMap

object AdaptiveRegistry {

    fun register(context: Context) {
        (context.applicationContext as Application).registerActivityLifecycleCallbacks(AdaptiveLifecycleCallbacks())
    }

    /**
     * Weak keys let an entry disappear once its activity is garbage collected, even if the destroy
     * callback never ran.
     */
    private val adaptiveMap = WeakHashMap<Activity, ActivityAdaptive>()

    private fun getOrCreateAdaptive(activity: Activity, creator: (Activity) -> ActivityAdaptive): ActivityAdaptive {
        // Caches the creator's result, so later lookups for the same activity return the same
        // instance.
        return adaptiveMap[activity] ?: creator.invoke(activity).apply {
            adaptiveMap[activity] = this
        }
    }

    private fun dispatchToAdaptive(activity: Activity, dispatcher: (ActivityAdaptive) -> Unit) {
        // The lookup creates the adaptive when it is missing, so whichever callback arrives first,
        // normally onActivityCreated, creates it.
        val adaptive = if (activity is FinAppHomeActivity) {
            getMainAdaptive(activity)
        } else {
            null
        }
        adaptive?.also(dispatcher)
    }

    private fun removeAdaptive(activity: Activity) {
        if (activity is FinAppHomeActivity) {
            // Only an existing adaptive is removed, so an activity that never got one triggers no
            // hook.
            adaptiveMap.remove(activity)?.also {
                it.onActivityDestroyed()
            }
        }
    }

    class AdaptiveLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) =
            dispatchToAdaptive(activity) { it.onActivityCreated(savedInstanceState) }

        override fun onActivityStarted(activity: Activity) = dispatchToAdaptive(activity) { it.onActivityStarted() }

        /**
         * This still goes through dispatchToAdaptive, so the event creates a missing adaptive even
         * though the lambda does nothing.
         */
        override fun onActivityResumed(activity: Activity) = dispatchToAdaptive(activity) {

        }

        override fun onActivityPaused(activity: Activity) = dispatchToAdaptive(activity) {

        }

        override fun onActivityStopped(activity: Activity) = dispatchToAdaptive(activity) {

        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = dispatchToAdaptive(activity) {

        }

        override fun onActivityDestroyed(activity: Activity) = removeAdaptive(activity)

    }

    fun getMainAdaptive(activity: FinAppHomeActivity): AppletLoadingAdaptive = getOrCreateAdaptive(activity) {
        // Checks run in order, so a device reporting both television and tablet gets
        // TelevisionAdaptive. The tablet branch returns straight from the creator lambda. Every
        // created object must also be an AppletLoadingAdaptive to pass the final cast.
        when {
            activity.isTelevision -> TelevisionAdaptive(activity)
            activity.isCar -> LandscapeAdaptive(activity)
            activity.isTablet -> return@getOrCreateAdaptive ScaleLayoutHelper(activity)
            else -> DefaultAdaptive(activity)
        }
    } as AppletLoadingAdaptive
}
