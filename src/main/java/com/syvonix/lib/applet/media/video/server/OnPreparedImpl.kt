/*
 * A prepare callback whose work runs on the main thread.
 */
package com.syvonix.lib.applet.media.video.server

import android.os.Handler
import android.os.Looper
import com.syvonix.lib.applet.media.video.PreparedCallback

abstract class OnPreparedImpl : PreparedCallback.Stub() {

    override fun onPrepared() {
        Handler(Looper.getMainLooper()).post { onPreparedAtMainThread() }
    }

    abstract fun onPreparedAtMainThread()
}
