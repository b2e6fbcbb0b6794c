/*
 * The post video player: GSYVideoPlayer's standard player over the app's video_layout_dc layout
 * (controls, cover, duration and the post's like/comment/share bar). setUpVideo gives it a url, a
 * cover picture and the duration text; the list's auto-play starts and stops it through
 * playIfIdle and stopIfPlaying.
 */
package cool.dingstock.post.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import cool.dingstock.appbase.ext.loadWithPlaceholder
import cool.dingstock.post.R
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

class DcVideoPlayer : StandardGSYVideoPlayer {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun getLayoutId(): Int = R.layout.video_layout_dc

    /** The post's video: its url, the cover shown before playing and the duration text. */
    fun setUpVideo(url: String?, coverUrl: String?, duration: String? = null) {
        setUp(url ?: "", true, "")
        val cover = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
        if (!coverUrl.isNullOrEmpty()) cover.loadWithPlaceholder(coverUrl)
        setThumbImageView(cover)
        findViewById<TextView?>(R.id.video_duration)?.text = duration ?: ""
    }

    fun hasVideo(): Boolean = !mUrl.isNullOrEmpty()

    fun isPlaying(): Boolean = currentState == CURRENT_STATE_PLAYING

    /** Starts playing unless it already plays or is paused by the user. */
    fun playIfIdle() {
        if (currentState == CURRENT_STATE_NORMAL || currentState == CURRENT_STATE_AUTO_COMPLETE) {
            startPlayLogic()
        }
    }

    /** Stops and releases playback when this player is the one playing. */
    fun stopIfPlaying() {
        if (GSYVideoManager.instance().listener() === this) {
            GSYVideoManager.releaseAllVideos()
        }
    }
}
