/*
 * Reports that content loaded, that the holder was created, and then either success data or an
 * error code.
 */
package com.syvonix.lib.applet.sdk.component

interface ComponentCallback {
    fun onContentLoaded()
    fun onComponentCreated(holder: ComponentHolder)
    fun onSuccess(data: String?)
    fun onError(code: Int, message: String?)
}
