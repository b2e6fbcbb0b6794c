/*
 * One object per applet activity: obtain answers the cached object of the activity (keyed by the
 * activity's identity) or makes it with create and keeps it until the activity is destroyed.
 */
package com.syvonix.lib.applet.utils

import com.syvonix.lib.applet.lifecycle.LifecycleObserverAdapter
import com.syvonix.lib.applet.main.FinAppHomeActivity

object CacheUtils {

    fun <T> obtain(activity: FinAppHomeActivity, cache: MutableMap<String, T>, create: (FinAppHomeActivity) -> T): T {
        val key = activity.javaClass.name + "@" + System.identityHashCode(activity)
        synchronized(cache) {
            cache[key]?.let { return it }
            val value = create(activity)
            cache[key] = value
            activity.lifecycleRegistry.addObserver(object : LifecycleObserverAdapter() {
                override fun onDestroy() {
                    synchronized(cache) { cache.remove(key) }
                }
            })
            return value
        }
    }
}
