/*
 * What a page's text editors (native inputs and text areas) answer: showing, updating and
 * removing them from the page's JSON requests, the keyboard and layout offsets, and the editor
 * the keyboard currently types into. Embedded widgets create their edit texts through it.
 */
package com.syvonix.lib.applet.input

import com.syvonix.lib.applet.page.KeyboardHeightObserver
import java.util.WeakHashMap

interface TextEditorCallbacks : KeyboardHeightObserver {

    val textEditorsLayout: TextEditorsLayout

    /** How far the page has been scrolled to keep the editor above the keyboard. */
    var scrollOffset: Int

    /** The input id of the editor being typed into, -1 for none. */
    val activeInputId: Long

    fun onDestroy()

    fun onPause()

    fun onResume()

    /** Moves the page (absolute translation) and scrolls it (relative); null leaves an axis alone. */
    fun updateLayoutOffset(translationYBy: Float?, scrollYBy: Int?)

    fun showTextArea(params: String?): TextEditorEditText?

    fun hideTextArea()

    fun updateTextAreaInput(params: String?, callbackId: String?)

    fun showInput(params: String?): TextEditorEditText?

    fun updateNativeInput(params: String?, callbackId: String?)

    fun removeNativeInput(params: String?, callbackId: String?)

    fun updateInput(params: String?, callbackId: String?)

    fun showKeyboard(params: String?, callbackId: String?)

    fun showTextAreaKeyboard(params: String?, callbackId: String?)

    fun updateNativeTextArea(params: String?, callbackId: String?)

    fun removeNativeTextArea(params: String?, callbackId: String?)

    /** Hides the keyboard of the active editor. */
    fun navigateBack()

    /** The active editor's selection, or null. */
    fun getSelectionRange(): Pair<Int, Int>?

    fun setActiveEditor(textEditor: BaseTextController)

    /** The edit text of an embedded input widget. */
    fun createPrimaryEditText(params: String): TextEditorEditText? = showInput(params)

    /** The edit text of an embedded text-area widget. */
    fun createSecondaryEditText(params: String): TextEditorEditText? = showTextArea(params)

    /** Settings shared by this page's editors. */
    fun editorConfig(): EditorConfig = EditorConfig.of(this)

    /** isEmbedded: the editors are drawn by embedded widgets of the web engine. */
    class EditorConfig(var isEmbedded: Boolean = false) {
        companion object {
            private val configs = WeakHashMap<TextEditorCallbacks, EditorConfig>()

            @Synchronized
            fun of(owner: TextEditorCallbacks): EditorConfig = configs.getOrPut(owner) { EditorConfig() }
        }
    }
}
