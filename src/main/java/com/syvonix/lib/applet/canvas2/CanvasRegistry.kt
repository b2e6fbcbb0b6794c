/*
 * Tracks the canvases of one FinAppHomeActivity, keyed by canvas id, and keeps canvases without an
 * id in a separate list until they get one. All access is synchronized, and the whole registry is
 * emptied when the activity is destroyed.
 */
package com.syvonix.lib.applet.canvas2

import com.syvonix.lib.applet.lifecycle.LifecycleObserverAdapter
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.utils.FinAppHomeActivityScope
import java.util.LinkedList
import java.util.WeakHashMap

class CanvasRegistry private constructor(activity: FinAppHomeActivity) {

    // Canvases that have no id yet
    private val unnamedCanvas by lazy {
        LinkedList<AppPlatformProvider>()
    }

    /**
     * Keys are held weakly, so an entry can disappear once its id string is no longer strongly
     * reachable elsewhere.
     */
    private val canvasMap by lazy {
        WeakHashMap<String, AppPlatformProvider>()
    }

    /**
     * Clearing on destroy drops every reference to the activity's canvases, whether named or
     * unnamed.
     */
    init {
        activity.lifecycleRegistry.addObserver(object : LifecycleObserverAdapter() {

            override fun onDestroy() {
                clear()
            }
        })
    }

    @Synchronized
    private fun clear() {
        canvasMap.clear()
        unnamedCanvas.clear()
    }

    @Synchronized
    fun removeCanvas(v8Canvas: AppPlatformProvider) {
        canvasMap.remove(v8Canvas.canvasId)
        unnamedCanvas.remove(v8Canvas)
    }

    @Synchronized
    fun registerCanvas(v8Canvas: AppPlatformProvider) {
        if (v8Canvas.canvasId.isEmpty()) {
            return
        }

        if (canvasMap.containsKey(v8Canvas.canvasId)) {
            return
        }

        canvasMap[v8Canvas.canvasId] = v8Canvas
        unnamedCanvas.remove(v8Canvas)
    }

    @Synchronized
    fun addCanvas(v8Canvas: AppPlatformProvider) {
        if (v8Canvas.canvasId.isEmpty()) {
            if (!unnamedCanvas.contains(v8Canvas)) {
                unnamedCanvas.add(v8Canvas)
            }
            return
        }

        canvasMap[v8Canvas.canvasId] = v8Canvas
    }

    companion object RegistryCompanion {

        private val scope by lazy {
            FinAppHomeActivityScope<CanvasRegistry>()
        }

        /**
         * Returns one shared registry per activity, created on first request.
         */
        fun forActivity(activity: FinAppHomeActivity) = scope.getOrCreate(activity) {
            CanvasRegistry(activity)
        }
    }
}
