/*
 * Manages one app's media players inside a player service, together with the foreground media
 * notification that controls one of them. getIPlayer creates or reuses a MediaPlayerProxy for each
 * page and player id. showNotify makes a player the showing one, builds a notification with a
 * custom RemoteViews layout, puts the service in the foreground and listens for play and pause
 * broadcasts from its button. updateNotify redraws that button as the player's state changes, and
 * hideNotify removes it all. An age counter releases the players and unregisters the manager from
 * PlayerBinder at 15, and removing the last player unregisters it too.
 */
package com.syvonix.lib.applet.media.video.server

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ServiceInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.util.Log
import android.widget.RemoteViews
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.media.video.IPlayer
import com.syvonix.lib.applet.modules.common.broadcastPermission
import com.syvonix.lib.applet.modules.ext.registerReceiverCompat
import java.util.LinkedList

internal class AppPlayerManager(
    private val binder: PlayerBinder,
    private val appId: String
) {

    companion object {
        private const val TAG = "AppPlayerManager"

        /**
         * Action for the broadcasts sent by the notification button; KEY_CODE names the int extra
         * that holds CODE_PAUSE or CODE_PLAY.
         */
        private const val ACTION_REMOTE_CONTROL =
            "com.syvonix.lib.applet.media.video.remote.ACTION_REMOTE_CONTROL"
        private const val KEY_CODE =
            "com.syvonix.lib.applet.media.video.remote.ACTION_REMOTE_CONTROL"
        private const val CODE_PAUSE = 1
        private const val CODE_PLAY = 2

        /** The app whose notification the shared player service last put in the foreground. */
        private var foregroundAppId: String? = null
    }

    /**
     * Exposes the owning service as a Context.
     */
    val context: Context get() = service

    private val service = binder.service

    private var notifyBuilder: Notification.Builder? = null

    /**
     * Counted up by ageIncrease and down by ageDecrease; volatile so a change made on one thread
     * is visible on others.
     */
    @Volatile
    private var age = 0

    /**
     * The players of this app, at most one per pageId and playerId pair, as getIPlayer enforces.
     */
    private val players = LinkedList<IPlayer>()
    /**
     * The player whose notification is up; updateNotify, hideNotify and the receiver ignore every
     * other player.
     */
    private var showingPlayer: MediaPlayerProxy? = null
    private val notificationChannelId = "Media"
    private val notificationChannelName = "Media"
    private val remoteAction = "$ACTION_REMOTE_CONTROL.$appId"
    private val pauseIt = Intent(remoteAction).putExtra(KEY_CODE, CODE_PAUSE)
    private val playIt = Intent(remoteAction).putExtra(KEY_CODE, CODE_PLAY)
    /**
     * Request codes 100 and 101 keep the pause and play PendingIntents apart, since extras do not
     * count when the system matches PendingIntents. FLAG_UPDATE_CURRENT refreshes the extras on an
     * existing match.
     */
    private val pendingPauseIt = PendingIntent.getBroadcast(
        service,
        100,
        pauseIt,
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )
    private val pendingPlayIt = PendingIntent.getBroadcast(
        service,
        101,
        playIt,
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )
    private val actionPause = Notification.Action(
        R.drawable.fin_ic_pause, "Pause",
        pendingPauseIt
    )
    private val actionPlay = Notification.Action(
        R.drawable.fin_ic_play, "Play",
        pendingPlayIt
    )
    /**
     * Turns the button broadcasts into calls on showingPlayer; a broadcast that arrives while no
     * player is showing is ignored.
     */
    private val remoteReceiver = object : BroadcastReceiver() {

        private var subscribed = false

        override fun onReceive(context: Context?, intent: Intent?) {
            if (context == null) return
            showingPlayer?.let {
                if (intent == null) {
                    return
                }
                when (intent.action) {
                    remoteAction -> {
                        Log.v(
                            TAG,
                            "onReceive CODE=" + intent.getIntExtra(KEY_CODE, 0)
                        )
                        // A missing extra reads as 0, which matches neither code and is ignored.
                        when (intent.getIntExtra(
                            KEY_CODE,
                            0
                        )) {
                            CODE_PAUSE -> {
                                it.pause()
                            }
                            CODE_PLAY -> {
                                // State 6 goes through restart rather than start; every other
                                // state calls start.
                                if (it.state == 6) {
                                    it.restart()
                                } else {
                                    it.start()
                                }

                            }
                        }
                    }
                }
            }
        }

        // The subscribed flag keeps registration single and stops unregisterReceiver from running
        // on an unregistered receiver, which would throw IllegalArgumentException.
        fun subscribeRemoteControl() {
            if (subscribed) {
                return
            }
            // Registered with the service's broadcastPermission, so only senders holding that
            // permission reach this receiver.
            service.registerReceiverCompat(
                this,
                IntentFilter(remoteAction),
                service.broadcastPermission(),
                null
            )
            subscribed = true
        }

        fun unsubscribeRemoteControl() {
            if (!subscribed) {
                return
            }
            service.unregisterReceiver(this)
            subscribed = false
        }
    }

    /**
     * The RemoteViews of the current notification. showNotify, and updateNotify for the states that
     * set the button, replace it with a fresh one before setting its title, cover and button.
     */
    private var remoteControlView =
        RemoteViews(service.packageName, R.layout.fin_applet_video_notification)
    private var notifyTitle: String = ""
    private var notifyCover: Bitmap? = null

    /**
     * Each call adds one. Starting from 0, 15 calls with no ageDecrease in between bring age to
     * 15, which releases every player, empties the list and removes the manager from the binder.
     * The loop runs over a copy, so changes to the list during release do not disturb it.
     */
    fun ageIncrease() {
        age++
        if (age >= 15) {
            players.toList().forEach {
                it.release()
            }
            players.clear()
            binder.releaseAppPlayerManager(appId)
        }
    }

    fun ageDecrease() {
        age--
    }

    /**
     * Repeated calls with the same ids return the same instance; only a new pair appends a
     * MediaPlayerProxy.
     */
    fun getIPlayer(pageId: Int, playerId: String): IPlayer {
        var player = players.find { it.pageId == pageId && it.playerId == playerId }
        if (player == null) {
            player = MediaPlayerProxy(pageId, playerId, this)
            players.add(player)
        }
        return player
    }

    /**
     * When the last player goes, the manager removes itself from the binder, and a later getPlayer
     * for the app creates a new one.
     */
    fun removeIPlayer(player: IPlayer) {
        players.remove(player)
        if (players.isEmpty()) {
            binder.releaseAppPlayerManager(appId)
        }
    }

    /**
     * From Android Q the media-playback foreground service type is passed; older versions use the
     * two-argument call.
     */
    private fun startForeground(id: Int, notification: Notification) {
        foregroundAppId = appId
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            service.startForeground(
                id,
                notification,
                ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
            )
        } else {
            service.startForeground(id, notification)
        }
    }

    // 播放器的通知栏
    fun showNotify(player: MediaPlayerProxy, title: String?, cover: Bitmap?) {
        // Replaces any earlier showing player. A null title becomes a fixed placeholder, and a
        // null cover becomes the app icon decoded from resources.
        showingPlayer = player
        val packageInfo =
            service.packageManager.getApplicationInfo(service.packageName, 0)
        val smallIcon = packageInfo.icon
        val _title = title ?: "No title"
        val _cover = cover ?: BitmapFactory.decodeResource(service.resources, smallIcon)
        val builder = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                // From Android O the channel is created on every call; creating a channel that
                // already exists does not add another.
                val channel = NotificationChannel(
                    notificationChannelId,
                    notificationChannelName,
                    NotificationManager.IMPORTANCE_DEFAULT
                )
                channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
                val notificationManager =
                    service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.createNotificationChannel(channel)
                Notification.Builder(service, notificationChannelId)
            }
            else -> {
                Notification.Builder(service)
            }
        }
        builder.setSmallIcon(smallIcon)
        notifyTitle = _title
        notifyCover = _cover
        remoteControlView =
            RemoteViews(service.packageName, R.layout.fin_applet_video_notification)
        remoteControlView.setTextViewText(R.id.fin_applet_video_title, _title)
        remoteControlView.setImageViewBitmap(R.id.fin_applet_video_cover, _cover)
        updateRemoteControlView(player)
        // From Android N the layout is wrapped in the decorated style through
        // setCustomContentView; earlier versions use setContent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            builder.setStyle(Notification.DecoratedCustomViewStyle())
            builder.setCustomContentView(remoteControlView)
        } else {
            builder.setContent(remoteControlView)
        }
        // Kept so updateNotify can rebuild the notification from the same builder.
        notifyBuilder = builder
        val notification = builder.build()
        // The id is appId.hashCode(), so each app has one notification slot and updateNotify
        // replaces it instead of adding another.
        startForeground(appId.hashCode(), notification)
        remoteReceiver.subscribeRemoteControl()
    }

    /**
     * States outside both branches leave the icon and click target as they were last set.
     */
    private fun updateRemoteControlView(player: MediaPlayerProxy) {
        when (player.state) {
            // Player states that show the play button
            3, 5, 6, 7 -> {
                remoteControlView.setImageViewResource(
                    R.id.fin_applet_video_action_btn,
                    R.drawable.fin_ic_play
                )
                remoteControlView.setOnClickPendingIntent(
                    R.id.fin_applet_video_action_btn,
                    pendingPlayIt
                )
            }
            // Player state that shows the pause button
            4 -> {
                remoteControlView.setImageViewResource(
                    R.id.fin_applet_video_action_btn,
                    R.drawable.fin_ic_pause
                )
                remoteControlView.setOnClickPendingIntent(
                    R.id.fin_applet_video_action_btn,
                    pendingPauseIt
                )
            }
        }
    }

    /**
     * Takes effect only after showNotify has set showingPlayer to this player and stored
     * notifyBuilder.
     */
    fun updateNotify(player: MediaPlayerProxy) {
        if (player != showingPlayer) {
            return
        }
        val builder = notifyBuilder ?: return
        if (player.state in 3..7) {
            remoteControlView =
                RemoteViews(service.packageName, R.layout.fin_applet_video_notification)
            remoteControlView.setTextViewText(R.id.fin_applet_video_title, notifyTitle)
            remoteControlView.setImageViewBitmap(R.id.fin_applet_video_cover, notifyCover)
        }
        updateRemoteControlView(player)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            builder.setCustomContentView(remoteControlView)
            builder.setStyle(Notification.DecoratedCustomViewStyle())
        } else {
            builder.setContent(remoteControlView)
        }
        val notification = builder.build()
        startForeground(appId.hashCode(), notification)
    }

    /**
     * stopForeground(true) also removes the notification; once another app's notification holds
     * the foreground, only this app's own notification is cancelled and the foreground stays.
     * Dropping the receiver, builder and showingPlayer makes later updates and broadcasts no-ops
     * until the next showNotify.
     */
    fun hideNotify(player: MediaPlayerProxy) {
        if (player != showingPlayer) {
            return
        }
        val inForeground = foregroundAppId == appId
        if (inForeground) {
            service.stopForeground(true)
        } else {
            (service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(appId.hashCode())
        }
        remoteReceiver.unsubscribeRemoteControl()
        notifyBuilder = null
        showingPlayer = null
        if (inForeground) {
            destroyNormalForeground()
        }
    }

    fun startNormalForeground() {
        service.startNormalForeground()
    }

    fun destroyNormalForeground() {
        service.destroyNormalForeground()
    }

    /**
     * Returns false when no player is showing.
     */
    fun isPlayerShowing(player: IPlayer): Boolean {
        return showingPlayer?.let {
            it == player
        } ?: false
    }

}
