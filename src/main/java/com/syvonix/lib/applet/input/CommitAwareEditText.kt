/*
 * An EditText whose input connection reports every text commit from the keyboard to registered
 * callbacks before applying it, and turns a one-character backspace request into DEL key events.
 * Callbacks registered before the keyboard connects are held in a pending set and copied into the
 * connection when onCreateInputConnection builds it; later ones go straight to the current
 * connection. Detaching from the window clears both sets.
 */
package com.syvonix.lib.applet.input

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputConnectionWrapper
import android.widget.EditText
import com.syvonix.lib.applet.modules.ext.forEachCopy

@SuppressLint("AppCompatCustomView")
open class CommitAwareEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : EditText(context, attrs) {

    /**
     * This set is not cleared on handover, so each newly created connection also receives these
     * callbacks; being a set, a callback added twice is held once.
     */
    private var pendingCallbacks: MutableSet<CommitAwareConnection.CommitCallback>? = null

    /**
     * Holds the latest connection built by onCreateInputConnection; whether it is null decides if
     * addCommitCallback queues a callback or forwards it.
     */
    private var inputConnection: CommitAwareConnection? = null

    fun addCommitCallback(callback: CommitAwareConnection.CommitCallback) {
        if (inputConnection == null) {
            // Kept until an input connection is created
            pendingCallbacks = pendingCallbacks ?: mutableSetOf()
            pendingCallbacks?.add(callback)
        } else {
            inputConnection?.addCallback(callback)
        }
    }

    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection {
        // Passing mutable true lets the wrapped target be replaced later through setTarget.
        val connection = CommitAwareConnection(super.onCreateInputConnection(outAttrs), true)
        inputConnection = connection
        pendingCallbacks?.let {
            if (it.isNotEmpty()) {
                connection.addCallbacks(it)
            }
        }
        return connection
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        releaseCallbacks()
    }

    /**
     * The connection reference and its callback set are dropped, so callbacks added later are
     * queued until a new connection is created.
     */
    private fun releaseCallbacks() {
        inputConnection?.clearCallbacks()
        inputConnection = null
        pendingCallbacks?.clear()
        pendingCallbacks = null
    }

    class CommitAwareConnection(
        target: InputConnection?,
        mutable: Boolean
    ) : InputConnectionWrapper(target, mutable) {

        private var callbacks: MutableSet<CommitCallback>? = null

        fun addCallbacks(newCallbacks: Set<CommitCallback>) {
            callbacks = callbacks ?: mutableSetOf()
            callbacks?.addAll(newCallbacks)
        }

        override fun commitText(text: CharSequence?, newCursorPosition: Int): Boolean {
            // Listeners run before the text is handed to the target, so they see the commit ahead
            // of the editor applying it.
            notifyCallbacks { it.onCommitText(text, newCursorPosition) }
            return super.commitText(text, newCursorPosition)
        }

        override fun deleteSurroundingText(beforeLength: Int, afterLength: Int): Boolean {
            // The Elvis operator falls back to the wrapped call only when sendDeleteKey returns
            // null, that is for any request other than (1, 0).
            return sendDeleteKey(beforeLength, afterLength)
                ?: super.deleteSurroundingText(beforeLength, afterLength)
        }

        override fun deleteSurroundingTextInCodePoints(
            beforeLength: Int,
            afterLength: Int
        ): Boolean {
            return sendDeleteKey(beforeLength, afterLength)
                ?: super.deleteSurroundingTextInCodePoints(beforeLength, afterLength)
        }

        /**
         * Sends a single backspace as DEL key events; returns null when the request is not a single backspace.
         */
        private fun sendDeleteKey(beforeLength: Int, afterLength: Int): Boolean? {
            // Example: (1, 0) sends DOWN then UP and returns true only if both succeed; && skips
            // the UP event when DOWN fails. (2, 0) returns null.
            return if (beforeLength == 1 && afterLength == 0) {
                sendKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                        && sendKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL))
            } else {
                null
            }
        }

        fun addCallback(callback: CommitCallback) {
            callbacks = callbacks ?: mutableSetOf()
            callbacks?.add(callback)
        }

        fun clearCallbacks() {
            callbacks?.clear()
            callbacks = null
        }

        /**
         * This does nothing while callbacks is null, that is before any callback is added or after
         * clearCallbacks.
         */
        private fun notifyCallbacks(func: (CommitCallback) -> Unit) {
            callbacks?.let {
                forEachCopy(it) { callback -> func.invoke(callback) }
            }
        }

        interface CommitCallback {
            fun onCommitText(text: CharSequence?, newCursorPosition: Int)
        }
    }
}
