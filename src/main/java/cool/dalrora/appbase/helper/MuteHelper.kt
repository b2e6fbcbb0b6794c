/*
 * Watches system audio broadcasts and tells one listener whether the music stream is muted.
 * startListening stores the listener and registers an inner receiver for the mute-change and
 * volume-change actions. The receiver reads AudioManager state and calls back through the shared
 * listener field. stopListening unregisters the receiver and clears both fields, so calls should
 * go start then stop on the same Context.
 */
package cool.dalrora.appbase.helper

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager

class MuteHelper(private val context: Context) {
    private var receiver: MuteReceiver? = null
    private var listener: MuteListener? = null

    /**
     * Callback that gets true when media is muted or its volume is zero.
     */
    interface MuteListener {
        /**
         * 媒体音量变化监听/静音状态监听
         */
        fun onMuteChanged(isMuted: Boolean)
    }

    fun startListening(listener: MuteListener) {
        this.listener = listener
        this.receiver = MuteReceiver()
        // One receiver instance serves both actions, so the single unregister in stopListening
        // covers both registrations.
        context.registerReceiver(this.receiver, IntentFilter(STREAM_MUTE_ACTION))
        context.registerReceiver(this.receiver, IntentFilter(VOLUME_CHANGED_ACTION))
    }

    fun stopListening() {
        // If listening never started, receiver is null and nothing is unregistered, but the
        // listener is still cleared.
        receiver?.let {
            context.unregisterReceiver(it)
            receiver = null
        }
       listener = null
    }


    inner class MuteReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val audioManager = context?.applicationContext?.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
            // Broadcasts without an action are ignored.
            val action = intent?.action ?: return
            when (action) {
                STREAM_MUTE_ACTION -> {
                    val isMuted = audioManager?.isStreamMute(AudioManager.STREAM_MUSIC)
                    // Mute state is reported only when an AudioManager was obtained.
                    if (null != isMuted) {
                        listener?.onMuteChanged(isMuted)
                    }
                }
                VOLUME_CHANGED_ACTION -> {
                    // Changes to other streams are skipped; a missing extra gives -1, which never
                    // equals STREAM_MUSIC.
                    val type = intent.getIntExtra(EXTRA_VOLUME_STREAM, -1)
                    if (type == AudioManager.STREAM_MUSIC) {
                        // Without an AudioManager the volume falls back to -1, so the listener is
                        // told muted; volume 0 also gives true, and 3 gives false.
                        val volume = audioManager?.getStreamVolume(AudioManager.STREAM_MUSIC) ?: -1
                        listener?.onMuteChanged(volume <= 0)
                    }
                }
            }
        }
    }

    companion object {
        const val STREAM_MUTE_ACTION = "android.media.STREAM_MUTE_CHANGED_ACTION"
        const val VOLUME_CHANGED_ACTION = "android.media.VOLUME_CHANGED_ACTION"
        const val EXTRA_VOLUME_STREAM = "android.media.EXTRA_VOLUME_STREAM_TYPE"
    }
}
