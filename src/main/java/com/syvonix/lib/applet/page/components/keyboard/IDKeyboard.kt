/*
 * Provides an on-screen numeric keypad that edits an attached EditText directly instead of going
 * through the system input method. setEditText attaches the field and decides what the extra key
 * types. show suppresses the system keyboard, focuses the field and reports this keypad's height
 * to a KeyboardHeightObserver, and hide reports zero. A key tap inserts the character code stored
 * in that button's tag or sends a delete. Holding the delete key starts a timer whose state the
 * touch listener keeps in Ref holders.
 */
package com.syvonix.lib.applet.page.components.keyboard

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.page.KeyboardHeightObserver
import com.syvonix.lib.applet.input.TextEditorEditText
import java.util.Timer
import kotlin.jvm.internal.Ref
import kotlin.math.pow
import kotlin.math.sqrt

class IDKeyboard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private var editText: EditText? = null
    var keyboardHeightObserver: KeyboardHeightObserver? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.fin_applet_layout_id_keyboard, this)
        findViewById<LinearLayout>(R.id.keyboard).apply {
            isClickable = true
        }
        findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            hide()
        }

        listOf<View>(
                findViewById(R.id.b1),
                findViewById(R.id.b2),
                findViewById(R.id.b3),
                findViewById(R.id.b4),
                findViewById(R.id.b5),
                findViewById(R.id.b6),
                findViewById(R.id.b7),
                findViewById(R.id.b8),
                findViewById(R.id.b9),
                findViewById(R.id.b0),
                findViewById(R.id.bX),
                findViewById<ImageView>(R.id.bdel)
        ).forEach { v ->
            v.setOnClickListener {
                // the tag holds the character code to insert; -1 means delete
                val keyCode = v.tag.toString().toInt()
                if (keyCode == -1) {
                    sendKeyEvent(KeyEvent.KEYCODE_DEL)
                } else {
                    insertChar(keyCode)
                }
            }
        }
        // These holders are shared by the touch listener and its reset action, so both read and
        // clear the same press position, repeat flag and timer across separate touch events.
        val downX = Ref.FloatRef().apply { element = 0f }
        val downY = Ref.FloatRef().apply { element = 0f }
        val repeating = Ref.BooleanRef().apply { element = false }
        val timer = Ref.ObjectRef<Timer?>().apply { element = null }
        findViewById<ImageView>(R.id.bdel).setOnTouchListener(TouchRepeatListener(this, downX, downY, repeating, timer))
    }

    /**
     * Replaces the current selection with the single character and puts the cursor just after it.
     * With selection 2..5 in "123456" and the code of 'X', the text becomes "12X6" and the cursor
     * lands at 3. The min keeps the cursor within the text length, and nothing happens when no
     * field is attached.
     */
    private fun insertChar(i: Int) {
        editText?.let { editText ->
            var start = editText.selectionStart
            val end = editText.selectionEnd
            editText.text?.replace(start, end, i.toChar().toString())
            start++
            editText.setSelection(Math.min(start, editText.length()))
        }
    }

    /**
     * Only the extra key bX changes. For idcard and digit its tag is set to the code of the label
     * it shows. For number it is blanked and disabled but keeps its old tag. Any other type leaves
     * the key exactly as it was.
     */
    private fun setKeyboardType(type: String) {
        when (type) {
            "idcard" -> {
                findViewById<TextView>(R.id.bX).text = "X"
                findViewById<TextView>(R.id.bX).tag = "88"
                findViewById<TextView>(R.id.bX).isEnabled = true
            }
            "number" -> {
                findViewById<TextView>(R.id.bX).text = ""
                findViewById<TextView>(R.id.bX).isEnabled = false
            }
            "digit" -> {
                findViewById<TextView>(R.id.bX).text = "."
                findViewById<TextView>(R.id.bX).tag = "46"
                findViewById<TextView>(R.id.bX).isEnabled = true
            }
        }
    }

    fun setEditText(editText: TextEditorEditText?) {
        this.editText = editText
        // A null field or a missing input type passes an empty string, which matches no case in
        // setKeyboardType.
        setKeyboardType(editText?.textEditorInputType ?: "")
    }

    fun getEditText(): EditText? = editText

    /**
     * Delete is delivered as a synthetic key-down through onKeyDown, and only when the field has
     * text, so pressing delete on an empty field does nothing.
     */
    private fun sendKeyEvent(keyCode: Int, action: Int = KeyEvent.ACTION_DOWN) {
        editText?.let {
            if (it.text.isNotEmpty()) {
                it.onKeyDown(keyCode, KeyEvent(action, keyCode))
            }
        }
    }

    fun hide() {
        // The visibility check means repeated hide calls report height zero to the observer only
        // once.
        if (visibility == View.VISIBLE) {
            visibility = View.GONE
            keyboardHeightObserver?.onKeyboardHeightChanged(0, context.resources.configuration.orientation, false)
        }
    }

    fun show() {
        // The system keyboard is hidden and blocked from reopening on focus before the field
        // requests focus, so focusing the field does not bring the system keyboard back.
        editText?.let { hideSystemInputMethod(it) }
        editText?.let { disableSoftInputOnFocus(it) }
        editText?.isFocusable = true
        editText?.isFocusableInTouchMode = true
        editText?.requestFocus()
        // The keypad appears only if the field actually took focus. The height report is posted so
        // it runs after the layout pass, when getKeyboardHeight returns the measured height.
        if (editText?.hasFocus() == true) {
            visibility = View.VISIBLE
            post {
                keyboardHeightObserver?.onKeyboardHeightChanged(getKeyboardHeight(), context.resources.configuration.orientation, true)
            }
        }
    }

    /**
     * Calls setShowSoftInputOnFocus(false) by reflection. If the lookup or the call fails, it
     * falls back to setting the input type to TYPE_NULL, which also blocks the system keyboard but
     * changes the field's input type.
     */
    private fun disableSoftInputOnFocus(editText: EditText) {
        try {
            val method = EditText::class.java.getMethod("setShowSoftInputOnFocus", Boolean::class.java)
            method.isAccessible = true
            method.invoke(editText, false)
        } catch (e: Exception) {
            editText.inputType = InputType.TYPE_NULL
        }
    }

    fun hideSystemInputMethod(view: View) {
        val inputManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE)
                as InputMethodManager
        inputManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Returns the inner keyboard layout's height, which is zero until that layout has been laid
     * out.
     */
    fun getKeyboardHeight(): Int = findViewById<LinearLayout>(R.id.keyboard).height

    private class TouchRepeatListener(
            private val keyboard: IDKeyboard,
            val downX: Ref.FloatRef,
            val downY: Ref.FloatRef,
            val repeating: Ref.BooleanRef,
            val timer: Ref.ObjectRef<Timer?>
    ) : View.OnTouchListener {
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            // A reset action is built for each event. It clears the shared position and flag and
            // cancels and drops the timer, so a later press starts a fresh one.
            val stopRepeat = TouchResetAction(this)
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    downX.element = event.x
                    downY.element = event.y
                    timer.element = Timer().apply {
                        // The repeat task first runs 500 ms after the press and then every 150 ms
                        // until the timer is cancelled.
                        schedule(KeyRepeatTask(this@TouchRepeatListener, v), 500, 150)
                    }
                }
                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL -> stopRepeat()
                MotionEvent.ACTION_MOVE -> {
                    val distance = sqrt(
                            (event.x - downX.element).toDouble().pow(2.0) +
                                    (event.y - downY.element).toDouble().pow(2.0)
                    ).toFloat()
                    // Moving more than 15 pixels from the press point stops repeating. An offset
                    // of 9 by 12 gives exactly 15 and keeps it going, while 12 by 12 gives about
                    // 17 and stops it.
                    if (distance > 15) {
                        stopRepeat()
                    }
                }
            }
            // Returning false leaves the event unconsumed, so the view's normal click handling
            // still runs and a plain tap deletes once through the click listener.
            return false
        }

        private class TouchResetAction(private val listener: TouchRepeatListener) : () -> Unit {
            override fun invoke() {
                listener.run {
                    downX.element = 0f
                    downY.element = 0f
                    repeating.element = false
                    timer.element?.cancel()
                    timer.element = null
                }
            }
        }
    }
}
