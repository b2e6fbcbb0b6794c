package com.syvonix.lib.applet.service

import android.webkit.ValueCallback

/** Where scripts for the applet's service are run. */
interface ServiceJSBridge {
    fun executeJavaScript(script: String, callback: ValueCallback<String>?)
}
