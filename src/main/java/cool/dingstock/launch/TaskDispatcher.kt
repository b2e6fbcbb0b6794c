/*
 * Keeps the application context and a main-process flag, filled by init and read through
 * getAppContext.
 */
package cool.dingstock.launch

import android.annotation.SuppressLint
import android.content.Context

import cool.dingstock.launch.utils.Utils

class TaskDispatcher {
    companion object {
        @SuppressLint("StaticFieldLeak")
        private var appContext: Context? = null
        private var isMainProcess = false

        @Volatile
        private var isInitialized = false

        /**
         * A null context leaves all state unchanged; otherwise the context is stored first, so the
         * non-null assertion passed to Utils.isMainProcess holds.
         */
        fun init(context: Context?) {
            context?.let {
                appContext = it
                isInitialized = true
                isMainProcess = Utils.isMainProcess(getAppContext()!!)
            }
        }

        fun getAppContext(): Context? {
            return appContext
        }
    }
}
