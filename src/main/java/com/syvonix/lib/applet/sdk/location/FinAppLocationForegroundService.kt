/*
 * Keeps an applet's background location running: a foreground service with a notification saying
 * the applet uses the location, started while background location is on and stopped with it.
 */
package com.syvonix.lib.applet.sdk.location

import android.app.Activity
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import com.syvonix.lib.applet.R

class FinAppLocationForegroundService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    /**
     * Each start request rebuilds the notification and calls startForeground again;
     * START_NOT_STICKY means the system does not restart the service after killing it.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // From API 26 a notification must name a channel, so the low-importance channel is created
        // before the builder uses its id.
        val builder = if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, getString(R.string.fin_applet_location_channel), NotificationManager.IMPORTANCE_LOW)
            )
            Notification.Builder(this, CHANNEL_ID)
        } else {
            @Suppress("DEPRECATION")
            Notification.Builder(this)
        }
        val notification = builder
            .setSmallIcon(applicationInfo.icon)
            .setContentTitle(getString(R.string.fin_applet_location_in_background))
            .build()
        // After startForegroundService on API 26 and above, the service must call startForeground
        // promptly or the system stops it.
        startForeground(NOTIFICATION_ID, notification)
        return START_NOT_STICKY
    }

    companion object {
        private const val CHANNEL_ID = "fin_applet_location"
        /**
         * startForeground needs a non-zero notification id.
         */
        private const val NOTIFICATION_ID = 0x5f1

        @JvmStatic
        fun start(activity: Activity) {
            val intent = Intent(activity, FinAppLocationForegroundService::class.java)
            // startForegroundService exists only from API 26, so older versions use startService.
            if (Build.VERSION.SDK_INT >= 26) activity.startForegroundService(intent) else activity.startService(intent)
        }

        @JvmStatic
        fun stop(activity: Activity) {
            // stopService ends the service and its notification however many start calls came
            // before.
            activity.stopService(Intent(activity, FinAppLocationForegroundService::class.java))
        }
    }
}
