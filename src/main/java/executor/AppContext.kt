/*
 * Runs a block on the main thread: at once when already on it, otherwise posted to the main
 * looper.
 */
package executor

import android.os.Handler
import android.os.Looper

class AppContext private constructor() {

    private val mainHandler = Handler(Looper.getMainLooper())

    fun doOnUiThread(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            block()
        } else {
            mainHandler.post { block() }
        }
    }

    companion object {
        private val instance = AppContext()

        @JvmStatic
        fun getInstance(): AppContext = instance
    }
}
