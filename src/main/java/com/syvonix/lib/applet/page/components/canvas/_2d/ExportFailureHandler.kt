/*
 * Prints the failure's stack trace, then hands the throwable to the failure callback.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

internal class ExportFailureHandler(private val onFail: (Throwable) -> Unit) :
    (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        it.printStackTrace()
        onFail(it)
    }

}
