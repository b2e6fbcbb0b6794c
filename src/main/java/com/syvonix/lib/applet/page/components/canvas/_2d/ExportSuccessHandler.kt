/*
 * Passes the exported file straight to the supplied success callback.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import java.io.File

internal class ExportSuccessHandler(private val onSuccess: (File) -> Unit) : (File) -> Unit {

    override fun invoke(it: File) {
        onSuccess(it)
    }

}
