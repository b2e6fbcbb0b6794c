/*
 * Discards whatever value comes back, null included, and reports success with an empty string to
 * the wrapped callback.
 */
package com.syvonix.lib.applet.main.host

import android.webkit.ValueCallback
import com.syvonix.lib.applet.modules.callback.FinSimpleCallback

internal class JsResultCallback<T>(private val callback: FinSimpleCallback<String>) : ValueCallback<String> {
    override fun onReceiveValue(result: String?) {
        callback.onSuccess("")
    }
}
