/*
 * Shows an animated floating cup over the current activity until the entity's disappearAt time,
 * then removes it. onStartCommand reads the entity from the intent, waits 500 ms, and only if the
 * end time is still ahead starts a countdown and installs the floating view. A worker thread then
 * finds the local icon file and messages the main-thread handler, which sizes, loads and plays the
 * animation and wires its clicks. The countdown, handler and listener all share pagView,
 * closeView, cachedIconPath and iconEntity.
 */
package cool.dingstock.appbase.service

import helper.FloatingHelper2
import android.annotation.SuppressLint
import android.app.Service
import android.content.Intent
import android.os.CountDownTimer
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.view.ViewGroup
import android.widget.ImageView
import com.sankuai.waimai.router.annotation.RouterUri
import cool.dingstock.appbase.R
import cool.dingstock.appbase.entity.bean.home.FloatIconEntity
import cool.dingstock.appbase.ext.dpToPx
import cool.dingstock.appbase.ext.setGoneIf
import cool.dingstock.appbase.helper.FloatCupHelper
import cool.dingstock.appbase.mvp.ActivityStack
import cool.dingstock.appbase.util.setOnShakeProofClickListener
import cool.dingstock.lib_base.util.BitmapFileUtils
import cool.dingstock.lib_base.util.SizeUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.libpag.PAGFile
import org.libpag.PAGView
import floatingmanager.FloatingManager

@RouterUri(host = "app.dalrora.net", path = ["lab/floatCupServer"], scheme = "https")
class TimeCupService : Service() {

    /**
     * Holds at most one running countdown, because startCountdown cancels any earlier one first.
     */
    private var countDownTimer: CountDownTimer? = null
    var pagView: PAGView? = null
    var closeView: ImageView? = null
    /**
     * Written on the loader thread, then read by the handler on the main thread after the message
     * is sent.
     */
    var cachedIconPath: String? = null
    /**
     * Replaced on every start command, with an empty entity when the intent carries none.
     */
    private var iconEntity: FloatIconEntity = FloatIconEntity()
    val layoutRes = R.layout.float_cup_layout

    /**
     * Ticks every second but acts only on finish, cancelling the floating view when the remaining
     * time runs out.
     */
    class CountdownTimer(millis: Long) : CountDownTimer(millis, 1000L) {
        override fun onTick(millisUntilFinished: Long) {
        }

        override fun onFinish() {
            FloatingManager.control().cancel()
        }
    }

    @SuppressLint("HandlerLeak")
    var handler: Handler = object : Handler(Looper.getMainLooper()) {
        // Any message triggers the full setup, and pagView must already be found by showFloatCup
        // for it to have effect.
        override fun handleMessage(msg: Message) {
            // 按配置重新设置宽高
            val params: ViewGroup.LayoutParams? = pagView?.layoutParams
            params?.height = iconEntity.height.dpToPx().toInt()
            params?.width = iconEntity.width.dpToPx().toInt()
            pagView?.layoutParams = params

            val path = cachedIconPath
            val file = PAGFile.Load(path)
            pagView?.setRepeatCount(1)
            pagView?.addListener(LoopingAnimationListener(this@TimeCupService))
            pagView?.composition = file
            pagView?.play()

            closeView?.setGoneIf(false)
            // Tapping the animation opens the link, or an empty link when none is set, and hides
            // the float rather than cancelling it.
            pagView?.setOnShakeProofClickListener {
                FloatCupHelper.openLink(iconEntity.linkUrl ?: "")
                FloatingManager.control().hide()
            }
            // Closing records the cup as shown and cancels the float outright.
            closeView?.setOnShakeProofClickListener {
                FloatCupHelper.markFloatCupShown()
                FloatingManager.control().cancel()
            }
            FloatingManager.control().show()
        }
    }

    class LoopingAnimationListener(val service: TimeCupService) : PAGView.PAGViewListener {
        override fun onAnimationStart(pagView: PAGView?) {}

        override fun onAnimationUpdate(pagView: PAGView?) {}

        override fun onAnimationRepeat(pagView: PAGView?) {}

        /**
         * With a repeat count of 1, every run ends here and restarts at 0.5, so after the first
         * full play only the second half loops.
         */
        override fun onAnimationEnd(pagView: PAGView?) {
            // 动画结束时，从一半进度处重新播放
            service.pagView?.setProgress(0.5)
            service.pagView?.play()
        }

        override fun onAnimationCancel(pagView: PAGView?) {}
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        iconEntity = intent?.getParcelableExtra<FloatIconEntity>("floatCupEntity") ?: FloatIconEntity()
        CoroutineScope(Dispatchers.IO).launch {
            delay(500L)
            launch(Dispatchers.Main) {
                val timeNow = System.currentTimeMillis()
                // A missing disappearAt counts as 0, so the check below fails and nothing is
                // shown.
                val timeEnd = iconEntity.disappearAt ?: 0L
                // Example: if disappearAt is 10 000 ms past now, a 10 000 ms countdown starts and
                // the cup appears.
                if (timeNow < timeEnd) {
                    startCountdown(timeEnd - timeNow)
                    showFloatCup()
                }
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }

    private fun startCountdown(timeDuration: Long) {
         countDownTimer?.let {
             it.cancel()
             countDownTimer = null
         }

        countDownTimer = CountdownTimer(timeDuration)
        countDownTimer?.start()
    }

    private fun showFloatCup() {
        val screenHeight = SizeUtils.getScreenHeight()
        val screenWidth = SizeUtils.getScreenWidth()
        // Position is a percentage of the screen, so missing coordinates default to 50, which puts
        // the icon's top-left corner at the centre.
        val positionX = (iconEntity.position?.x ?: 50).toFloat() / 100
        val positionY = (iconEntity.position?.y ?: 50).toFloat() / 100
        val iconHeight = SizeUtils.dpToPx(iconEntity.height * 1.0f)
        val iconWidth = SizeUtils.dpToPx(iconEntity.width * 1.0f)
        var xPos = screenWidth
            .toFloat() * positionX
        var yPos = screenHeight * positionY
        // 若 x 超过屏幕
        if (xPos + iconWidth > screenWidth) {
            xPos -= iconWidth
        }
        // y 限制在 25dp 与 (屏幕高度 - 图标高度 - 55dp) 之间
        if (yPos + iconHeight > (screenHeight - SizeUtils.dpToPx(55.0f))) {
            yPos = (screenHeight - iconHeight).toFloat() - SizeUtils.dpToPx(55.0f)
        } else if (yPos < SizeUtils.dpToPx(25.0f)) {
            yPos = SizeUtils.dpToPx(25.0f).toFloat()
        }

        val activity = ActivityStack.getInstance().currentActivity()
        val floatingHelper = FloatingHelper2.builder()
            .setLayout(R.layout.float_cup_layout)
            .setX(xPos)
            .setY(yPos)
            .build()
        // Installing needs a current activity, and the !! throws when the stack has none.
        floatingHelper.install(activity!!)
        // The views are looked up right after install so the handler and listener can reach them
        // later.
        FloatingManager.control().view?.apply {
            pagView = this.findViewById(R.id.pagView)
            closeView = this.findViewById(R.id.iv)
        }
        FloatingManager.configControl().run {
            setEdgeOffset(0f)
            setEnableEdgeAdsorption(false)
            setEnableTouch(true)
            setEnableClick(true)
            setEnableAnimation(true)
            setEdgeOffset(0f)
            setEnableEdgeRebound(true)
        }
        // 在子线程获取图标文件路径，完成后通知主线程播放
        val thread = Thread { loadIconPath() }
        thread.start()
    }

    private fun loadIconPath() {
        cachedIconPath = BitmapFileUtils.getLocalPath(iconEntity.iconUrl)
        handler.sendEmptyMessage(291)
    }

}
