/*
 * Notices screenshots (onUserCaptureScreen): watches the images added to the device's media store
 * and reports those whose path or name says "screenshot", taken within the last seconds. Needs read
 * access to images (READ_MEDIA_IMAGES / READ_EXTERNAL_STORAGE) to see them.
 */
package com.syvonix.lib.applet.modules.common

import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import java.util.concurrent.CopyOnWriteArrayList

/**
 * One instance per process, built on the application context, so it does not keep an activity
 * alive.
 */
class ScreenShotListenManager private constructor(private val context: Context) {

    interface ScreenShotListener {
        fun onScreenShot(path: String)
    }

    /**
     * Copy-on-write lets check() iterate while listeners are added or removed; addIfAbsent keeps a
     * listener from being registered twice.
     */
    private val listeners = CopyOnWriteArrayList<ScreenShotListener>()
    /**
     * The observer reports on the main looper, so check() and the listener calls run on the main
     * thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var observer: ContentObserver? = null
    /**
     * Images added before listening started are ignored.
     */
    private var startTime = 0L
    /**
     * Several media-store changes for one image report its path only once.
     */
    private var lastReported: String? = null

    fun addListener(listener: ScreenShotListener) {
        listeners.addIfAbsent(listener)
    }

    fun removeListener(listener: ScreenShotListener) {
        listeners.remove(listener)
    }

    fun startListening() {
        // A second call while already listening does nothing.
        if (observer != null) return
        startTime = System.currentTimeMillis()
        val o = object : ContentObserver(handler) {
            override fun onChange(selfChange: Boolean, uri: Uri?) {
                check()
            }
        }
        observer = o
        try {
            context.contentResolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, o)
        } catch (e: Exception) {
            // Clearing observer after a failed registration lets a later startListening try again.
            observer = null
        }
    }

    fun stopListening() {
        observer?.let { runCatching { context.contentResolver.unregisterContentObserver(it) } }
        observer = null
        // Stopping also drops every listener, so they must be added again before listening
        // restarts.
        listeners.clear()
    }

    private fun check() {
        val projection = arrayOf(
            MediaStore.Images.Media.DISPLAY_NAME,
            @Suppress("DEPRECATION") MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DATE_ADDED
        )
        try {
            context.contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC"
            )?.use { c ->
                if (!c.moveToFirst()) return
                // Only the newest image (first row by DATE_ADDED descending) is checked.
                val name = c.getString(0).orEmpty()
                val path = c.getString(1) ?: name
                // DATE_ADDED is in seconds; multiplying by 1000 gives milliseconds.
                val addedMs = c.getLong(2) * 1000
                // With startTime 100000, an image added at 99000 passes and one at 98000 is
                // skipped; an image added more than 10 seconds ago is skipped too.
                if (addedMs < startTime - 1000 || System.currentTimeMillis() - addedMs > 10_000) return
                if (!(path + name).contains("screenshot", ignoreCase = true)) return
                if (path == lastReported) return
                lastReported = path
                listeners.forEach { it.onScreenShot(path) }
            }
        } catch (e: Exception) {
            // no read access to images: screenshots cannot be seen
        }
    }

    companion object {
        @Volatile
        private var instance: ScreenShotListenManager? = null

        @JvmStatic
        fun getInstance(context: Context): ScreenShotListenManager =
            instance ?: synchronized(this) {
                // The second null check under the lock, with @Volatile, keeps two threads from
                // creating two instances.
                instance ?: ScreenShotListenManager(context.applicationContext).also { instance = it }
            }
    }
}
