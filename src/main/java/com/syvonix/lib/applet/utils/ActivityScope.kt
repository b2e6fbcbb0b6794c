/*
 * One object per activity: getOrCreate returns the object made for that activity, making it on
 * first use. The object is dropped when the activity is destroyed (and never keeps the activity
 * alive).
 */
package com.syvonix.lib.applet.utils

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.util.WeakHashMap

open class ActivityScope<T>(@Suppress("unused") private val type: Class<T>? = null) {

    private val instances = WeakHashMap<Activity, T>()

    @Synchronized
    fun get(activity: Activity): T? = instances[activity]

    fun <A : Activity> getOrCreate(activity: A, factory: (A) -> T): T {
        synchronized(this) {
            instances[activity]?.let { return it }
            val created = factory(activity)
            instances[activity] = created
            (activity as? LifecycleOwner)?.let { owner ->
                ThreadUtils.runOnUiThread {
                    owner.lifecycle.addObserver(object : LifecycleEventObserver {
                        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                            if (event == Lifecycle.Event.ON_DESTROY) {
                                source.lifecycle.removeObserver(this)
                                remove(activity)
                            }
                        }
                    })
                }
            }
            return created
        }
    }

    @Synchronized
    fun remove(activity: Activity): T? = instances.remove(activity)
}
