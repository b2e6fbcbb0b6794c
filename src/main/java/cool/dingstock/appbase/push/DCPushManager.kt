package cool.dingstock.appbase.push

import android.app.Application
import monitor.MonitorManager

/**
 * Registers the device for push messages. The push service is not part of this build, so
 * registering means having the device's token ready (MonitorManager).
 */
class DCPushManager private constructor() {

    fun init(application: Application) {
        MonitorManager.getInstance().initialize(application)
    }

    companion object {
        private val INSTANCE by lazy { DCPushManager() }

        @JvmStatic
        fun getInstance(): DCPushManager = INSTANCE
    }
}
