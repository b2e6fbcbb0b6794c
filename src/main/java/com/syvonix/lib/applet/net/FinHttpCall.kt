/*
 * Exposes cancel and status checks for one HTTP call, passing each straight to the wrapped call.
 */
package com.syvonix.lib.applet.net

import okhttp3.Call

class FinHttpCall constructor(private val call: Call) {

    fun cancel() = call.cancel()

    fun isCanceled() = call.isCanceled()

    fun isExecuted() = call.isExecuted()

}
