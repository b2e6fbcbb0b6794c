/*
 * Outcome callbacks of a FinHttpRequest: a failure (the request could not be built or sent, or
 * the connection failed) or the server's response.
 */
package com.syvonix.lib.applet.net

fun interface FinHttpFailureCallback {
    fun onFailure(e: Exception)
}

fun interface FinHttpResponseCallback {
    fun onResponse(response: FinHttpResponse)
}
