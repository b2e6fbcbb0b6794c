/*
 * A page's request to update a shown native editor (which input; the editor reads the changed
 * values from the request).
 */
package com.syvonix.lib.applet.model

open class UpdateParams(
    var inputId: Long = 0
)
