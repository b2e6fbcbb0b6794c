/*
 * A page's request to show a native text editor (<input>/<textarea>): which input it is; the rest
 * (value, placeholder, maxLength, confirm type, cursor, selection, style) is read from the
 * request's JSON by the editor.
 */
package com.syvonix.lib.applet.model

open class ShowParams(
    var inputId: Long? = null
)
