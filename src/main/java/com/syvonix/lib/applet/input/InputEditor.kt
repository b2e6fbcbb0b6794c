/*
 * A native single-line input of a page: password and type (number, digit...) come from its show
 * params, and update requests parse as UpdateInputParams.
 */
package com.syvonix.lib.applet.input

import android.text.InputType
import com.syvonix.lib.applet.model.ShowInputParams
import com.syvonix.lib.applet.model.ShowParams
import com.syvonix.lib.applet.model.UpdateInputParams
import com.syvonix.lib.applet.model.UpdateParams
import com.syvonix.lib.applet.page.PageCore

/**
 * Controller for a single-line native input, built on the shared text-controller base with the
 * page core, editor layer, type, input id and embedded flag.
 */
class InputEditor(
    pageCore: PageCore,
    textEditorsLayout: TextEditorsLayout,
    type: TextEditorEditText.InputType,
    inputId: Long,
    embedded: Boolean
) : BaseTextController(pageCore, textEditorsLayout, type, inputId, embedded) {

    init {
        // Runs the base class's edit-text setup during construction.
        initEditText()
    }

    override fun configureEditText(editText: TextEditorEditText, email: Boolean?, emoji: String?) {
        // The email and emoji arguments are ignored, so every input editor is single-line whatever
        // they say.
        editText.isSingleLine = true
    }

    override fun applyShowParams(showParams: ShowParams) {
        super.applyShowParams(showParams)
        // Show params of any other kind get only the base class's handling.
        val params = showParams as? ShowInputParams ?: return
        // "idcard" gets the plain text class, the same as any unknown type, while "digit" adds the
        // decimal flag to the number class.
        val inputClass = when (params.type) {
            "number" -> InputType.TYPE_CLASS_NUMBER
            "digit" -> InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            "idcard" -> InputType.TYPE_CLASS_TEXT
            else -> InputType.TYPE_CLASS_TEXT
        }
        // The password variation has to match the class, so the flags are masked off first. For
        // "digit" (NUMBER|DECIMAL) the masked class is NUMBER, so NUMBER_VARIATION_PASSWORD is
        // added, and text types get TEXT_VARIATION_PASSWORD; without password the class is used as
        // it is.
        editText.inputType = inputClass or if (!params.password) 0
            else if ((inputClass and InputType.TYPE_MASK_CLASS) == InputType.TYPE_CLASS_NUMBER) InputType.TYPE_NUMBER_VARIATION_PASSWORD
            else InputType.TYPE_TEXT_VARIATION_PASSWORD
    }

    override fun showEditor(showParams: ShowParams) {
        // Showing only reapplies the single-line setup; the show params are not read here.
        configureEditText(editText)
    }

    override fun contentHeight(): Int = editText.height

    override fun parseUpdateParams(callbackId: String?): UpdateParams? {
        // The JSON is read from callbackId itself; null, empty or malformed text yields null
        // instead of throwing.
        if (callbackId.isNullOrEmpty()) return null
        return try {
            gson.fromJson(callbackId, UpdateInputParams::class.java)
        } catch (e: Exception) {
            null
        }
    }
}
