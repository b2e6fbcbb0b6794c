/*
 * One native text editor of a page (an input or a text area) driven by the page's JSON requests.
 * It owns the edit text laid over the page, applies show/update params to it (value, placeholder,
 * max length, confirm type, alignment), shows it with the keyboard, and reports typing, confirm
 * and keyboard height to the page script. Params are read by their JSON field names, so every
 * params class carries the fields it has.
 */
package com.syvonix.lib.applet.input

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.syvonix.lib.applet.api.apiOkString
import com.syvonix.lib.applet.model.ShowParams
import com.syvonix.lib.applet.model.UpdateParams
import com.syvonix.lib.applet.page.PageCore
import org.json.JSONObject

abstract class BaseTextController(
    protected val pageCore: PageCore,
    val textEditorsLayout: TextEditorsLayout,
    protected val type: TextEditorEditText.InputType,
    protected val inputId: Long,
    protected val embedded: Boolean
) {

    protected val activity: Activity = pageCore.activity

    protected val gson = Gson()

    val properties = InputProperties()

    @get:JvmName("editTextView")
    protected val editText: TextEditorEditText = TextEditorEditText(activity, pageCore, inputId, type, embedded)

    private val watcher = TextEditorWatcher(this)

    /** Whether the editor grows with its content instead of keeping its height. */
    protected var autoHeight = false
        private set

    fun getEditText(): TextEditorEditText? = editText

    /** Puts the edit text (hidden) into the page's editor layer and starts watching its text. */
    open fun initEditText() {
        editText.addTextChangedListener(watcher)
        if (editText.parent == null) {
            textEditorsLayout.addView(editText)
        }
        editText.visibility = View.GONE
        configureEditText(editText)
    }

    open fun configureEditText(editText: TextEditorEditText, email: Boolean? = null, emoji: String? = null) {
    }

    protected fun fieldsOf(params: Any): JsonObject = gson.toJsonTree(params).asJsonObject

    /** Takes value, placeholder, maxLength, confirm settings, alignment and cursor from the params. */
    open fun applyShowParams(showParams: ShowParams) {
        applyFields(fieldsOf(showParams))
    }

    private fun applyFields(fields: JsonObject) {
        fun str(name: String) = fields.get(name)?.takeIf { it.isJsonPrimitive }?.asString
        fun int(name: String) = fields.get(name)?.takeIf { it.isJsonPrimitive }?.asInt
        fun bool(name: String) = fields.get(name)?.takeIf { it.isJsonPrimitive }?.asBoolean
        val style = fields.get("style")?.takeIf { it.isJsonObject }?.asJsonObject
        (str("defaultValue") ?: str("value"))?.let { value ->
            watcher.disableWatching()
            editText.setText(value)
            properties.data = value
            watcher.enableWatching()
        }
        str("placeholder")?.let {
            properties.placeholder = it
            editText.hint = it
        }
        int("maxLength")?.let { editText.maxLength = it }
        bool("confirmHold")?.let { properties.confirmHold = it }
        str("confirmType")?.let { applyConfirmType(it) }
        (style?.get("textAlign")?.asString ?: str("textAlign"))?.let { applyTextAlign(it) }
        int("cursor")?.let { properties.cursor = it }
        int("selectionStart")?.let { properties.selectionStart = it }
        int("selectionEnd")?.let { properties.selectionEnd = it }
        bool("holdKeyboard")?.let { properties.holdKeyboard = it }
    }

    abstract fun showEditor(showParams: ShowParams)

    /** The height the content takes, in pixels. */
    abstract fun contentHeight(): Int

    open fun checkLineCountChange() {
    }

    /** The update params parsed from the request's JSON, or null when it does not parse. */
    abstract fun parseUpdateParams(callbackId: String?): UpdateParams?

    open fun applyTextAlign(align: String?) {
    }

    open fun applyConfirmType(type: String?) {
        properties.confirmType = type ?: "done"
    }

    open fun isConfirmBarShown(): Boolean = false

    /** Parses an update request and applies its fields; null when it does not parse. */
    open fun updateInput(params: String?, callbackId: String?): UpdateParams? {
        val updated = parseUpdateParams(params) ?: return null
        applyFields(fieldsOf(updated))
        return updated
    }

    /** Prepares the editor with the params before the keyboard is asked for. */
    fun preShow(detail: ShowParams) {
        editText.setStatePreShow()
        applyShowParams(detail)
    }

    /** Shows the editor with the params and brings up the keyboard for it. */
    fun showKeyboard(detail: ShowParams) {
        applyShowParams(detail)
        showEditor(detail)
        editText.visibility = View.VISIBLE
        editText.requestFocus()
        if (properties.cursor >= 0) {
            editText.setSelection(properties.cursor.coerceAtMost(editText.length()))
        }
        pageCore.textEditorManager.setActiveEditor(this)
        watcher.enableWatching()
        editText.setStateShow()
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }

    /** Applies an update request and answers it. */
    fun update(params: String?, callbackId: String?) {
        if (updateInput(params, callbackId) != null) {
            pageCore.invokeCallbackHandler(callbackId, apiOkString("updateInput"))
        }
    }

    fun publishEvent(event: String, params: String) {
        pageCore.publishEvent(event, params)
    }

    /** Moves the page so the editor's bottom stays offset pixels above the keyboard. */
    fun notifyLayoutChanged(offset: Int) {
        if (offset > 0) {
            pageCore.textEditorManager.updateLayoutOffset(null, offset)
        }
    }

    /** How far (pixels) the keyboard covers the editor's bottom; 0 when it does not. */
    fun editorOffset(): Int {
        val visible = Rect()
        activity.window?.decorView?.getWindowVisibleDisplayFrame(visible) ?: return 0
        val location = IntArray(2)
        editText.getLocationOnScreen(location)
        val bottom = location[1] + editText.height
        return (bottom - visible.bottom).coerceAtLeast(0)
    }

    fun setAutoHeight(autoHeight: Boolean) {
        this.autoHeight = autoHeight
    }

    /** The keyboard's confirm key was pressed: the page hears the value. */
    fun onConfirmAction() {
        publishEvent(
            "custom_event_onKeyboardComplete",
            JSONObject().put("inputId", inputId).put("value", editText.text.toString()).toString()
        )
    }

    /** The text changed; fromPage: the page set it. */
    fun updateValue(value: String, fromPage: Boolean) {
        properties.data = value
        if (!fromPage) checkLineCountChange()
    }

    /** Tells the page what was typed. */
    fun notifyInputEvent() {
        publishEvent(
            "custom_event_setKeyboardValue",
            JSONObject().put("inputId", inputId).put("value", editText.text.toString())
                .put("cursor", editText.selectionStart).toString()
        )
    }

    open fun onOrientationChanged(height: Int) {
    }

    /** The keyboard is height pixels tall (0 hidden): the editor moves above it and the page hears it. */
    open fun onKeyboardHeightChanged(height: Int) {
        if (height > 0) {
            notifyLayoutChanged(editorOffset())
        }
        publishEvent(
            "custom_event_onKeyboardHeightChange",
            JSONObject().put("inputId", inputId).put("height", height).toString()
        )
    }
}
