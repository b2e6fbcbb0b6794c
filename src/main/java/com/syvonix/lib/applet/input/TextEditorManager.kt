/*
 * Keeps one native controller per inputId for input fields and text areas. Controllers are created
 * on demand when the page asks to show an editor or its keyboard, and update and remove requests
 * are routed by inputId. Bad requests are reported back through pageCore's callback handler with
 * an API-specific failure string. Whichever controller calls setActiveEditor receives
 * keyboard-height and orientation events, which arrive once the manager registers with the
 * keyboard height provider in onResume, and stop after onPause or onDestroy. The manager also owns
 * the layout offsets (translationY and accumulated scroll), applies them to both the editors
 * layout and the web view so the two move together, and undoes them when the keyboard closes with
 * no editor editing.
 */
package com.syvonix.lib.applet.input

import android.app.Activity
import android.util.LongSparseArray
import com.syvonix.lib.applet.api.apiFailString
import com.syvonix.lib.applet.model.ShowInputParams
import com.syvonix.lib.applet.model.ShowTextAreaParams
import com.syvonix.lib.applet.model.UpdateInputParams
import com.syvonix.lib.applet.model.UpdateTextAreaParams
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.page.PageCore
import com.syvonix.lib.applet.utils.ActivityUtils
import org.json.JSONException
import org.json.JSONObject

class TextEditorManager(
    private val activity: Activity,
    private val pageCore: PageCore,
    override val textEditorsLayout: TextEditorsLayout
) : TextEditorCallbacks {

    /**
     * Controllers are keyed by inputId, and inputs and text areas live in separate maps, so the
     * same id can appear in both.
     */
    private val inputs: LongSparseArray<InputEditor> by lazy { LongSparseArray<InputEditor>() }
    private val textAreas: LongSparseArray<TextAreaController> by lazy { LongSparseArray<TextAreaController>() }

    // 键盘弹出时调整的translationY的值
    var translationOffset: Float = 0f

    // 键盘弹出时调整的scrollBy的累计值
    override var scrollOffset: Int = 0

    /**
     * Set only through setActiveEditor, and cleared when that controller is removed or on destroy;
     * while null, keyboard events fall through to the offset reset in onKeyboardHeightChanged.
     */
    private var activeEditor: BaseTextController? = null

    /**
     * Yields -1 when there is no active editor or it has no edit text.
     */
    override val activeInputId: Long
        get() = activeEditor?.getEditText()?.inputId ?: -1

    /**
     * Returns null for null or empty input or when Gson throws, so callers treat unparseable JSON
     * the same as an absent request.
     */
    private fun parseTextAreaParams(params: String?): ShowTextAreaParams? {
        if (params.isNullOrEmpty()) return null
        return try {
            gSon.fromJson(params, ShowTextAreaParams::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    private fun parseInputParams(params: String?): ShowInputParams? {
        if (params.isNullOrBlank()) return null
        return try {
            gSon.fromJson(params, ShowInputParams::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Does nothing when the api name is blank or there is no callbackId to answer.
     */
    private fun callbackFailure(api: String, callbackId: String?) {
        if (api.isBlank() || callbackId.isNullOrBlank()) return
        pageCore.invokeCallbackHandler(callbackId, apiFailString(api))
    }

    /**
     * Unregisters from keyboard height events and drops every controller reference and the active
     * editor.
     */
    override fun onDestroy() {
        pageCore.keyboardHeightProvider.removeListener(this)

        inputs.clear()
        textAreas.clear()
        activeEditor = null
    }

    /**
     * translationYBy is assigned as an absolute value, while scrollYBy is relative and accumulates
     * into scrollOffset; a null argument leaves that axis untouched. Example: scrolling by 120
     * then by 80 leaves scrollOffset at 200, which the keyboard-hidden path later reverses with
     * scrollBy(0, -200).
     */
    override fun updateLayoutOffset(translationYBy: Float?, scrollYBy: Int?) {
        val innerView = pageCore.pageWebView.getInnerView()
        translationYBy?.let {
            textEditorsLayout.translationY = it
            innerView.translationY = it
            translationOffset = it
        }
        scrollYBy?.let {
            textEditorsLayout.scrollBy(0, it)
            innerView.scrollBy(0, it)
            scrollOffset += it
        }
    }

    /**
     * Reuses an existing controller for the id, and only a newly created one gets preShow with the
     * parsed details, so repeated calls with new params do not re-apply them. Returns null when
     * params don't parse or carry no inputId.
     */
    override fun showTextArea(params: String?): TextEditorEditText? {
        val detail = parseTextAreaParams(params) ?: return null
        val inputId = detail.inputId ?: return null
        val textArea = textAreas.get(inputId) ?: TextAreaController(
            pageCore,
            textEditorsLayout,
            TextEditorEditText.InputType.TEXTAREA,
            inputId,
            true
        ).also { editor ->
            textAreas.put(inputId, editor)
            editor.preShow(detail)
        }
        return textArea.getEditText()
    }

    override fun onPause() {
        pageCore.keyboardHeightProvider.removeListener(this)
    }

    /**
     * The listener is registered only here, so no keyboard events arrive before the first resume.
     */
    override fun onResume() {
        pageCore.keyboardHeightProvider.addListener(this)
    }

    /**
     * Acts only when the active editor is a text area; an active input field is left untouched.
     */
    override fun hideTextArea() {
        (activeEditor as? TextAreaController)?.notifyKeyboardConfirm()
    }

    override fun updateTextAreaInput(params: String?, callbackId: String?) {
        updateTextAreaInternal("textarea_updateInput", params, callbackId)
    }

    /**
     * Shared by both text area update APIs, with api used only as the name in failure callbacks.
     * The JSON is parsed just to find inputId, and the raw params string is then handed with the
     * callbackId to the controller's update. An unknown id also reports failure.
     */
    private fun updateTextAreaInternal(api: String, params: String?, callbackId: String?) {
        if (params.isNullOrBlank()) {
            callbackFailure(api, callbackId)
            return
        }
        val textAreaInput = try {
            gSon.fromJson(params, UpdateTextAreaParams::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            callbackFailure(api, callbackId)
            null
        }
        if (textAreaInput != null) {
            val inputId = textAreaInput.inputId
            textAreas.get(inputId)?.update(params, callbackId)
                ?: callbackFailure(api, callbackId)
        }
    }

    /**
     * Input-field counterpart of showTextArea, with the same reuse rule: preShow runs only for a
     * newly created controller.
     */
    override fun showInput(params: String?): TextEditorEditText? {
        val detail = parseInputParams(params) ?: return null
        val inputId = detail.inputId ?: return null
        val input = inputs.get(inputId) ?: InputEditor(
            pageCore,
            textEditorsLayout,
            TextEditorEditText.InputType.INPUT,
            inputId,
            true
        ).also { editor ->
            inputs.put(inputId, editor)
            editor.preShow(detail)
        }
        return input.getEditText()
    }

    override fun updateNativeInput(params: String?, callbackId: String?) {
        updateInputInternal("updateNativeInput", params, callbackId)
    }

    override fun removeNativeInput(params: String?, callbackId: String?) {
        if (params.isNullOrBlank()) {
            callbackFailure("removeNativeInput", callbackId)
            return
        }
        val jsonObj = try {
            JSONObject(params)
        } catch (e: Exception) {
            e.printStackTrace()
            callbackFailure("removeNativeInput", callbackId)
            null
        }
        jsonObj?.let {
            // optLong gives 0 when inputId is missing or not numeric, so such a request looks up
            // id 0.
            val inputId = it.optLong("inputId")
            val inputController = inputs.get(inputId)
            if (inputController == null) {
                callbackFailure("removeNativeInput", callbackId)
            } else {
                // The view is removed later on the UI thread, but the map entry and active editor
                // are dropped right away on the calling thread, so later lookups miss even before
                // the view disappears.
                activity.runOnUiThread {
                    textEditorsLayout.removeView(inputController.getEditText())
                }
                inputs.remove(inputId)
                if (activeEditor == inputController) {
                    activeEditor = null
                }
            }
        }
    }

    override fun updateInput(params: String?, callbackId: String?) {
        updateInputInternal("updateInput", params, callbackId)
    }

    /**
     * Same flow as updateTextAreaInternal, run against the inputs map.
     */
    private fun updateInputInternal(api: String, params: String?, callbackId: String?) {
        if (params.isNullOrBlank()) {
            callbackFailure(api, callbackId)
            return
        }
        val nativeInput = try {
            gSon.fromJson(params, UpdateInputParams::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            callbackFailure(api, callbackId)
            null
        }
        if (nativeInput != null) {
            val inputId = nativeInput.inputId
            inputs.get(inputId)?.update(params, callbackId)
                ?: callbackFailure(api, callbackId)
        }
    }

    /**
     * Unlike showInput, this creates the controller with the last flag false and skips preShow. It
     * then calls showKeyboard on the controller whether it is new or existing. On success the
     * callback receives only an object holding inputId; a failed put is logged and the callback
     * still fires.
     */
    override fun showKeyboard(params: String?, callbackId: String?) {
        val detail = parseInputParams(params)
        val inputId = detail?.inputId

        if (detail == null || inputId == null) {
            callbackFailure("showKeyboard", callbackId)
            return
        }

        val input = inputs.get(inputId) ?: InputEditor(
            pageCore,
            textEditorsLayout,
            TextEditorEditText.InputType.INPUT,
            inputId,
            false
        ).also {
            inputs.put(inputId, it)
        }
        input.showKeyboard(detail)

        if (!callbackId.isNullOrBlank()) {
            val resJson = JSONObject()
            try {
                resJson.put("inputId", inputId)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            pageCore.invokeCallbackHandler(callbackId, resJson.toString())
        }
    }

    /**
     * Text area counterpart of showKeyboard, with the same creation rule and success payload.
     */
    override fun showTextAreaKeyboard(params: String?, callbackId: String?) {
        val detail = parseTextAreaParams(params)
        val inputId = detail?.inputId

        if (detail == null || inputId == null) {
            callbackFailure("textarea_showKeyboard", callbackId)
            return
        }

        val textArea = textAreas.get(inputId) ?: TextAreaController(
            pageCore,
            textEditorsLayout,
            TextEditorEditText.InputType.TEXTAREA,
            inputId,
            false
        ).also {
            textAreas.put(inputId, it)
        }
        textArea.showKeyboard(detail)

        if (!callbackId.isNullOrBlank()) {
            val resJson = JSONObject()
            try {
                resJson.put("inputId", inputId)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            pageCore.invokeCallbackHandler(callbackId, resJson.toString())
        }
    }

    override fun updateNativeTextArea(params: String?, callbackId: String?) {
        updateTextAreaInternal("updateNativeTextArea", params, callbackId)
    }

    override fun removeNativeTextArea(params: String?, callbackId: String?) {
        if (params.isNullOrBlank()) {
            callbackFailure("removeNativeTextArea", callbackId)
            return
        }
        val jsonObj = try {
            JSONObject(params)
        } catch (e: Exception) {
            e.printStackTrace()
            callbackFailure("removeNativeTextArea", callbackId)
            null
        }
        jsonObj?.let {
            // As with inputs, a missing or non-numeric inputId becomes 0.
            val inputId = it.optLong("inputId")
            val textAreaController = textAreas.get(inputId)
            if (textAreaController == null) {
                callbackFailure("removeNativeTextArea", callbackId)
                // Because let is inline, this return leaves removeNativeTextArea itself.
                return
            }

            activity.runOnUiThread {
                textEditorsLayout.removeView(textAreaController.getEditText())
            }
            textAreas.remove(inputId)
            if (activeEditor == textAreaController) {
                activeEditor = null
            }
        }
    }

    /**
     * Hides the keyboard the active edit text uses, either the host's custom keyboard or the
     * system one. Nothing happens when no editor is active or its edit text is still in pre-show
     * state.
     */
    override fun navigateBack() {
        val controller = activeEditor ?: return
        val inputEditText = controller.getEditText() ?: return

        if (inputEditText.isPreShow()) {
            return
        }

        if (inputEditText.isCustomKeyboard()) {
            pageCore.host.getKeyboardManager().hideCustomKeyboard()
        } else {
            ActivityUtils.hideSoftInput(activity)
        }
    }

    /**
     * Reports the active edit text's selection only while that view has focus; otherwise returns
     * null.
     */
    override fun getSelectionRange(): Pair<Int, Int>? {
        val inputEditText = activeEditor?.getEditText() ?: return null
        if (!inputEditText.hasFocus()) return null
        return inputEditText.selectionStart to inputEditText.selectionEnd
    }

    // 当前编辑器处于编辑状态时交给它处理，否则执行fallback
    private fun withActiveEditor(
        action: (BaseTextController?) -> Unit,
        fallback: (() -> Unit)? = null
    ) {
        // Routing depends on the editing state, not just on an editor being active: an active
        // editor that is not editing sends the event to fallback, or nowhere if there is none.
        if (activeEditor?.getEditText()?.isShowing() == true) {
            action(activeEditor)
            return
        }
        fallback?.invoke()
    }

    override fun onOrientationChanged(newWidth: Int, newHeight: Int) {
        FLog.d(TAG, "onOrientationChanged $newWidth, $newHeight")
        // No fallback is given, so orientation changes are ignored unless an editor is editing,
        // and only the new height is passed on.
        withActiveEditor({ editor -> editor?.onOrientationChanged(newHeight) })
    }

    override fun onKeyboardHeightChanged(
        height: Int,
        currentKeyboardHeight: Int,
        isKeyboardShown: Boolean
    ) {
        FLog.d(
            TAG,
            "onKeyboardHeightChanged $height, $currentKeyboardHeight, $isKeyboardShown"
        )

        // The fallback undoes the manager's own offsets once the keyboard is hidden (height 0).
        // Translation goes back to 0 only if it was nonzero, and scroll is reversed by the
        // accumulated amount. Example: a scrollOffset of 200 gives scrollBy(0, -200), which brings
        // scrollOffset back to 0.
        withActiveEditor({ editor -> editor?.onKeyboardHeightChanged(height) }) {
            if (height == 0) {
                FLog.d(TAG, "onKeyboardHeightChanged adjustByTranslationY:$translationOffset adjustByScrollYBy:$scrollOffset")
                updateLayoutOffset(
                    translationYBy = if (translationOffset == 0f) null else 0f,
                    scrollYBy = if (scrollOffset != 0) -scrollOffset else null
                )
            }
        }
    }

    /**
     * Replaces any previous active editor without notifying it.
     */
    override fun setActiveEditor(textEditor: BaseTextController) {
        activeEditor = textEditor
    }

    companion object {
        private const val TAG = "TextEditorManager"
    }
}
