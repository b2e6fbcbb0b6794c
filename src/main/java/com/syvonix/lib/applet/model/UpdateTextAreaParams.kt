/*
 * Update of a <textarea> editor: growing with content and the confirm bar, when given.
 */
package com.syvonix.lib.applet.model

class UpdateTextAreaParams(
    var autoHeight: Boolean? = null,
    var showConfirmBar: Boolean? = null
) : UpdateParams()
