/*
 * Forwards text changes from an edit text to its controller. After each change it pushes the new
 * value and fires an input event, but only while watching is enabled. It starts disabled, so text
 * set before enableWatching produces no updates or events.
 */
package com.syvonix.lib.applet.input

import android.text.Editable
import android.text.TextWatcher
import com.syvonix.lib.applet.modules.log.FLog

class TextEditorWatcher(private val textEditor: BaseTextController) : TextWatcher {
    private var enabled = false

    override fun afterTextChanged(s: Editable) {
        FLog.d(TAG, "afterTextChanged $s")
        if (enabled) {
            textEditor.updateValue(s.toString(), false)
            textEditor.notifyInputEvent()
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        FLog.d(TAG, "beforeTextChanged $s, $start, $count, $after")
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        FLog.d(TAG, "onTextChanged $s, $start, $before, $count")
    }

    fun disableWatching() {
        enabled = false
    }

    fun enableWatching() {
        enabled = true
    }

    companion object {
        private const val TAG = "TextEditorWatcher"
    }
}
