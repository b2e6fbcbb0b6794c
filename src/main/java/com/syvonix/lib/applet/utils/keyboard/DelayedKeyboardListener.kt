/*
 * Debounces keyboard height reports from a KeyboardHeightSource, so a burst of changes reaches
 * subclasses as a single call. Each report stores the height and reschedules one task 50 ms later
 * on the main handler. When that task runs, a positive height goes to onOrientationChanged(height)
 * and zero goes to onHeightChanged. attach registers this object as an observer, and detach
 * unregisters it.
 */
package com.syvonix.lib.applet.utils.keyboard

import com.syvonix.lib.applet.page.KeyboardHeightObserver
import com.syvonix.lib.applet.utils.ThreadUtils

internal open class DelayedKeyboardListener : KeyboardHeightObserver {

    private var isInDelayOperation = false

    private var pendingHeightOfKeyboard = 0

    private var provider: KeyboardHeightSource? = null

    fun attach(provider: KeyboardHeightSource) {
        this.provider = provider
        provider.addObserver(this)
    }

    /** Follows the keyboard over view's window (the view's activity must be an Activity context). */
    fun attach(view: android.view.View) {
        // Returns without attaching anything when the view's context is not an Activity.
        val activity = view.context as? android.app.Activity ?: return
        attach(ViewKeyboardProvider(activity, view))
    }

    fun detach() {
        // Unregisters before releasing the provider so that no report arrives during the release.
        this.provider?.removeObserver(this)
        (this.provider as? ViewKeyboardProvider)?.release()
        this.provider = null
    }

    override fun onOrientationChanged(oldOrientation: Int, newOrientation: Int) {
        super.onOrientationChanged(oldOrientation, newOrientation)
    }

    override fun onKeyboardHeightChanged(height: Int, orientation: Int, isShow: Boolean) {
        // A repeat of the pending height returns early and does not push the 50 ms delay back.
        if (pendingHeightOfKeyboard == height) {
            return
        }
        if (isInDelayOperation) {
            // Cancels the queued task so only the latest height is dispatched; for example, 300
            // then 0 within 50 ms dispatches only 0.
            ThreadUtils.getMainHandler().removeCallbacks(dispatchTask)
        }
        ThreadUtils.getMainHandler().postDelayed(dispatchTask, 50)
        isInDelayOperation = true
        pendingHeightOfKeyboard = height
    }

    private val dispatchTask = object : Runnable {
        override fun run() {
            // A negative pending height dispatches nothing, but the flag is still cleared.
            if (pendingHeightOfKeyboard > 0) {
                onOrientationChanged(pendingHeightOfKeyboard)
            } else if (pendingHeightOfKeyboard == 0) {
                onHeightChanged(pendingHeightOfKeyboard)
            }
            isInDelayOperation = false
        }
    }

    open fun onOrientationChanged(height: Int) {}

    open fun onHeightChanged(newHeight: Int) {}

    companion object
}
