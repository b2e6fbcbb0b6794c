/*
 * Writes debug messages under one log tag; a null message logs as empty.
 */
package cool.dingstock.launch.utils

import android.util.Log

object DispatcherLog {

    private var enabled = true

    fun log(msg: String?) {
        if (!enabled) return
        Log.d("TaskDispatcher", msg ?: "")
    }

}
