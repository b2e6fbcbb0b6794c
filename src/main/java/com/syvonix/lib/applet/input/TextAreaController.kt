/*
 * Drives a multi-line text area editor for a page: it sets the EditText to multi-line input, maps
 * confirm-type and alignment strings to IME actions and gravity, and applies show and update
 * parameters. Whenever the line count changes it publishes the new height, in dip and in rpx on a
 * 750-wide scale, with line metrics and triggers a relayout. Confirm-key presses and update
 * replies go back through publishEvent as JSON. The shared properties object holds the confirm
 * type, hold and confirm-bar flags that these methods read and write.
 */
package com.syvonix.lib.applet.input

import android.view.Gravity
import android.view.inputmethod.EditorInfo
import com.syvonix.lib.applet.model.ShowParams
import com.syvonix.lib.applet.model.ShowTextAreaParams
import com.syvonix.lib.applet.model.UpdateParams
import com.syvonix.lib.applet.model.UpdateTextAreaParams
import com.syvonix.lib.applet.modules.ext.floatAppScreenWidth
import com.syvonix.lib.applet.modules.ext.getCursorLine
import com.syvonix.lib.applet.modules.ext.px2dip
import com.syvonix.lib.applet.modules.ext.withDefault
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.page.PageCore
import com.syvonix.lib.applet.utils.ActivityUtils
import org.json.JSONException
import org.json.JSONObject

internal class TextAreaController(
    pageCore: PageCore,
    textEditorsLayout: TextEditorsLayout,
    type: TextEditorEditText.InputType,
    inputId: Long,
    embedded: Boolean
) : BaseTextController(pageCore, textEditorsLayout, type, inputId, embedded) {

    /**
     * -1 never equals a real line count, so the first checkLineCountChange call always publishes.
     */
    private var lastLineCount = -1

    /**
     * This block runs after lastLineCount is initialised, because that property is declared above
     * it.
     */
    init {
        initEditText()
    }

    /**
     * Only switches to multi-line; the email and emoji arguments are ignored here.
     */
    override fun configureEditText(editText: TextEditorEditText, email: Boolean?, emoji: String?) {
        editText.isSingleLine = false
    }

    override fun applyShowParams(showParams: ShowParams) {
        super.applyShowParams(showParams)
        // Params that are not text-area params stop after the base handling.
        val params = showParams as? ShowTextAreaParams ?: return
        var autoHeight = params.autoHeight
        setAutoHeight(!autoHeight)
        properties.showConfirmBar = params.showConfirmBar
    }

    override fun showEditor(showParams: ShowParams) {
        configureEditText(editText)
    }

    override fun contentHeight(): Int {
        val editHeight = editText.height
        // Falls back to lineHeight times computeLineCount when the text has no layout yet.
        val lineHeight = editText.layout?.height ?: (editText.lineHeight * computeLineCount())
        val maxHeight = editText.maxHeight
        // The result is the smallest of view height, content height and, when positive, maxHeight;
        // e.g. view 300, layout 200, max 150 gives 150, and with maxHeight 0 it gives 200.
        return if (maxHeight > 0) {
            editHeight.coerceAtMost(lineHeight.coerceAtMost(maxHeight))
        } else {
            editHeight.coerceAtMost(lineHeight)
        }
    }

    override fun initEditText() {
        super.initEditText()
        // onConfirmAction runs for every editor action; only send, search, go and done are
        // consumed (true) and hide the keyboard unless confirmHold is set, while other actions
        // return false so default handling continues.
        editText.setOnEditorActionListener { _, actionId, _ ->
            onConfirmAction()
            when (actionId) {
                EditorInfo.IME_ACTION_SEND,
                EditorInfo.IME_ACTION_SEARCH,
                EditorInfo.IME_ACTION_GO,
                EditorInfo.IME_ACTION_DONE -> {
                    if (!properties.confirmHold) {
                        ActivityUtils.hideKeyboard(activity)
                    }
                    true
                }
                else -> {
                    false
                }
            }
        }
        // Set after super.initEditText, so these text-area defaults overwrite any values set
        // during the base initialisation.
        properties.confirmType = "return"
        properties.showConfirmBar = false
    }

    override fun checkLineCountChange() {
        val lineCount = editText.lineCount
        if (lastLineCount != lineCount) {
            lastLineCount = lineCount
            val lineHeight = editText.lineHeight
            val height = editText.layout?.height ?: (lineHeight * lastLineCount)
            // rpx scales px to a screen width of 750 units: 200 px on a 1080-px screen gives 200 ×
            // 0.694 = 138.8, truncated to 138.
            val heightRpx =
                (height * (750.0f / textEditorsLayout.host.floatAppScreenWidth)).toInt()
            val jsonObject = JSONObject()
            jsonObject.put("inputId", editText.inputId)
            jsonObject.put("height", activity.px2dip(height).toInt())
            jsonObject.put("heightRpx", heightRpx)
            jsonObject.put("lineCount", lastLineCount)
            jsonObject.put("lineHeight", activity.px2dip(lineHeight).toInt())
            publishEvent(
                "custom_event_onTextareaLineChange",
                jsonObject.toString()
            )
            FLog.d("TextArea", "custom_event_onTextareaLineChange : $jsonObject")
            // Relayout happens only when the line count changes, after the event is published.
            notifyLayoutChanged(editorOffset())
        }
    }

    fun computeLineCount(): Int {
        // With zero or one line the answer is 1; otherwise it is the cursor line from
        // getCursorLine, raised to at least 1.
        val lineCount = if (editText.lineCount > 1) {
            val cursorLine = editText.getCursorLine()
            if (cursorLine < 1) {
                1
            } else {
                cursorLine
            }
        } else {
            1
        }
        return lineCount
    }

    fun notifyKeyboardConfirm() {
        val confirmBar = textEditorsLayout.textAreaConfirmBar
        // Height here stays in raw px (editor offset plus confirm bar), unlike the dip values in
        // checkLineCountChange; heightRpx uses the same 750 scale.
        val heightPx = editorOffset() + confirmBar.height
        val heightRpx = (heightPx * (750.0f / textEditorsLayout.host.floatAppScreenWidth)).toInt()
        val jsonObject = JSONObject()
        try {
            jsonObject.put("inputId", editText.inputId)
            jsonObject.put("height", heightPx)
            jsonObject.put("heightRpx", heightRpx)
            jsonObject.putOpt("cursor", editText.selectionStart)
            jsonObject.putOpt("value", editText.text.toString())
            jsonObject.put("lineCount", editText.lineCount)
            jsonObject.put("lineHeight", activity.px2dip(editText.lineHeight).toInt())
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val jsonStr = jsonObject.toString()
        publishEvent("custom_event_onKeyboardConfirm", jsonStr)
    }

    override fun parseUpdateParams(callbackId: String?): UpdateParams? {
        if (callbackId.isNullOrEmpty()) {
            return null
        }
        // The callbackId string itself is parsed as UpdateTextAreaParams JSON; malformed input
        // prints the error and yields null.
        val params = try {
            gson.fromJson(callbackId, UpdateTextAreaParams::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        params?.let {
            // showConfirmBar is copied only when present, so leaving it out keeps the current
            // setting.
            it.showConfirmBar?.let { showConfirmBar ->
                properties.showConfirmBar = showConfirmBar
            }
            return it
        }
        return null
    }

    override fun applyTextAlign(align: String?) {
        // null or any unknown value falls back to top-start, the same as left.
        when (align) {
            "left" -> editText.gravity = Gravity.TOP or Gravity.START
            "right" -> editText.gravity = Gravity.TOP or Gravity.END
            "center" -> editText.gravity = Gravity.CENTER
            else -> editText.gravity = Gravity.TOP or Gravity.START
        }
    }

    override fun updateInput(params: String?, callbackId: String?): UpdateTextAreaParams? {
        FLog.d("TextArea", "updateTextArea $params, $callbackId")
        // This is null when the base returns nothing or a result that is not for a text area; then
        // no reply is published.
        val updated = super.updateInput(params, callbackId) as? UpdateTextAreaParams
        if (updated != null) {
            updated.autoHeight?.let {
                setAutoHeight(!updated.autoHeight!!)
            }
            val jsonObject = JSONObject()
            try {
                jsonObject.put("inputId", updated.inputId)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            // Replies on the callbackId channel with only the inputId, even when the put failed
            // and the object is empty.
            textEditorsLayout.publishEvent(callbackId, jsonObject.toString())
        }
        return updated
    }

    override fun applyConfirmType(type: String?) {
        // The stored type defaults to return, while the IME option uses the raw value: return and
        // any unknown string map to IME_ACTION_NONE.
        properties.confirmType = type.withDefault("return")
        val option = when (type) {
            "done" -> EditorInfo.IME_ACTION_DONE
            "go" -> EditorInfo.IME_ACTION_GO
            "next" -> EditorInfo.IME_ACTION_NEXT
            "search" -> EditorInfo.IME_ACTION_SEARCH
            "send" -> EditorInfo.IME_ACTION_SEND
            else -> EditorInfo.IME_ACTION_NONE
        }
        // IME_FLAG_NO_EXTRACT_UI stops the keyboard from switching to its full-screen
        // extracted-text editor, e.g. in landscape.
        editText.imeOptions = option or EditorInfo.IME_FLAG_NO_EXTRACT_UI
    }

    override fun isConfirmBarShown(): Boolean {
        // Reflects the latest value from applyShowParams or parseUpdateParams, starting as false
        // from initEditText.
        return properties.showConfirmBar
    }

    companion object {
    }
}
