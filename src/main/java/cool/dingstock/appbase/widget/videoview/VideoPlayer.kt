/*
 * A video player view built on the library's standard player, with its own layout, fullscreen icon
 * and play/pause images. When fullscreen starts, the library creates a separate fullscreen player.
 * This class then gives that player its lock listener, lock setting and any custom progress
 * drawables and colors, so both players look and act alike.
 */
package cool.dingstock.appbase.widget.videoview

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView

import cool.dingstock.appbase.R

class VideoPlayer :StandardGSYVideoPlayer{
    constructor(context: Context?, fullFlag: Boolean?) : super(context, fullFlag)

    /**
     * Needs an ImageView with id fullscreen in the layout from getLayoutId. The lookup runs during
     * init, so the view must exist by then.
     */
    fun updateFullscreenIcon() {
        findViewById<ImageView>(R.id.fullscreen).setImageResource(R.drawable.icon_video_exchange)
    }
    override fun init(context: Context) {
        super.init(context)
        updateFullscreenIcon()
        // Passes false to the library's touch-widget flag. This turns off its touch-gesture
        // handling in the normal, non-fullscreen view.
        this.setIsTouchWiget(false);
    }

    // Copies this player's custom progress drawables and colors onto the fullscreen player
    fun initFullUI(standardGSYVideoPlayer: StandardGSYVideoPlayer) {
        updateFullscreenIcon()
        mBottomProgressDrawable?.let {
            standardGSYVideoPlayer.setBottomProgressBarDrawable(it)
        }
        // The show-progress bar is only set when both the bar drawable and the thumb drawable
        // exist. If either is null, the fullscreen player keeps its defaults.
        mBottomShowProgressDrawable?.let {showDrawable ->
            mBottomShowProgressThumbDrawable?.let {
                standardGSYVideoPlayer.setBottomShowProgressBarDrawable(showDrawable,
                    it)
            }
        }
        mVolumeProgressDrawable?.let {
            standardGSYVideoPlayer.setDialogVolumeProgressBar(it);
        }
        mDialogProgressBarDrawable?.let {
            standardGSYVideoPlayer.setDialogProgressBar(it)
        }
        // Colors are copied only when both are non-negative. If, for example, the highlight color
        // is -1, neither color is passed on.
        if (mDialogProgressHighLightColor >= 0 && mDialogProgressNormalColor >= 0) {
            standardGSYVideoPlayer.setDialogProgressColor(mDialogProgressHighLightColor,
                mDialogProgressNormalColor);
        }
    }

     override fun startWindowFullscreen(context: Context, actionBar: Boolean, statusBar: Boolean): GSYBaseVideoPlayer {
        var videoPlayer =  super.startWindowFullscreen(context, actionBar, statusBar)
        videoPlayer?.let {
            // Assumes the fullscreen player the library builds is a StandardGSYVideoPlayer. It is
            // cast before the listener, lock flag and UI are copied onto it.
            val standardVideoPlayer:StandardGSYVideoPlayer = videoPlayer as StandardGSYVideoPlayer
            standardVideoPlayer.setLockClickListener(mLockClickListener);
            standardVideoPlayer.setNeedLockFull(isNeedLockFull());
            initFullUI(standardVideoPlayer);
        }
        return videoPlayer!!;
    }

    override fun updateStartImage() {
        mStartButton?.let {
            if (mStartButton is ImageView) {
                val imagePlay = mStartButton as ImageView
                // The pause image shows only while playing. The error state and every other state
                // show the play image.
                when (mCurrentState) {
                    GSYVideoView.CURRENT_STATE_PLAYING -> {

                        imagePlay.setImageResource(R.drawable.ding_video_click_pause_selector)
                    }
                    GSYVideoView.CURRENT_STATE_ERROR -> {
                        imagePlay.setImageResource(R.drawable.ding_video_click_play_selector)
                    }
                    else ->{
                        imagePlay.setImageResource(R.drawable.ding_video_click_play_selector)
                    }
                }
            }
        }
    }
    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)



    /**
     * This layout replaces the library's default layout and must hold the fullscreen ImageView.
     */
    override fun getLayoutId(): Int {
        return R.layout.view_ding_video_player
    }


}
