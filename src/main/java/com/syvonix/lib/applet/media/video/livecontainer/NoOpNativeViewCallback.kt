/*
 * Callback whose success and failure handlers both do nothing, for callers that need no result.
 */
package com.syvonix.lib.applet.media.video.livecontainer

import com.syvonix.lib.applet.interfaces.INativeView

internal class NoOpNativeViewCallback : INativeView.ICallback {
    override fun onFail(data: Map<String, Any>) {}
    override fun onSuccess(data: Map<String, Any>) {}
}
