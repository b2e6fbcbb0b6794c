/*
 * A mutable set of input editor settings whose defaults are confirm type done, cursor and
 * selection -1, and all flags false; controllers change its fields in place.
 */
package com.syvonix.lib.applet.input

import com.syvonix.lib.applet.model.PlaceholderStyle

data class InputProperties(
    var confirmHold: Boolean = false,
    var confirmType: String = "done",
    var cursor: Int = -1,
    var data: String? = null,
    var holdKeyboard: Boolean = false,
    var placeholder: String? = null,
    var placeholderStyle: PlaceholderStyle? = null,
    var selectionEnd: Int = -1,
    var selectionStart: Int = -1,
    var showConfirmBar: Boolean = false
) {

    /**
     * This replaces the generated string, labelled Properties; equals, hashCode and copy still
     * come from the data class.
     */
    override fun toString(): String {
        return "Properties(confirmHold=$confirmHold, confirmType=$confirmType, cursor=$cursor, data=$data, holdKeyboard=$holdKeyboard, placeholder=$placeholder, placeholderStyle=$placeholderStyle, selectionEnd=$selectionEnd, selectionStart=$selectionStart, showConfirmBar=$showConfirmBar)"
    }
}
