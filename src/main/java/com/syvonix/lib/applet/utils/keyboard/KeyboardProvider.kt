/*
 * Keeps a keyboard source's observers together with its last known orientation and height.
 * Subclasses pass each measurement to updateState, which notifies observers only about values that
 * changed. Within one call, the orientation change is reported before the height change.
 */
package com.syvonix.lib.applet.utils.keyboard

import android.app.Activity
import com.syvonix.lib.applet.modules.ext.forEachCopy
import com.syvonix.lib.applet.page.KeyboardHeightObserver
import java.util.LinkedList

internal abstract class KeyboardProvider(activity: Activity) : KeyboardHeightSource {

    private val observers = LinkedList<KeyboardHeightObserver>()

    /**
     * Taken from the activity at construction, so the first updateState reports a change only if
     * the orientation differs from that starting value.
     */
    private var orientation = activity.resources.configuration.orientation

    /**
     * Starts at -1, so the first measurement of any real height, including 0, notifies observers.
     */
    final override var keyboardHeight = -1
        private set

    override fun addObserver(observer: KeyboardHeightObserver) {
        // A duplicate add is ignored, so each observer hears about a change once.
        if (observers.contains(observer)) {
            return
        }
        observers.add(observer)
    }

    override fun removeObserver(observer: KeyboardHeightObserver) {
        if (!observers.contains(observer)) {
            return
        }
        observers.remove(observer)
    }

    open fun updateState(height: Int, orientation: Int, isOpen: Boolean) {
        if (orientation != this.orientation) {
            // Observers get the previously stored orientation as the old value before the field is
            // replaced.
            observers.forEachCopy { it.onOrientationChanged(this.orientation, orientation) }
            this.orientation = orientation
        }

        if (keyboardHeight != height) {
            // The field is written after the callbacks run, so reading keyboardHeight inside a
            // callback still gives the previous height.
            observers.forEachCopy { it.onKeyboardHeightChanged(height, orientation, isOpen) }
            this.keyboardHeight = height
        }
    }

    companion object
}
