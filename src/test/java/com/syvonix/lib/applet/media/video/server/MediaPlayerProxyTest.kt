/*
 * Both tests create PlayerService through Robolectric and take players from a PlayerBinder by app
 * id, number and type. ShadowMediaPlayer is given a failure for one path and media info for
 * another, so setDataSource fails or succeeds without real files. The second test starts
 * background playback for two apps and reads their notifications, keyed by the hashCode of each
 * app id, from the shadow NotificationManager.
 */
package com.syvonix.lib.applet.media.video.server

import android.app.NotificationManager
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.IOException

/** A player of the player service, driven as the page side drives it. */
@RunWith(RobolectricTestRunner::class)
class MediaPlayerProxyTest {

    @Test
    fun aNewSourceAfterAFailedOneSetsThePlayerUpAgain() {
        val service = Robolectric.buildService(PlayerService::class.java).create().get()
        val player = PlayerBinder(service).getPlayer("app", 1, "video")
        val missing = "/sdcard/missing.mp4"
        val present = "/sdcard/present.mp4"
        ShadowMediaPlayer.addException(DataSource.toDataSource(service, Uri.parse(missing)), IOException("no such file"))
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(service, Uri.parse(present)), ShadowMediaPlayer.MediaInfo())

        player.setDataSource(missing)
        // The test expects state 8 after the failing source and state 1 after the good one, so a
        // failed source does not block a new one.
        assertEquals(8, player.state)
        player.setDataSource(present)
        assertEquals(1, player.state)
    }

    @Test
    fun oneAppLeavingBackgroundPlaybackKeepsAnotherAppsNotification() {
        val service = Robolectric.buildService(PlayerService::class.java).create().get()
        val binder = PlayerBinder(service)
        val first = binder.getPlayer("app", 1, "video")
        first.startBackgroundPlayback()
        binder.getPlayer("other-app", 1, "video").startBackgroundPlayback()

        // Only the first app stops, so only the notification under its id should be gone.
        first.stopBackgroundPlayback(null)
        val notifications = shadowOf(service.getSystemService(NotificationManager::class.java))
        assertNotNull(notifications.getNotification("other-app".hashCode()))
        assertNull(notifications.getNotification("app".hashCode()))
    }
}
