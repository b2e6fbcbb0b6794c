/*
 * An EditText behind page input and textarea components, used either as a normal view or embedded.
 * When embedded it is transparent and paints its content onto a canvas that the callback supplies.
 * Unfocused embedded editors ignore direct touches. The host instead passes events to
 * onEmbeddedTouchEvent, which uses the first drag direction to decide whether the editor can
 * scroll and should take the gesture. Focus changes show or hide the cursor and handles and
 * trigger redraws. The owner sets and queries the IDLE, PRE_SHOW, SHOW and COMPLETE states to
 * track how far showing the keyboard has got.
 */
package com.syvonix.lib.applet.input

import android.content.Context
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.Rect
import android.os.Build
import android.text.InputFilter
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import com.syvonix.lib.applet.modules.ext.runOnUiThread
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.page.PageCore
import kotlin.math.abs

class TextEditorEditText private constructor(context: Context) :
    CommitAwareEditText(context) {

    enum class InputType { INPUT, TEXTAREA }

    enum class EditorState { IDLE, PRE_SHOW, SHOW, COMPLETE }

    lateinit var pageCore: PageCore

    lateinit var type: InputType

    var textEditorInputType: String? = null

    /**
     * Stays -1 until the public constructor assigns it. releaseCallbacks reports whether an id was
     * set.
     */
    var inputId: Long = -1L
        private set

    private var embedded = false

    private var state = EditorState.IDLE

    var customKeyboard = false

    var callback: CanvasDrawCallback? = null
        set(value) {
            FLog.d("TextEditorEditText", "setCallback $value")
            field = value
        }

    /**
     * Zero or negative values leave the existing filters alone. A positive value replaces all
     * filters with a single length filter.
     */
    var maxLength: Int = -1
        set(value) {
            if (value > 0) {
                filters = arrayOf(InputFilter.LengthFilter(value))
            }
            field = value
        }

    private val touchSlop: Int by lazy {
        ViewConfiguration.get(context).scaledTouchSlop
    }

    private var downX: Float? = null
    private var downY: Float? = null

    /**
     * Stays null until a MOVE passes the slop, then holds whether the editor can scroll in that
     * drag direction.
     */
    private var embeddedTouchResult: Boolean? = null

    private var longClickEnabled: Boolean = true

    /**
     * Public entry point. The private constructor leaves pageCore and type uninitialised, and
     * reading an unset lateinit throws.
     */
    constructor(context: Context,
                pageCore: PageCore,
                inputId: Long,
                type: InputType,
                embedded: Boolean) : this(context) {
        this.pageCore = pageCore
        this.inputId = inputId
        this.type = type
        setEmbedded(embedded)
    }

    private fun setEmbedded(value: Boolean) {
        if (value) {
            // Embedded editors are made fully transparent, so only the copy drawn through the
            // callback is seen.
            alpha = 0F
        }
        this.embedded = value
    }

    override fun setVisibility(visibility: Int) {
        // Embedded editors stay VISIBLE whatever is requested, so they keep their layout and can
        // still take focus.
        if (embedded) {
            super.setVisibility(View.VISIBLE)
        } else {
            super.setVisibility(visibility)
        }
    }

    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection {
        if (type == InputType.INPUT) {
            return super.onCreateInputConnection(outAttrs)
        }
        return super.onCreateInputConnection(outAttrs).apply {
            // Clearing IME_FLAG_NO_ENTER_ACTION lets the keyboard show the configured action on
            // Enter for text areas, which multi-line editors otherwise suppress.
            outAttrs.imeOptions = outAttrs.imeOptions and EditorInfo.IME_FLAG_NO_ENTER_ACTION.inv()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        hideSelectionHandles()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        FLog.d("TextEditorEditText", "onDetachedFromWindow")
        callback = null
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        resetScrollIfEmpty()
    }

    override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
        FLog.d("TextEditorEditText", "onFocusChanged $gainFocus")
        // The handles and cursor show only while the editor has focus. Losing focus repaints the
        // embedded copy without them.
        if (gainFocus) {
            showSelectionHandles()
        } else if (embedded) {
            hideSelectionHandles()
            requestCanvasDraw()
        }
    }

    override fun performLongClick(): Boolean {
        if (longClickEnabled) {
            return super.performLongClick()
        }
        // Returning true consumes the long press without the default behaviour once a drag has
        // been classified.
        return true
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // Unfocused embedded editors refuse direct touches, and their input arrives through
        // onEmbeddedTouchEvent.
        if (embedded && !hasFocus()) {
            return false
        }
        return super.dispatchTouchEvent(event)
    }

    override fun draw(canvas: Canvas?) {
        FLog.d("TextEditorEditText", "draw $canvas")
        if (!embedded) {
            super.draw(canvas)
        } else {
            // Embedded content is drawn onto the callback's canvas instead of the view's own
            // canvas.
            requestCanvasDraw()
        }
    }

    private fun resetScrollIfEmpty() {
        if (length() > 0) {
            return
        }
        if (scrollY != 0) {
            postDelayed({
                scrollY = 0
            }, 200)
        }
    }

    private fun hideSelectionHandles() {
        if (!embedded) {
            return
        }
        // The handle and cursor drawable getters exist only from API 29, so earlier versions keep
        // their defaults.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            textSelectHandle?.alpha = 0
            textSelectHandleLeft?.alpha = 0
            textSelectHandleRight?.alpha = 0
            textCursorDrawable?.alpha = 0
        }
    }

    private fun showSelectionHandles() {
        if (!embedded) {
            return
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            textSelectHandle?.alpha = 255
            textSelectHandleLeft?.alpha = 255
            textSelectHandleRight?.alpha = 255
            textCursorDrawable?.alpha = 255
        }
    }

    fun isCustomKeyboard(): Boolean {
        return customKeyboard
    }

    /**
     * Returns whether the editor claims the event. Once the editor has focus, every event is
     * forwarded and claimed. While unfocused, DOWN is forwarded but not claimed, so the host can
     * still take the gesture.
     */
    fun onEmbeddedTouchEvent(event: MotionEvent): Boolean {
        val action = event.action
        FLog.d("TextEditorEditText", "onEmbeddedTouchEvent $action")
        if (hasFocus()) {
            forwardTouchEvent(event)
            return true
        }
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                embeddedTouchResult = null
                longClickEnabled = true
                forwardTouchEvent(event)
                return false
            }
            MotionEvent.ACTION_MOVE -> {
                if (downX != null && downY != null) {
                    // Keeps only the first decided direction, and any drag beyond the slop also
                    // turns off long click.
                    val collectResult: (Boolean) -> Unit = {
                        if (embeddedTouchResult == null) {
                            embeddedTouchResult = it
                        }
                        longClickEnabled = false
                    }
                    val diffX = event.x - downX!!
                    val diffY = event.y - downY!!
                    // The larger axis decides. A rightward drag of 30 px with a slop of 16 asks
                    // canScrollHorizontally(-1), and the editor claims the gesture only if its
                    // content can scroll back.
                    if (abs(diffX) > abs(diffY)) {
                        if (diffX > touchSlop) {
                            collectResult(this@TextEditorEditText.canScrollHorizontally(-1))
                        } else if (diffX < -touchSlop) {
                            collectResult(this@TextEditorEditText.canScrollHorizontally(1))
                        }
                    } else {
                        if (diffY > touchSlop) {
                            collectResult(this@TextEditorEditText.canScrollVertically(-1))
                        } else if (diffY < -touchSlop) {
                            collectResult(this@TextEditorEditText.canScrollVertically(1))
                        }
                    }
                }
                if (embeddedTouchResult == true) {
                    forwardTouchEvent(event)
                    return true
                }
                return false
            }
            MotionEvent.ACTION_UP -> {
                val result = embeddedTouchResult
                // A tap that never passed the slop is forwarded and claimed. Otherwise the earlier
                // scroll decision is returned.
                if (result == null) {
                    forwardTouchEvent(event)
                    return true
                }
                if (result) {
                    forwardTouchEvent(event)
                }
                return result
            }
        }
        return false
    }

    private fun forwardTouchEvent(event: MotionEvent) {
        // Goes through runOnUiThread so onTouchEvent runs on the main thread, whatever thread
        // calls in.
        context.runOnUiThread {
            onTouchEvent(event)
        }
    }

    private fun requestCanvasDraw() {
        callback?.requestDraw {
            if (it == null) return@requestDraw
            // Shifts by the scroll offset so the visible part lands at the canvas origin and
            // clears the old pixels. It then paints through super.draw, which skips the redirect
            // in draw and avoids a loop.
            it.translate(-scrollX.toFloat(), -scrollY.toFloat())
            it.drawColor(0, PorterDuff.Mode.CLEAR)
            super.draw(it)
        }
    }

    fun isPreShow(): Boolean {
        return state === EditorState.PRE_SHOW
    }

    fun isShowing(): Boolean {
        return state === EditorState.SHOW
    }

    /**
     * The owner drives these transitions and none are checked, so any state may follow any other.
     */
    fun setStateComplete() {
        state = EditorState.COMPLETE
    }

    fun setStatePreShow() {
        state = EditorState.PRE_SHOW
    }

    fun setStateShow() {
        state = EditorState.SHOW
    }

    fun releaseCallbacks() = inputId != -1L

    /**
     * 提供Canvas绘制的回调
     */
    interface CanvasDrawCallback {
        fun requestDraw(block: (Canvas?) -> Unit)
    }

}
