/*
 * Keeps one tagged fragment per activity and relays each configuration change the fragment
 * receives to a list of callbacks. Callers obtain it with getOrCreate and then add or remove
 * callbacks. The list is emptied when the fragment is destroyed.
 */
package com.syvonix.lib.applet.adaptive

import android.content.res.Configuration
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.syvonix.lib.applet.modules.ext.forEachCopy
import java.util.LinkedList

/**
 * Headless fragment attached to an activity that forwards configuration changes to registered callbacks.
 */
class ActivityHookerFragment : Fragment() {

    interface ConfigChangeCallback {
        fun onConfigurationChanged(newConfig: Configuration)
    }

    companion object {

        private const val TAG = "com.syvonix.lib.applet.TAG_HOOKER"

        fun getOrCreate(activity: FragmentActivity): ActivityHookerFragment {
            val fm = activity.supportFragmentManager
            // Looking up by tag means repeated calls on the same activity reuse the fragment
            // already attached.
            val f = fm.findFragmentByTag(TAG)
            if (f != null && f is ActivityHookerFragment) {
                return f
            }
            return ActivityHookerFragment().also {
                // Commits synchronously, so a following getOrCreate already finds the fragment by
                // tag. Allowing state loss lets the add go through even after the activity has
                // saved its state.
                fm.beginTransaction().add(it, TAG).commitNowAllowingStateLoss()
            }
        }
    }

    private val callbacks = LinkedList<ConfigChangeCallback>()

    fun addCallback(callback: ConfigChangeCallback) {
        // Adding the same callback twice is ignored, so each callback is notified at most once per
        // change.
        if (callbacks.contains(callback)) {
            return
        }
        callbacks.add(callback)
    }

    fun removeCallback(callback: ConfigChangeCallback) {
        callbacks.remove(callback)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        callbacks.forEachCopy { it.onConfigurationChanged(newConfig) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the callback references so they are not held after the fragment ends.
        callbacks.clear()
    }
}
