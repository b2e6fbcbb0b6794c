package com.syvonix.lib.applet.jsbridge

import com.syvonix.lib.applet.interfaces.ICallback

/**
 * What the applet's service talks to: it hands API calls over (dispatch) and reports that its
 * window was set up and that it is ready.
 */
interface JsBridge {
    fun dispatch(event: String, params: String, callback: ICallback)

    fun onWindowInitialized()

    fun notifyServiceReady()
}
