/*
 * The console object a canvas puts into its script runtime: log writes to the Android log.
 */
package com.syvonix.lib.applet.canvas2

import android.util.Log

class ConsoleObject {

    fun log(message: String) {
        Log.i("WebCanvasConsole", message)
    }
}
