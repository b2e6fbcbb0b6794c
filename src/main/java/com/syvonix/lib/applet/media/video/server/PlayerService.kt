/*
 * Runs an Android service that keeps video playback alive by promoting itself to a foreground
 * service with a silent notification. The companion's start launches it from an Activity, choosing
 * startService or startForegroundService by OS level and first checking declared
 * foreground-service permissions. On Android 13+ targets it asks for the notification permission
 * first, then starts the service whatever the answer. onBind reads the wording and logging flags
 * and returns a PlayerBinder, onStartCommand then tries to enter the foreground, and onDestroy
 * leaves it. The startNormalForeground flag keeps both transitions from running twice.
 */
package com.syvonix.lib.applet.media.video.server

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import android.util.Log
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.modules.ext.isPermissionDeclared
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.modules.permission.askForPermissions

class PlayerService : Service() {

    /**
     * START_STICKY lets the system recreate the service after killing it. The wording flag is read
     * from the start intent (kept when the intent has none), so a start that asks for the wording
     * enters the foreground here.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        logD("onStartCommand")
        if (intent != null) {
            isEmbedVideoPlayerWording =
                intent.getBooleanExtra("isEmbedVideoPlayerWording", isEmbedVideoPlayerWording)
        }
        startNormalForeground()
        return START_STICKY
    }

    override fun onBind(intent: Intent): IBinder {
        // The logging flag comes only from the bind intent, so until a bind arrives logD prints
        // nothing. The wording flag is set here and by each start intent.
        isEmbedVideoPlayerWording =
            intent.getBooleanExtra("isEmbedVideoPlayerWording", false) ?: false
        isLogEnable = intent.getBooleanExtra("isLogEnable", false) ?: false
        logD("onBind isEmbedVideoPlayerWording：" + isEmbedVideoPlayerWording)
        return PlayerBinder(this)
    }

    @SuppressLint("NewApi")
    private fun createNotification(): android.app.Notification {
        // Notification channels exist only from Android O (API 26). The channel's sound is cleared
        // so the playback notification is silent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                NOTIFICATION_CHANNEL_ID,
                NOTIFICATION_CHANNEL_NAME,
                NotificationManager.IMPORTANCE_DEFAULT
            )
            channel.setSound(null, null)
            val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(channel)
        }
        val builder = when (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            true -> android.app.Notification.Builder(this, NOTIFICATION_CHANNEL_ID)
            false -> android.app.Notification.Builder(this)
        }
        // Below O there is no channel to carry importance and sound, so they are set on the
        // builder itself instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            builder.setPriority(Notification.PRIORITY_DEFAULT)
            builder.setSound(null)
        }
        val contentText = getString(R.string.fin_applet_media_notification_text)
        builder.setSmallIcon(R.drawable.fin_applet_notification_logo)
            .setContentText(contentText)
            .setShowWhen(true)
        return builder.build()
    }

    private var isEmbedVideoPlayerWording: Boolean = false
    private var isLogEnable: Boolean = false

    private fun logD(info: String?) {
        if (isLogEnable) {
            Log.d(TAG, info)
        }
    }

    override fun onDestroy() {
        logD("onDestroy")
        destroyNormalForeground()
        super.onDestroy()
    }

    /**
     * Holds the notification only while the service is in the foreground; destroyNormalForeground
     * clears it.
     */
    private var normalNotification: android.app.Notification? = null
    /**
     * True from startNormalForeground until destroyNormalForeground, so repeated onStartCommand
     * calls do not post the notification again.
     */
    private var startNormalForeground = false

    @SuppressLint("NewApi")
    fun startNormalForeground() {
        if (!isEmbedVideoPlayerWording)
            return
        if (startNormalForeground)
            return
        startNormalForeground = true
        logD("startNormalForeground")
        normalNotification = createNotification()
        // From Q (API 29), startForeground takes a service type, and media playback is declared
        // here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(
                NOTIFICATION_ID,
                normalNotification!!,
                ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
            )
        } else {
            startForeground(NOTIFICATION_ID, normalNotification)
        }
    }

    fun destroyNormalForeground() {
        Log.d(TAG, "destroyNormalForeground()")
        // stopForeground(true) also removes the notification. It is called only if the service
        // actually entered the foreground.
        if (startNormalForeground)
            stopForeground(true)
        startNormalForeground = false
        normalNotification = null
    }

    companion object {

        private const val TAG = "PlayerService"

        private const val NOTIFICATION_CHANNEL_NAME = "media"
        private fun getForegroundService() = PlayerService::class.java
        private const val NOTIFICATION_CHANNEL_ID = "media"
        private const val NOTIFICATION_ID = 10001

        @SuppressLint("NewApi")
        fun start(activity: Activity, isEmbedVideoPlayer: Boolean) {
            // The host app's target level decides which permission rules apply, separately from
            // the device's SDK_INT.
            val targetSdkVersion = activity.applicationInfo.targetSdkVersion
            fun startService() {
                val intent = Intent(activity, getForegroundService())
                intent.putExtra("isEmbedVideoPlayerWording", isEmbedVideoPlayer)
                // Below O a plain startService is enough. From O on, a service started this way
                // must call startForeground soon after starting.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    try {
                        activity.startService(intent)
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                } else {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                        try {
                            activity.startForegroundService(intent)
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                    } else {
                        // Apps targeting P or later need FOREGROUND_SERVICE declared, or
                        // startForeground throws a SecurityException, so the service is simply not
                        // started.
                        if (targetSdkVersion >= Build.VERSION_CODES.P) {
                            if (!activity.isPermissionDeclared(Manifest.permission.FOREGROUND_SERVICE)) {
                                FLog.e(TAG, "PlayerService need uses-permission:${Manifest.permission.FOREGROUND_SERVICE}")
                                return
                            }
                        }
                        // Android 14 targets also need the type-specific permission that matches
                        // FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
                            && targetSdkVersion >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
                        ) {
                            if (!activity.isPermissionDeclared(Manifest.permission.FOREGROUND_SERVICE_MEDIA_PLAYBACK)) {
                                FLog.e(TAG, "PlayerService need uses-permission:${Manifest.permission.FOREGROUND_SERVICE_MEDIA_PLAYBACK}")
                                return
                            }
                        }
                        try {
                            activity.startForegroundService(intent)
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            // From Android 13 with a 33+ target, POST_NOTIFICATIONS is a runtime permission. If it
            // is refused, the notification is hidden but the service still runs.
            if (targetSdkVersion >= Build.VERSION_CODES.TIRAMISU && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Ask for the notification permission first; the service is started whatever the outcome
                askForPermissions(activity, Manifest.permission.POST_NOTIFICATIONS)
                    .onGranted {
                        startService()
                    }
                    .onDenied {
                        FLog.d(TAG, "user not granted permission POST_NOTIFICATIONS")
                        startService()
                    }
                    .onDisallowByApplet {
                        FLog.d(TAG, "applet not granted permission POST_NOTIFICATIONS")
                        startService()
                    }.go()
            } else {
                // Older devices or targets have no runtime notification permission to request, so
                // the service starts immediately.
                startService()
            }
        }
    }
}
