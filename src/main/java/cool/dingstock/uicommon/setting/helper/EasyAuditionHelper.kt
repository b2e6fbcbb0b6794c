/*
 * Plays one short sound (a push sound preview, the box opening sound) with MediaPlayer; a new
 * play or stop() releases the one before.
 */
package cool.dingstock.uicommon.setting.helper

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri

class EasyAuditionHelper {

    private var player: MediaPlayer? = null

    fun play(context: Context, uri: Uri?) {
        stop()
        if (uri == null) return
        player = try {
            MediaPlayer.create(context, uri)?.apply {
                setOnCompletionListener { stop() }
                start()
            }
        } catch (e: Exception) {
            null
        }
    }

    fun stop() {
        player?.let {
            try {
                it.stop()
            } catch (e: IllegalStateException) {
            }
            it.release()
        }
        player = null
    }
}
