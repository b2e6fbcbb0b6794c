/*
 * Runs a full-screen countdown to a purchase time and opens the route link from the intent when
 * the countdown reaches zero. initViewAndEvent reads the goods, platform and timing extras and
 * computes countdownTarget. startCountdown turns that target into a CountDownTimer that updates
 * the hour, minute and second fields every 10 ms, and finishCountdown then routes out and flags
 * the result hint. The time dialog reports recalibrations through settingDialogRouteListener,
 * which resets the target and restarts the timer. The route time lives in the view model, and the
 * timer is cancelled on pause and rebuilt from the absolute target on resume.
 */
package cool.dingstock.bp.ui.bpRoute

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.view.WindowManager
import com.sankuai.waimai.router.annotation.RouterUri
import app.storage.DcConfigStore as ConfigStore
import cool.dingstock.appbase.ext.format3Decimals
import cool.dingstock.appbase.ext.loadWithPlaceholder
import cool.dingstock.appbase.ext.prependSymbol
import cool.dingstock.appbase.ext.setGoneIf
import cool.dingstock.appbase.mvvm.activity.ECloudUrl
import cool.dingstock.appbase.mvvm.activity.viewbinding.VMBindingActivity
import cool.dingstock.appbase.net.api.bp.BpApi
import cool.dingstock.appbase.util.ClipboardHelper
import cool.dingstock.appbase.util.StatusBarUtils
import cool.dingstock.appbase.util.isDarkMode
import cool.dingstock.appbase.util.setOnShakeProofClickListener
import cool.dingstock.bp.R
import cool.dingstock.bp.databinding.ActivityBpRouteBinding
import cool.dingstock.bp.digger.BpApiHelper
import cool.dalrora.bp.helper.BpTimeCalibrationHelper.Plat
import cool.dingstock.bp.ui.dialog.BpResultAllHintDialog
import cool.dingstock.bp.ui.listener.RouteListener
import cool.dingstock.bp.ui.time.SettingTimeDialog
import cool.dingstock.lib_base.util.Base62Util
import cool.dingstock.lib_base.util.DateUtils
import cool.dingstock.lib_base.util.ToastHelper
import analytics.AnalyticsTracker
import javax.inject.Inject

@RouterUri(scheme = "https", host = "app.dalrora.net", path = ["/home/bp/route"])
class BpRouteActivity : VMBindingActivity<BPRouteVM, ActivityBpRouteBinding>() {
    /**
     * Created on first access, so the hint dialog is only built if it is actually shown.
     */
    private val resultHintDialogLazy = lazy {
        BpResultAllHintDialog()
    }
    /**
     * The dialog's listener reads settingDialogRouteListener at callback time instead of capturing
     * it. Calibrations therefore reach the listener that initListeners assigns, whether the dialog
     * was built before or after that assignment.
     */
    private val settingTimeDialogLazy = lazy {
        SettingTimeDialog().apply {
            updateDialogStyle("确认修改",false)
            routeListener = (object : RouteListener {
                override fun onRouteReady() {
                    settingDialogRouteListener?.onRouteReady()
                }

                override fun onRouteTimeCalibrated(
                    localStartTime: Long,
                    localEndTime: Long,
                    timeOffsetMs: Long,
                    timePlat: Plat,
                ) {
                    settingDialogRouteListener?.onRouteTimeCalibrated(
                        localStartTime,
                        localEndTime,
                        timeOffsetMs,
                        timePlat
                    )
                }
            }
            )

        }
    }
    private val resultHintDialog: BpResultAllHintDialog
        get() = resultHintDialogLazy.value
    private val settingTimeDialog: SettingTimeDialog
        get() = settingTimeDialogLazy.value

    /**
     * Absolute wall-clock time in ms at which the countdown ends. startCountdown measures it
     * against System.currentTimeMillis().
     */
    private var countdownTarget: Long = 0L
    private var countDownTimer: CountDownTimer? = null
    var openAutoSubmit = false
    private var goodsRouteTime = 0L
    var timeDuration = 0L
    /**
     * Together with isNeedShowBpResultDialog, this makes the result hint appear at most once per
     * finished countdown.
     */
    private var resultDialogShown = false
    var isNeedShowBpResultDialog = false
    private var routeUri = ""
    var plat = ""
    var productId = ""
    var shopUrl = ""
    var authUrl = ""
    var settingDialogRouteListener: RouteListener? = null


    @Inject
    lateinit var bpApi: BpApi

    override fun moduleTag(): String {
        return "BP"
    }

    private fun prepareViews() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Keeps the screen lit for the whole countdown. Injection happens before super.onCreate,
        // so bpApi is filled before anything that call triggers.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        BpApiHelper.component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }

    override fun onPause() {
        // Only cancels the timer. onResume recomputes the remaining time from countdownTarget, so
        // the countdown stays aligned with the clock after a pause.
        countDownTimer?.cancel()
        Log.e("countDown", "暂停")
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The timer restarts before the early return, so it runs on every resume even after the
        // hint has been handled.
        startCountdown()
        if (resultDialogShown) {
            return
        }
        // After the countdown has routed out, show the result hint once
        if (isNeedShowBpResultDialog) {
            isNeedShowBpResultDialog = false
            resultDialogShown = true
            // A stored true for bpResultHintTag suppresses the hint, but both flags are still
            // consumed, so the hint is not retried on later resumes.
            val hasClick = ConfigStore.getInstance().getBoolean("bpResultHintTag")
            if (!hasClick) {
                resultHintDialog.show(supportFragmentManager, "resultHitDialog")
            }
        }

    }

    override fun changeStatusBar() {
        StatusBarUtils.setTranslucentStatus(this)
    }

    override fun initListeners() {
        viewBinding.presaleLookDesc.setOnShakeProofClickListener {
            AnalyticsTracker.track("BpSecKill_Advancesale")
            viewModel.getCloudUrl(ECloudUrl.BpInstruction)

        }
        viewBinding.modifyRouterTime.setOnShakeProofClickListener {
            AnalyticsTracker.track("BpSecKill_CountDown_Modify")
            // Seeds the dialog with the current route time, which may already be a calibrated
            // value.
            settingTimeDialog.setStartTime(viewModel.getRouteTime())
            settingTimeDialog.show(supportFragmentManager, "settingTimeDialog")
        }
        settingDialogRouteListener = object : RouteListener {
            override fun onRouteReady() {
            }

            override fun onRouteTimeCalibrated(
                localStartTime: Long,
                localEndTime: Long,
                timeOffsetMs: Long,
                timePlat: Plat,
            ) {
                dismissSettingDialog()
                settingTimeDialog.lastTimePlat = timePlat
                viewModel.setRouteTime(localStartTime)
                // Example: localStartTime 1,000,000, localEndTime 200 and timeOffsetMs -50 give a
                // target of 999,750.
                countdownTarget=localStartTime-localEndTime+timeOffsetMs
                // A negative offset gets the 提前 prefix with its absolute value, a positive one
                // gets 延后, and zero shows as plain 0. For example, -250 displays 提前250毫秒.
                val showTiming = if (timeOffsetMs < 0) {
                    "提前${Math.abs(timeOffsetMs)}"
                } else if (timeOffsetMs > 0) {
                    "延后$timeOffsetMs"
                } else {
                    timeOffsetMs.toString()
                }
                viewBinding.timeParameterTv.text = "$showTiming" + "毫秒"
                updateDateText()
                startCountdown()
            }

        }
    }

    private fun startCountdown() {
        // Any running timer is dropped before a new one is built, so repeated calls from onResume
        // and from recalibration never leave two timers running.
        countDownTimer?.cancel()
        countDownTimer = null
        timeDuration = countdownTarget - System.currentTimeMillis()
        // A target that has already passed, or a zero target because no route time was given,
        // leaves the display at zero and returns without calling finishCountdown. No routing
        // happens on this path.
        if (timeDuration <= 0L) {
            viewBinding.tvValueHour.text = "0"
            viewBinding.tvValueMinute.text = "0"
            viewBinding.tvValueSecond.text = "0.000"
            return
        }
        updateCountdownText(timeDuration)

        // Ticks every 10 ms so the seconds field can move through its three decimals.
        countDownTimer = object : CountDownTimer(timeDuration, 10) {
            override fun onFinish() {
                timeDuration = 0
                updateCountdownText(timeDuration)
                // Countdown-triggered routing happens only here, when the timer runs to its end.
                finishCountdown()
                viewBinding.popIv.setGoneIf(true)
                viewBinding.popIv.cancelAnimation()
            }

            override fun onTick(millisUntilFinished: Long) {
                updateCountdownText(millisUntilFinished)
                // The pop animation starts once the remaining time drops under 5,000 ms. The
                // visibility check keeps later ticks from restarting it.
                if (millisUntilFinished < 20000) {
                    if (millisUntilFinished < 5000) {
                        if (viewBinding.popIv.visibility != View.VISIBLE) {
                            viewBinding.popIv.setGoneIf(false)
                            viewBinding.popIv.playAnimation()
                        }
                    }
                }
            }

        }.also { it.start() }
    }

    private fun finishCountdown() {
        // Also sets the flag that onResume reads when the activity returns to the foreground, so
        // the result hint can show then.
        if (routeUri.isNotEmpty()) {
            routeTo(routeUri)
        }
        dismissSettingDialog()
        resultDialogShown = false
        isNeedShowBpResultDialog = true
    }

    override fun initViewAndEvent(savedInstanceState: Bundle?) {
        // The animation loops until onFinish hides and cancels it.
        viewBinding.popIv.setRepeatCount(Integer.MAX_VALUE)
        viewBinding.popIv.imageAssetsFolder = "bp_pop_ani_images/"
        viewBinding.popIv.setAnimation("bp_pop_ani.json")
        if (isDarkMode()) {
            viewBinding.rtLayout.setBackgroundResource(R.drawable.bp_router_black_bg)
        } else {
            viewBinding.rtLayout.setBackgroundResource(R.drawable.bp_router_bg)
        }
        prepareViews()

        viewBinding.tvTestRoute.setOnClickListener {
            ClipboardHelper.prepareJump(this)
            routeAndDismiss()
        }
        // The route time is filled from the intent only while the view model still holds zero, so
        // a value set through calibration is not overwritten.
        if (viewModel.getRouteTime() == 0L) {
            viewModel.setRouteTime(intent.getLongExtra("route_time", 0L))
        }
        goodsRouteTime = intent.getLongExtra("goods_route_time", 0L)
        val platOffsetTime = intent.getLongExtra("platOffsetTime", 0L)
        openAutoSubmit = intent.getBooleanExtra("auto_submit", false)

        routeUri = intent.getStringExtra("route_uri") ?: ""
        val isPresale = intent.getBooleanExtra("bp+presale", false)
        val goodsImageUrl = intent.getStringExtra("goodsImageUrl")
        val goodsTitle = intent.getStringExtra("goodsTitle")
        val goodsImagePrice = intent.getStringExtra("goodsImagePrice")
        val goodsSelectCount = intent.getStringExtra("goodsSelectCount")
        val offsetTime = intent.getLongExtra("offsetTime", 0L)
        val needTbAuth: Boolean = intent.getBooleanExtra("needTbAuth", false)
        val isTbAuth = intent.getBooleanExtra("isTbAuth", false)
        val platTimeType = intent.getSerializableExtra("plat_time_type")
        // Null when the extra is missing or is not a Plat. It is passed on to the time dialog as
        // is.
        val plat = (platTimeType as? Plat)
        authUrl = intent.getStringExtra("tbAutbUrl") ?: ""
        shopUrl = intent.getStringExtra("bpShopUrl") ?: ""
        viewModel.setNeedTbAuth(needTbAuth)
        viewModel.setTbAuth(isTbAuth)
        this.plat = intent.getStringExtra("plat") ?: ""
        productId = intent.getStringExtra("goodsId") ?: ""
        // Example: route time T, platOffsetTime 150 and offsetTime -200 give T - 350, so the
        // countdown ends 350 ms before T.
        countdownTarget = viewModel.getRouteTime() - platOffsetTime + offsetTime
        viewBinding.goodsIv.loadWithPlaceholder(goodsImageUrl)
        viewBinding.goodsNameTv.text = goodsTitle
        viewBinding.priceTv.text = goodsImagePrice?.prependSymbol("¥")
        viewBinding.countTv.text = "x$goodsSelectCount"
        viewBinding.presaleLayer.setGoneIf(!isPresale)
        // Uses the same 提前/延后 wording as the calibration listener, built from the intent's
        // offsetTime.
        val showTiming = if (offsetTime < 0) {
            "提前${Math.abs(offsetTime)}"
        } else if (offsetTime > 0) {
            "延后$offsetTime"
        } else {
            offsetTime.toString()
        }
        viewBinding.timeParameterTv.text = "$showTiming" + "毫秒"
        updateDateText()
        viewBinding.tvTestRoute.text = "打开${this.plat}"
        viewBinding.testJumpDescTv.text =
            "提前30秒打开${this.plat}APP，避免首次出现开屏广告耗费大量时间"
        // finish() does not stop this method, so the remaining setup still runs before the
        // activity closes.
        if (Base62Util.isEmpty(routeUri)) {
            ToastHelper.getInstance().show(this, "跳转链接为空")
            finish()
        }
        if (isPresale) {
            viewBinding.tvClickText.text =
                "点击可快速定位勾选定金协议，定位后手动勾选"

        } else {
            viewBinding.tvClickText.text =
                "倒计时结束前，持续点击此处，提高结算概率"

        }

        // Known platform codes get display names. Any other code is shown as it stands.
        val showPlatName = when (this.plat) {
            "jd" -> {
                "京东"
            }

            "tb" -> {
                "淘宝"
            }

            "tm" -> {
                "天猫"
            }

            "pdd" -> {
                "拼多多"
            }

            else -> {
                this.plat
            }
        }
        settingTimeDialog.setShopType(showPlatName, plat)
    }

    /**
     * Builds the date, weekday and HH:mm text from the view model's route time, so it follows
     * calibrations.
     */
    private fun updateDateText() {
        viewBinding.submitTimeTv.text = DateUtils.formatDate(
            viewModel.getRouteTime(),
            "MM月dd日"
        ) + DateUtils.getWeekDay(viewModel.getRouteTime()) + " " + DateUtils.formatDate(
            viewModel.getRouteTime(),
            "HH:mm"
        )
    }

    /**
     * Worked example for the three parts: 3,723,456 ms gives 1 hour, then 2 minutes (123,456 ms
     * left after the hours, divided by 60,000), then 3.456 seconds (3,456 ms left after the
     * minutes).
     */
    private fun getHoursPart(millis: Long): Int {
        return (millis / (60 * 60 * 1000)).toInt()
    }

    private fun getMinutesPart(millis: Long): Long {
        return (millis % (60 * 60 * 1000)) / (60 * 1000)
    }

    private fun getSecondsPart(millis: Long): Double {
        return ((millis % (60 * 1000)) / 1000.0)
    }

    /**
     * Hours are not capped at 24, so a countdown longer than a day shows, for example, 25 in the
     * hour field.
     */
    private fun updateCountdownText(millis: Long) {
        val hours = getHoursPart(millis)
        val minutes = getMinutesPart(millis)
        val seconds = getSecondsPart(millis)

        viewBinding.tvValueHour.text = hours.toString()
        viewBinding.tvValueMinute.text = minutes.toString()
        viewBinding.tvValueSecond.text = seconds.format3Decimals()
    }

    /**
     * Dismisses only when the dialog is attached and visible. A detached dialog that reports
     * isRecreate() triggers a toast instead. Any exception from either branch is swallowed, so
     * callers such as the calibration listener carry on.
     */
    private fun dismissSettingDialog() {
        try {
            if (settingTimeDialog.isAdded) {
                settingTimeDialog.dialog?.let {
                    if (it.isShowing) {
                        settingTimeDialog.dismiss()
                    }
                }
            } else if (settingTimeDialog.isRecreate()) {
                ToastHelper.getInstance().show(context, "数据异常，请关闭弹窗重试")
            }
        } catch (e: Exception) {

        }

    }

    /**
     * Used by the manual open button, which calls ClipboardHelper.prepareJump first. Unlike
     * finishCountdown, it leaves the result-hint flags alone.
     */
    private fun routeAndDismiss() {
        if (routeUri.isNotEmpty()) {
            routeTo(routeUri)
        }
        dismissSettingDialog()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

}
