/*
 * The controls over a video: a centre play button and a bottom bar (play/pause, position,
 * duration). It shows the poster or first frame until playback draws, fades out when toggled and
 * reports each toggle. It follows the player's options (controls, showCenterPlayBtn, objectFit).
 */
package com.syvonix.lib.applet.media.video

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.syvonix.lib.applet.media.video.player.PlayerContext
import com.syvonix.lib.applet.model.PlayerOptions

/**
 * Holds the controls over a video. Children are added in the order poster, centre button, bottom
 * bar, so each later one is drawn over the earlier ones. As a FrameListener it receives the poster
 * or first frame through onFrame.
 */
class ControlBarsView(context: Context) : FrameLayout(context), PlayerContext.FrameListener {

    interface ControlsToggleListener {
        fun onControlsToggle(player: PlayerContext, show: Boolean)
    }

    /**
     * Only one listener is kept; each call to setOnControlBarsToggleListener replaces it.
     */
    private var toggleListener: ControlsToggleListener? = null
    /**
     * Set from outside. While it is null, toggles are not reported, the centre button does nothing
     * and refreshControls leaves the time texts as they are.
     */
    var player: PlayerContext? = null

    /**
     * FIT_CENTER is the same mode that setObjectFitMode falls back to.
     */
    val posterView = ImageView(context).apply { scaleType = ImageView.ScaleType.FIT_CENTER }
    val centerPlayButton = TextView(context).apply {
        text = "\u25B6"
        textSize = 36f
        setTextColor(Color.WHITE)
        gravity = Gravity.CENTER
    }
    val positionText = TextView(context).apply { setTextColor(Color.WHITE) }
    val durationText = TextView(context).apply { setTextColor(Color.WHITE) }
    /**
     * Shows "position / duration" on a translucent black strip, whose alpha byte is 0x66.
     */
    private val bottomBar = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
        setBackgroundColor(0x66000000)
        addView(positionText)
        addView(TextView(context).apply { text = " / "; setTextColor(Color.WHITE) })
        addView(durationText)
    }

    /**
     * Flipped by every toggleControls call. Hiding changes only the bar's alpha, so the bar keeps
     * its place in the layout.
     */
    var isControlsHidden = false
        private set

    /** The bars' alpha, 0 hidden .. 1 shown. */
    val controlBarsAlpha: Float
        get() = bottomBar.alpha

    /**
     * Both flags default to true until updateOptions reads the player options.
     */
    private var showControls = true
    private var showCenterPlayBtn = true

    init {
        addView(posterView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(centerPlayButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(bottomBar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        // A tap anywhere on the frame toggles the bars. Taps on the centre button go to its own
        // click listener instead.
        setOnClickListener { toggleControls() }
        centerPlayButton.setOnClickListener {
            // Pauses when the context reports playing, else asks startByState to start. The
            // button's visibility is not changed here; it changes on the next refreshControls.
            player?.let { p ->
                if (p.isPlaying()) p.pausePlayback() else p.startByState(context)
            }
        }
    }

    fun setOnControlBarsToggleListener(listener: ControlsToggleListener?) {
        toggleListener = listener
    }

    /**
     * Toggles with no animation. Starting from shown, the first call sets hidden, sets alpha to 0
     * and reports show=false. The listener is called only while a player is set.
     */
    fun toggleControls() {
        isControlsHidden = !isControlsHidden
        bottomBar.alpha = if (isControlsHidden) 0f else 1f
        player?.let { toggleListener?.onControlsToggle(it, !isControlsHidden) }
    }

    /** "contain" fits the poster inside, "fill" stretches it, "cover" crops it. */
    fun setObjectFitMode(mode: String?) {
        // A null mode, "contain" or any unknown value gives FIT_CENTER.
        posterView.scaleType = when (mode) {
            "fill" -> ImageView.ScaleType.FIT_XY
            "cover" -> ImageView.ScaleType.CENTER_CROP
            else -> ImageView.ScaleType.FIT_CENTER
        }
    }

    fun updateOptions(options: PlayerOptions) {
        // Compared with != false, so an unset (null) option counts as shown and only an explicit
        // false hides.
        showControls = options.controls != false
        showCenterPlayBtn = options.showCenterPlayBtn != false
        refreshControls()
    }

    /**
     * A bar that is GONE here stays gone whatever the toggle alpha is. The centre button shows
     * only when allowed and not playing, and a null player counts as not playing.
     */
    fun refreshControls() {
        bottomBar.visibility = if (showControls) VISIBLE else GONE
        val playing = player?.isPlaying() == true
        centerPlayButton.visibility = if (showCenterPlayBtn && !playing) VISIBLE else GONE
        player?.let {
            positionText.text = formatTime(it.getCurrentPosition())
            durationText.text = formatTime(it.getDuration())
        }
    }

    /** Shows the poster or first frame until the video draws. */
    override fun onFrame(frame: Bitmap?, from: String) {
        // A null frame clears the poster and hides it.
        posterView.setImageBitmap(frame)
        posterView.visibility = if (frame == null) GONE else VISIBLE
    }

    /** Hides the poster once the video itself shows. */
    fun onPlaybackDrawn() {
        // The refresh after hiding the poster also hides the centre button once the player reports
        // playing.
        posterView.visibility = GONE
        refreshControls()
    }

    /**
     * Drops milliseconds and clamps negatives to 0. For example, 125400 ms gives 125 s, which
     * prints as "02:05". Minutes do not wrap at 60, so 3725000 ms prints as "62:05".
     */
    private fun formatTime(ms: Int): String {
        val total = (ms.coerceAtLeast(0)) / 1000
        return "%02d:%02d".format(total / 60, total % 60)
    }
}
