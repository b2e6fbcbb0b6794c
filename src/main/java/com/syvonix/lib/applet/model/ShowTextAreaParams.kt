/*
 * A page's request to show a <textarea> editor: adds growing with its content and the confirm bar.
 */
package com.syvonix.lib.applet.model

class ShowTextAreaParams(
    var autoHeight: Boolean = false,
    var showConfirmBar: Boolean = true
) : ShowParams()
