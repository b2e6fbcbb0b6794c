/*
 * Full-screen video player screen, opened by router URI. initViewAndEvent reads the video
 * parameters from the URI query, sets up the player controls, and starts playback from a network
 * URL or a local path. If there is no local path, it asks VideoViewModel for the dynamic's detail
 * instead, and the observed LiveData then calls playVideo with the returned address.
 * orientationUtils is shared by the fullscreen click, back handling and onDestroy. Pause and
 * resume are forwarded to the player.
 */
package cool.dingstock.find.ui.video

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.sankuai.waimai.router.annotation.RouterUri
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import cool.dingstock.appbase.R
import cool.dingstock.appbase.databinding.CommonActivityVideoViewBinding
import cool.dingstock.appbase.mvvm.activity.viewbinding.VMBindingActivity
import cool.dingstock.lib_base.util.Base62Util
import cool.dingstock.lib_base.util.SizeUtils

@RouterUri(path = ["/common/videoView"], host = "app.example", scheme = "https")
class DCVideoViewActivity :
    VMBindingActivity<VideoViewModel, CommonActivityVideoViewBinding>() {

    /**
     * Created in initVideo and null before it runs. It is used by the fullscreen click and
     * onBackPressed, and its listener is released in onDestroy.
     */
    private var orientationUtils: OrientationUtils? = null
    private var circleDynamicId: String? = null
    /**
     * Assigned only in initTitleView. playVideo reads it, so initVideo must run before any
     * playVideo call or access throws.
     */
    private lateinit var tvVideoTitle: TextView
    private var videoTitle: String? = null
    private var coverUrl: String? = null
    private var videoUrl: String? = null
    private var localVideoPath: String? = null

    /**
     * 全屏或窗口创建request
     */
    fun onFullscreenClick(view: View) {
        //直接横屏
        orientationUtils?.resolveByClick()

        // Force use exchange fullscreen icon.
        val btnFullScreen = viewBinding.player.fullscreenButton
        btnFullScreen.setImageResource(R.drawable.icon_video_exchange)
        btnFullScreen.visibility = View.VISIBLE
    }

    /**
     * 返回键处理
     */
    fun onBackClick(view: View) {
        onBackPressed()
    }

    private fun initTitleView() {
        val titleView = viewBinding.player.titleTextView
        titleView.visibility = View.VISIBLE
        titleView.text = videoTitle
        titleView.textSize = 16f
        titleView.maxLines = 1
        titleView.ellipsize = TextUtils.TruncateAt.END
        tvVideoTitle = titleView
    }

    /**
     * May run several times for one screen: for the network url, then the local path or the
     * fetched playUrl. Each call runs setUp and startPlayLogic again, so the last call decides
     * what plays.
     */
    private fun playVideo(videoUrl: String?) {
        tvVideoTitle.text = videoTitle

        viewBinding.player.setUp(videoUrl, true, videoTitle)
        // Enable show controls.
        viewBinding.player.titleTextView.visibility = View.VISIBLE
        viewBinding.player.backButton.visibility = View.VISIBLE
        // Force use exchange fullscreen icon.
        val btnFullScreen = viewBinding.player.fullscreenButton
        btnFullScreen.setImageResource(R.drawable.icon_video_exchange)
        btnFullScreen.visibility = View.VISIBLE
        // Start to play now.
        viewBinding.player.startPlayLogic()
    }

    private fun initVideo() {
        // Setup video description.
        if (!Base62Util.isEmpty(coverUrl)) {
            // The cover is added only when coverUrl is non-empty; otherwise the player keeps its
            // default thumbnail.
            val coverView = ImageView(this)
            coverView.scaleType = ImageView.ScaleType.CENTER_CROP
            // Glide loads a web address as well as a local path or URI.
            Glide.with(this).load(coverUrl).into(coverView)
            viewBinding.player.setThumbImageView(coverView)
        }
        initTitleView()

        // Init orientation utils.
        orientationUtils = OrientationUtils(this, viewBinding.player)

        // Global fullscreen button click event.
        viewBinding.player.fullscreenButton.setOnClickListener { onFullscreenClick(it) }

        // Disable the touch gestures.
        viewBinding.player.setIsTouchWiget(false)

        // Back button click event. The icon need to be changed to custom icon.
        val backButton = viewBinding.player.backButton
        backButton.visibility = View.VISIBLE
        backButton.setImageResource(R.drawable.icon_video_close)
        // The cast needs the back button's parent to use LinearLayout params. The 48dp square and
        // the 8dp left margin are converted to pixels for the device density.
        val layoutParams = backButton.layoutParams as LinearLayout.LayoutParams
        layoutParams.height = SizeUtils.dpToPx(48f)
        layoutParams.width = SizeUtils.dpToPx(48f)
        layoutParams.leftMargin = SizeUtils.dpToPx(8f)
        backButton.layoutParams = layoutParams
        backButton.setOnClickListener { onBackClick(it) }
    }

    override fun initViewAndEvent(savedInstanceState: Bundle?) {
        // Get video info from params.
        getUri()?.let { uri ->
            videoUrl = uri.getQueryParameter("url")
            circleDynamicId = uri.getQueryParameter("circle_dynamic_id")
            videoTitle = uri.getQueryParameter("circle_video_title")
            coverUrl = uri.getQueryParameter("circle_video_cover")
            localVideoPath = uri.getQueryParameter("local_video_path")
        }

        // Construct default UI.
        this.initVideo()
        // Observe video info.
        this.observeVideoInfo()

        // If network url is not empty, try to play it.
        if (!Base62Util.isEmpty(videoUrl)) {
            playVideo(videoUrl)
        }

        // Example: with url and circle_dynamic_id set and no local_video_path, the url starts at
        // once, then the detail request runs and its playUrl replaces it when it arrives.
        if (TextUtils.isEmpty(localVideoPath)) {
            // preview video
            if (!Base62Util.isEmpty(circleDynamicId)) {
                circleDynamicId?.let {
                    getViewModel().loadVideoDetail(it)
                }
            }
        } else {
            // Just continue play local video.
            playVideo(localVideoPath)
        }
    }

    override fun initListeners() {
    }

    override fun onBackPressed() {
        // When orientationUtils reports screenType 0, back acts as a fullscreen-button click
        // instead of leaving. Otherwise the player callbacks are cleared before the activity
        // finishes.
        if (orientationUtils != null && orientationUtils?.screenType == 0) {
            viewBinding.player.fullscreenButton.performClick()
        } else {
            viewBinding.player.setVideoAllCallBack(null)
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases every player held by GSYVideoManager, not only this screen's, and then the
        // orientation listener.
        GSYVideoManager.releaseAllVideos()

        if (orientationUtils != null) {
            orientationUtils?.releaseListener()
        }
    }

    override fun onPause() {
        super.onPause()
        // Playback follows the activity's visibility: it pauses here and continues in onResume.
        viewBinding.player.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        viewBinding.player.onVideoResume()
    }

    /**
     * 监听视频详情并播放其地址
     */
    private fun observeVideoInfo() {
        val liveData = getViewModel().getVideoDetail()
        // Observed with the activity as lifecycle owner. A null detail or a null playUrl is
        // ignored, so the current video keeps playing.
        liveData.observe(this) { videoDetail ->
            // If network successfully, try to get preview video playback address.
            videoDetail?.let { bean ->
                bean.video?.url?.let { playUrl ->
                    playVideo(playUrl)
                }
            }
        }
    }

    override fun moduleTag(): String {
        // Module tag returned to the base activity.
        return "COMMON"
    }
}
