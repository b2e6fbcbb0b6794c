/*
 * Whether the V8 engine can run the applet's service here: it needs the engine's native library
 * package installed (the package the applet's framework names). Without it the web view engine is
 * used.
 */
package com.syvonix.lib.applet.service.j2v8

import android.content.Context
import com.syvonix.lib.applet.modules.log.FLog

object J2V8Support {
    @JvmStatic
    fun isSupported(context: Context, j2v8Package: String?): Boolean {
        if (j2v8Package.isNullOrEmpty()) return false
        return try {
            System.loadLibrary("j2v8")
            true
        } catch (e: Throwable) {
            FLog.d("J2V8Support", "no V8 engine: ${e.message}")
            false
        }
    }
}
