/*
 * Routes keyboard and text-input events from the bridge either to a page's text editor manager or
 * to the app context. The three update events look up a page by its "webviewId" and run a
 * per-event lambda on that page's PageCore, passing the whole parameter object as a JSON string.
 * Success is reported only after that lambda has run. Hiding the keyboard and querying the
 * selection use whichever page is current.
 */
package com.syvonix.lib.applet.api.view

import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.api.apiOk
import com.syvonix.lib.applet.api.fail
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.page.AppContext
import com.syvonix.lib.applet.page.PageCore
import org.json.JSONObject

internal class KeyboardApi(private val host: Host) : BaseApi(host.activity) {

    override fun apis() = arrayOf(
        "hideKeyboard", "getSelectedTextRange", "updateInput", "showKeyboard", "updateNativeInput",
        "updateNativeTextArea"
    )

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        FLog.d(TAG, "invoke event=$event params=$param")
        when (event) {
            "hideKeyboard" -> hideKeyboard(callback)
            "getSelectedTextRange" -> sendSelectedTextRange(callback)
            "updateInput" -> updateTextEditor(event, param, callback) {
                it.textEditorManager.updateInput(param.toString(), null)
            }
            "updateNativeInput" -> updateTextEditor(event, param, callback) {
                it.textEditorManager.updateNativeInput(param.toString(), null)
            }
            "updateNativeTextArea" -> updateTextEditor(event, param, callback) {
                it.textEditorManager.updateNativeTextArea(param.toString(), null)
            }
            "showKeyboard" -> showKeyboard()
        }
    }

    private fun hideKeyboard(callback: ICallback) {
       // Every link in the chain is null-safe, so with no container, page or editor nothing is
       // hidden, yet success is still reported.
       host.appContainer?.currentPage()?.pageCore?.textEditorManager?.navigateBack()
        callback.onSuccess(null)
    }

    private fun showKeyboard() {
        AppContext.showKeyboard(host.activity)
    }

    private fun sendSelectedTextRange(callback: ICallback) {
        val textEditorManager = host.currentPage()?.pageCore?.textEditorManager
        val selection = textEditorManager?.getSelectionRange()
        // A null selection covers both "no current page" and "no focused input", and both get the
        // same failure message.
        if (selection == null) {
            callback.fail("no focused input")
        } else {
            callback.onSuccess(JSONObject().put("start", selection.first).put("end", selection.second))
        }
    }

    private fun updateTextEditor(
        event: String,
        param: JSONObject,
        callback: ICallback,
        function: (PageCore) -> Unit
    ) {
        // getInt throws when "webviewId" is absent or not numeric, so a malformed update request
        // stops before any editor is touched.
        val webViewId = param.getInt("webviewId")
        // The callback is answered inside this block, so it fires only when the host runs the
        // block for a page with this id.
        host.runForWebViewId(webViewId) { pageCore ->
            function(pageCore)
            callback.onSuccess(apiOk(event))
        }
    }

    companion object {
        private const val TAG = "KeyboardModule"
    }
}
