package monitor

import android.app.Application
import android.content.Context
import java.util.UUID

/**
 * Holds this device's push token, which logins send so the server can reach the device. The push
 * service is not part of this build, so the token is an id made once per install and kept in
 * SharedPreferences ("dc_push"); before initialize() it is empty.
 */
class MonitorManager private constructor() {

    private var deviceToken: String = ""

    /** Loads the install's token, making and storing one the first time. */
    fun initialize(application: Application) {
        val prefs = application.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        var token = prefs.getString(KEY_DEVICE_TOKEN, null)
        if (token.isNullOrEmpty()) {
            token = UUID.randomUUID().toString().replace("-", "")
            prefs.edit().putString(KEY_DEVICE_TOKEN, token).apply()
        }
        deviceToken = token
    }

    val pushDeviceId: String
        get() = deviceToken

    val txDeviceToken: String
        get() = deviceToken

    fun getToken(): String = deviceToken

    fun getIdentifier(): String = deviceToken

    companion object {
        const val PREFS_NAME = "dc_push"
        const val KEY_DEVICE_TOKEN = "device_token"

        private val INSTANCE by lazy { MonitorManager() }

        @JvmStatic
        fun getInstance(): MonitorManager = INSTANCE

        @JvmStatic
        fun instance(): MonitorManager = INSTANCE
    }
}
