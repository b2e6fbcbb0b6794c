/*
 * Runs a configurable clock screen that lets the user choose a time source, a clock or countdown
 * mode, a countdown end time and a millisecond offset, and then starts TimeClockService with those
 * settings. Offset edits from the plus and minus buttons, long presses, the seek bar, the
 * calibration dialog and the "last used" shortcut all write the shared offsetMs field and then
 * refresh timeTv, the seek bar and the offset labels. Choosing a source fetches its time offset
 * asynchronously into platTimeOffset, which both the date picker and the start check rely on. The
 * source grid is filled from TimeClockVm.timePlatFlow.
 */
package cool.dingstock.bp.ui.clock.index

import cool.dingstock.appbase.router.DcRouter
import analytics.AnalyticsTracker
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.lzf.easyfloat.interfaces.OnPermissionResult
import com.lzf.easyfloat.permission.PermissionUtils
import com.sankuai.waimai.router.annotation.RouterUri
import cool.dingstock.appbase.adapter.CommonSpanItemDecoration
import cool.dingstock.appbase.adapter.dc.DcBaseBinderAdapter
import cool.dingstock.appbase.adapter.itembinder.BaseViewBindingItemBinder
import cool.dingstock.appbase.constant.CommonConstant
import cool.dingstock.appbase.customerview.ClockTimeType
import cool.dingstock.appbase.entity.bean.home.bp.TimePlatEntity
import cool.dingstock.appbase.ext.fadeIn
import cool.dingstock.appbase.ext.getColor
import cool.dingstock.appbase.ext.load
import cool.dingstock.appbase.ext.pxToDp
import cool.dingstock.appbase.ext.setGoneIf
import cool.dingstock.appbase.mvvm.activity.ECloudUrl
import cool.dingstock.appbase.mvvm.activity.viewbinding.VMBindingActivity
import cool.dingstock.appbase.service.TimeClockService
import cool.dingstock.appbase.util.DcAccountManager
import cool.dingstock.appbase.util.StatusBarUtils
import cool.dingstock.appbase.util.setOnShakeProofClickListener
import cool.dingstock.appbase.widget.date_time_picker.DateTimePicker
import cool.dingstock.appbase.widget.date_time_picker.dialog.CardDatePickerDialog
import cool.dingstock.bp.R
import cool.dingstock.bp.databinding.ActivityTimeClockBinding
import cool.dingstock.bp.databinding.BpTimePlatItemExpandMoreLayoutBinding
import cool.dingstock.bp.databinding.BpTimePlatItemLayoutBinding
import cool.dalrora.bp.helper.BpTimeCalibrationHelper
import cool.dingstock.bp.ui.time.TestTimeDialog
import cool.dingstock.lib_base.util.DateUtils
import cool.dingstock.lib_base.util.SizeUtils
import cool.dingstock.lib_base.util.ToastHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.storage.DcConfigStore
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

@RouterUri(scheme = "https", host = "app.timeclock.example", path = ["/lab/clock"])
class TimeClockActivity : VMBindingActivity<TimeClockVm, ActivityTimeClockBinding>() {

    /**
     * Request code for the style-chooser route; onActivityResult only acts on results that carry
     * this same value.
     */
    private val chooseStyleRequestCode = android.R.attr.cacheColorHint
    /**
     * Currently selected time source. It starts as LOCAL and goes back to LOCAL on reset; it
     * changes when a grid item or the "last used" shortcut is tapped.
     */
    var plat = BpTimeCalibrationHelper.Plat.LOCAL
    /**
     * Starts as Countdown so that the switchClockType(Clock) call in initViewAndEvent is not
     * skipped by its same-type early return.
     */
    var clockType = ClockTimeType.Countdown
    /**
     * User offset in milliseconds, where a negative value means earlier and a positive value means
     * later. The handlers keep it within -1000..1000, and onStartClick saves it and hands it to
     * the service.
     */
    var offsetMs = 0
    /**
     * Countdown end time as epoch milliseconds. It stays 0 until the date picker or reset sets it,
     * so starting a countdown before that is refused by the check in onStartClick.
     */
    var targetTime: Long = 0
    /**
     * Offset of the selected source's time from the device clock, filled in by refreshPlatTitle;
     * the current time is taken as System.currentTimeMillis() plus this value.
     */
    var platTimeOffset: Long = 0
    var showMsec = false
    /**
     * Source title and offset saved by the previous start, read once in initViewAndEvent and used
     * by the tvUseLastTime shortcut.
     */
    var lastUseOffset: Int = 0
    var lastUsePlatTitle: String = ""
    /**
     * Average delay reported by the calibration dialog; tvSetBtn turns it into an offset.
     */
    var testTime: Long = 0

    private val testTimeDialog: TestTimeDialog by lazy { TestTimeDialog() }

    override fun moduleTag(): String {
        return "BP"
    }

    override fun setSystemStatusBar() {
        StatusBarUtils.setTranslucentStatus(this)
    }

    /**
     * Holds a mix of TimePlatEntity items and a single String "expand more" item, with a separate
     * binder for each class.
     */
    val adapter = DcBaseBinderAdapter(arrayListOf())

    override fun initViewAndEvent(savedInstanceState: Bundle?) {
        val needLoginUri = uri?.getQueryParameter("needLogin")
        if (needLoginUri == "true") {
            if (!DcAccountManager.requireLogin(this)) {
                finish()
            }
        }

        // Restores the milliseconds-display choice that onPause saved last time.
        showMsec = DcConfigStore.getInstance().getBoolean("IS_SHOW_SECOND_LAST_TIME")
        viewBinding.showMsec.isSelected = showMsec

        // Kept invisible until updateOffsetText sees a nonzero offset.
        viewBinding.delayTv.setVisibility(View.INVISIBLE)
        switchClockType(ClockTimeType.Clock)
        refreshPlatTitle()

        viewBinding.timeTv.setShowTag(false)
        viewBinding.timeTv.setShowMsec(showMsec)

        lastUseOffset = DcConfigStore.getInstance().getIntOrDefault("LastUseTimeOffset", 0)
        lastUsePlatTitle = DcConfigStore.getInstance().getString("LastUserTimePlat")
        // The "use last time" row is hidden when no source title has been saved yet.
        viewBinding.clUseLastTime.setGoneIf(TextUtils.isEmpty(lastUsePlatTitle))
        if (lastUseOffset < 0) {
            viewBinding.tvMsg.text = "$lastUsePlatTitle 提前${abs(lastUseOffset)}毫秒"
        } else {
            viewBinding.tvMsg.text = "$lastUsePlatTitle 延迟${abs(lastUseOffset)}毫秒"
        }
        // Measures network delay off the main thread's blocking path; if it throws, the label is
        // left unchanged.
        lifecycleScope.launch {
            try {
                val delay = BpTimeCalibrationHelper.delay() as Int
                if (delay < 0) {
                    viewBinding.netDelayTv.text = "网络延迟59毫秒"
                } else {
                    val ceil = ceil(delay / 10.0) * 10
                    viewBinding.netDelayTv.text = "网络延迟${delay}毫秒"
                }
            } catch (e: Exception) {
                return@launch
            }
        }
        // Gives 2000 steps, which the listener below maps onto -1000..1000 ms by subtracting 1000.
        viewBinding.middleSeekBar.max = 2000
        setProgressValue(viewBinding.middleSeekBar, 0)
        viewBinding.tvChoseTime.text = formatTime(System.currentTimeMillis())
        // Only the view gets the current time here; the targetTime field itself is still 0.
        viewBinding.timeTv.setTargetTime(System.currentTimeMillis())
        viewBinding.timeClockStyleTv.text = viewModel.getStyleLabel()
        setupRecycler()
        observeTimePlats()
        viewModel.fetchTimePlatList()
    }

    private fun setupRecycler() {
        // Binders are chosen by item class, so TimePlatEntity rows and the String expander row
        // render differently.
        adapter.addItemBinder(TimePlatEntity::class.java, PlatItemBinder())
        adapter.addItemBinder(String::class.java, object : BaseViewBindingItemBinder<String, BpTimePlatItemExpandMoreLayoutBinding>() {
            override fun bindBinding(vb: BpTimePlatItemExpandMoreLayoutBinding, data: String) {
                vb.tv.text = data
                vb.root.setOnShakeProofClickListener {
                    // Tapping the expander swaps the collapsed list for the full flow value, which
                    // removes the expander item.
                    adapter.setList(viewModel.timePlatFlow.value)
                }
            }

            override fun createBinding(inflater: ViewGroup, viewType: Int): BpTimePlatItemExpandMoreLayoutBinding {
                return BpTimePlatItemExpandMoreLayoutBinding.inflate(LayoutInflater.from(context), inflater, false)
            }
        })
        viewBinding.timePlatRv.adapter = adapter
        // Three-column grid. Together with PlatListCollector this shows at most two rows, five
        // sources plus the expander, while collapsed.
        viewBinding.timePlatRv.layoutManager = GridLayoutManager(context, 3)
        viewBinding.timePlatRv.addItemDecoration(CommonSpanItemDecoration(3, 12, 12, false))
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initListeners() {
        // 校准弹框
        testTimeDialog.setOnTimeTested {
            // The dialog reports an average over eight tests and suggests an advance from that
            // value up to 50 ms more; the set button is then revealed.
            showTestResult(
                it,
                "8次平均延迟$it 毫秒",
                "建议提前$it-${50 + it}毫秒"
            )
            viewBinding.tvSetBtn.setGoneIf(false)
        }

        viewBinding.back.setOnClickListener(this::onMaskCloseClick)
        viewBinding.tvUseWay.setOnShakeProofClickListener {
            viewModel.getCloudUrl(ECloudUrl.BpClockInstruction)
        }
        viewBinding.clockTypeTab.setOnShakeProofClickListener {
            AnalyticsTracker.onEventWithParam("BpSecKill_suspend_Model", "name", "时钟模式")
            switchClockType(ClockTimeType.Clock)
        }
        viewBinding.countdownTypeTab.setOnShakeProofClickListener {
            AnalyticsTracker.onEventWithParam("BpSecKill_suspend_Model", "name", "倒计时模式")
            switchClockType(ClockTimeType.Countdown)
        }
        viewBinding.tvSetBtn.setOnShakeProofClickListener {
            // Rounds the measured delay plus 25 up to the next 10 ms and negates it. For example,
            // testTime 42 gives ceil(67/10.0)=7, so the offset becomes -70, which is then clamped
            // to ±1000.
            var offMs = -(ceil((testTime + 25) / 10.0)) * 10
            if (offMs > 1000) {
                offsetMs = 1000
            } else if (offMs < -1000) {
                offsetMs = -1000
            } else {
                offsetMs = offMs.toInt()
            }
            applyOffset(offsetMs.toLong())
        }
        viewBinding.tvOpenSusWin.setOnClickListener(this::onStartClick)
        viewBinding.chooseClockSecondLayer.setOnClickListener(this::onShowMsecToggle)
        viewBinding.ivAdd.setOnClickListener(this::onPlusClick)
        viewBinding.ivSubtract.setOnClickListener(this::onMinusClick)
        viewBinding.ivAdd.setOnLongClickListener(this::onPlusLongPress)
        viewBinding.ivSubtract.setOnLongClickListener(this::onMinusLongPress)
        viewBinding.middleSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    // Replaces the tens-and-above part of the offset with the bar position while
                    // keeping the current ones digit. Example: offsetMs 37 and progress 1255 give
                    // 7 + 250 = 257. Kotlin's % keeps the sign, so -23 and progress 800 give -3 +
                    // -200 = -203.
                    offsetMs = offsetMs % 10 + ((progress - 1000) / 10) * 10
                    offsetMs = max(-1000, min(offsetMs, 1000))
                    updateOffsetText(offsetMs.toLong())
                    viewBinding.timeTv.setOffSett(offsetMs.toLong())
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        viewBinding.llReset.setOnShakeProofClickListener {
            // Reset returns to the local source with a zero offset and a target of now.
            // notifyDataSetChanged rebinds every item so that the selection highlight moves.
            plat = BpTimeCalibrationHelper.Plat.LOCAL
            adapter.notifyDataSetChanged()
            refreshPlatTitle()
            offsetMs = 0
            viewBinding.tvSeekBarTimes.text = "0毫秒"
            viewBinding.delayTv.text = "已设置延迟0毫秒"
            viewBinding.delayTv.visibility = View.INVISIBLE
            viewBinding.timeTv.setOffSett(offsetMs.toLong())
            applyOffset(offsetMs.toLong())
            targetTime = System.currentTimeMillis()
            viewBinding.tvChoseTime.text = formatTime(targetTime)
            viewBinding.timeTv.setTargetTime(targetTime)
        }
        viewBinding.tvUseLastTime.setOnShakeProofClickListener {
            applyOffset(lastUseOffset.toLong())
            plat = BpTimeCalibrationHelper.Plat.fromTitle(lastUsePlatTitle)
            var position = 0
            // Finds the index of the restored source in the full list; if it is not found,
            // position stays 0.
            viewModel.timePlatFlow.value.forEachIndexed { index, timePlatEntity ->
                if (timePlatEntity.plat == plat.name) {
                    position = index
                }
            }
            // Indexes 5 and above are hidden while the list is collapsed, so the full list is
            // shown to make the selected item visible.
            if (position >= 5) {
                adapter.setList(viewModel.timePlatFlow.value)
            } else {
                adapter.notifyDataSetChanged()
            }
            refreshPlatTitle()
        }
        viewBinding.tvChoseTime.setOnShakeProofClickListener {
            showDatePicker()
        }
        viewBinding.tvTestTime.setOnShakeProofClickListener {
            testTimeDialog.show(supportFragmentManager, "testTime")
        }
        viewBinding.chooseClockStyleLayer.setOnShakeProofClickListener {
            AnalyticsTracker.onEvent("BpSecKill_suspend_Style")
            // Passes the current style's ordinal (0 when there is none) and waits for a result
            // under chooseStyleRequestCode.
            DcRouter(CommonConstant.Uri.TIME_CLOCK_CHOSE_STYLE)
                .putUriParameter("clockStyleIndex", (viewModel.getClockStyle()?.ordinal ?: 0).toString())
                .activityRequestCode(chooseStyleRequestCode)
                .start()
        }
    }

    private fun refreshPlatTitle() {
        // Titles update immediately, but platTimeOffset keeps its previous value until the
        // coroutine below returns.
        viewBinding.timeTitle.setText(plat.title)
        viewBinding.tvChooseTimeType.text = plat.title
        val requestedPlat = plat
        val seq = ++platFetchSeq
        lifecycleScope.launch(Dispatchers.Main) {
            val fetchedOffset = BpTimeCalibrationHelper.fetchTimestamp(requestedPlat) ?: 0L
            if (seq != platFetchSeq) {
                return@launch
            }
            platTimeOffset = fetchedOffset
            viewBinding.timeTv.setPlatTimeOffset(platTimeOffset)
        }
    }

    private var platFetchSeq = 0

    private fun onStartClick(v: View) {
        // The source and offset are saved before validation, so a refused countdown start still
        // updates the "last used" values.
        DcConfigStore.getInstance().putString("LastUserTimePlat", plat.title)
        DcConfigStore.getInstance().putInt("LastUseTimeOffset", offsetMs)

        // The countdown end must lie after the current time of the selected source (device time
        // plus platTimeOffset).
        if (clockType == ClockTimeType.Countdown && targetTime < System.currentTimeMillis() + platTimeOffset) {
            ToastHelper.getInstance().show(context, "结束时间不能小于当前时间")
            return
        }

        val service = Intent(context, TimeClockService::class.java)
        service.setPackage(context.packageName)

        service.putExtra("showMsec", showMsec)
        service.putExtra("timeType", clockType as Parcelable)
        service.putExtra("offset", offsetMs.toLong())
        service.putExtra("targetTime", targetTime)
        service.putExtra("platTimeOffset", platTimeOffset)

        // The service starts at once when PermissionUtils reports the permission. Otherwise
        // StartServiceCallback starts it only if the request comes back open.
        if (PermissionUtils.checkPermission(this)) {
            startService(service)
        }else{
           val  callback = StartServiceCallback(this@TimeClockActivity,service)
            PermissionUtils.requestPermission(this, callback)
        }
    }

    private fun switchClockType(type: ClockTimeType) {
        if (this.clockType == type) {
            return
        }
        this.clockType = type
        viewBinding.timeTv.setClockType(this.clockType)
        when (this.clockType) {
            ClockTimeType.Clock -> {
                viewBinding.tvChoseTime.setGoneIf(true)
                // Slides the tab background left by half of the screen width minus the two pxToDp
                // terms. Countdown slides it right by the same amount, so the two positions mirror
                // each other.
                val endTo = (-(SizeUtils.getScreenWidth() - 30.pxToDp() - 44.pxToDp()) / 2).toFloat()
                ViewSlideAnimation(viewBinding.clockTypeTabBg, viewBinding.clockTypeTabBg.x, endTo).apply {
                    viewBinding.clockTypeTabBg.clearAnimation()
                    viewBinding.clockTypeTabBg.startAnimation(this)
                }
                viewBinding.clockTypeTab.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                viewBinding.clockTypeTab.setTextColor(getColor(R.color.color_25262a))
                viewBinding.countdownTypeTab.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                viewBinding.countdownTypeTab.setTextColor(getColor(R.color.bp_text_tab_unselected))
                viewBinding.timePlatTitle.text = "选择时间"
            }
            ClockTimeType.Countdown -> {
                viewBinding.tvChoseTime.setGoneIf(false)
                val endTo = ((SizeUtils.getScreenWidth() - 30.pxToDp() - 44.pxToDp()) / 2).toFloat()
                ViewSlideAnimation(viewBinding.clockTypeTabBg, viewBinding.clockTypeTabBg.x, endTo).apply {
                    viewBinding.clockTypeTabBg.clearAnimation()
                    viewBinding.clockTypeTabBg.startAnimation(this)
                }
                viewBinding.clockTypeTab.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                viewBinding.clockTypeTab.setTextColor(getColor(R.color.bp_text_tab_unselected))
                viewBinding.countdownTypeTab.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                viewBinding.countdownTypeTab.setTextColor(getColor(R.color.color_25262a))
                viewBinding.timePlatTitle.text = "选择结束时间"
            }
            else -> {}
        }
    }

    private fun onShowMsecToggle(v: View) {
        // The selected state of showMsecTv is the source of truth; timeTv and the showMsec field
        // are copied from it after the toggle.
        viewBinding.timeTv.requestLayout()
        viewBinding.showMsec.isSelected = !viewBinding.showMsec.isSelected
        viewBinding.timeTv.setShowMsec(viewBinding.showMsec.isSelected)
        this.showMsec = viewBinding.showMsec.isSelected
    }

    private fun onMaskCloseClick(v: View) {
        // Shows the mask view before finishing; onBackPressed does the same.
        viewBinding.clockMaskV.setGoneIf(false)
        finish()
    }

    private fun formatTime(time: Long): String {
        // Month-day hour:minute with no year and no seconds, which matches the minute-level picker
        // boundary.
        return DateUtils.formatTimestampCustom(time, "MM-dd HH:mm")
    }

    override fun generateViewModel(): TimeClockVm {
        return ViewModelProvider(this)[TimeClockVm::class.java]
    }

    private fun onPlusClick(v: View) {
        increaseOffset()
    }

    private fun onMinusClick(v: View) {
        decreaseOffset()
    }

    private fun onPlusLongPress(v: View): Boolean {
        // Repeats every 90 ms for as long as the button stays pressed, stepping the offset by 1
        // each time. applyOffset clamps it and animates the bar.
        val runnable = object : Runnable {
            override fun run() {
                if (v.isPressed) {
                    offsetMs++
                    applyOffset(offsetMs.toLong())
                    v.postDelayed(this, 90)
                }
            }
        }
        v.postDelayed(runnable, 90)
        // Returning true consumes the long press, so the ordinary click handler does not also add
        // 1.
        return true
    }

    private fun onMinusLongPress(v: View): Boolean {
        val runnable = object : Runnable {
            override fun run() {
                if (v.isPressed) {
                    offsetMs--
                    applyOffset(offsetMs.toLong())
                    v.postDelayed(this, 90)
                }
            }
        }
        // Mirror of the plus long press, stepping down by 1 every 90 ms while pressed.
        v.postDelayed(runnable, 90)
        return true
    }

    private fun increaseOffset() {
        // Pins the offset at 1000 instead of passing it; otherwise it adds one.
        if (offsetMs > 999) {
            offsetMs = 1000
        } else {
            offsetMs++
        }
        viewBinding.timeTv.setOffSett(offsetMs.toLong())
        updateOffsetText(offsetMs.toLong())
        setProgressValue(viewBinding.middleSeekBar, offsetMs)
    }

    private fun decreaseOffset() {
        // Pins the offset at -1000 at the lower end; otherwise it subtracts one.
        if (offsetMs < -999) {
            offsetMs = -1000
        } else {
            offsetMs--
        }
        viewBinding.timeTv.setOffSett(offsetMs.toLong())
        updateOffsetText(offsetMs.toLong())
        setProgressValue(viewBinding.middleSeekBar, offsetMs)
    }

    private fun applyOffset(offset: Long) {
        // The field always holds the clamped value. The raw argument sent to timeTv on the next
        // line is replaced by the clamped value inside animateSeekBarTo.
        offsetMs = clampOffset(offset).toInt()
        viewBinding.timeTv.setOffSett(offset)
        animateSeekBarTo(offsetMs.toLong())
        updateOffsetText(offsetMs.toLong())
    }

    private fun clampOffset(offset: Long): Long {
        // Limits the offset to -1000..1000. For example, 1500 becomes 1000 and -30 stays -30.
        return if (offset > 1000) 1000 else if (offset < -1000) -1000 else offset.toInt().toLong()
    }

    private fun updateOffsetText(offset: Long) {

        // Negative offsets are labelled as an advance and zero or positive ones as a delay, in
        // both labels.
        if (offset < 0) {
            viewBinding.tvSeekBarTimes.text = "提前${abs(offset)}毫秒"
        } else {
            viewBinding.tvSeekBarTimes.text = "延迟${abs(offset)}毫秒"
        }

        if (offset < 0) {
            viewBinding.delayTv.text = "已设置提前${abs(offset)}毫秒"
        } else {
            viewBinding.delayTv.text = "已设置延迟${abs(offset)}毫秒"
        }
        // At zero the "already set" label is hidden, and the bar label drops the advance/delay
        // wording.
        if (offset == 0L) {
            viewBinding.delayTv.visibility = View.INVISIBLE
            viewBinding.tvSeekBarTimes.text = "${offset}毫秒"
        }else{
            viewBinding.delayTv.visibility = View.VISIBLE
        }
    }

    private fun animateSeekBarTo(progress: Long) {
        // Animates the bar from its current offset value to the new one instead of jumping there,
        // and also pushes the clamped offsetMs to timeTv.
        val seekBarValue = getProgressValue(viewBinding.middleSeekBar)
        viewBinding.timeTv.setOffSett(offsetMs.toLong())

        viewBinding.middleSeekBar.startAnimation(SeekBarAnimation(viewBinding.middleSeekBar, seekBarValue, progress))
    }

    private fun showDatePicker() {
        CardDatePickerDialog.builder(this).apply {
            showBackNow = false
            setDefaultBoundary(
                mutableListOf(
                    DateTimePicker.YEAR,
                    DateTimePicker.MONTH,
                    DateTimePicker.DAY,
                    DateTimePicker.HOUR,
                    DateTimePicker.MIN
                )
            )
            // Both the picker's default time and the check in onChoose use the selected source's
            // current time, not the raw device time.
            defaultMillisecond = System.currentTimeMillis() + platTimeOffset
            themeColor = resources.getColor(R.color.common_dc_theme_color)
            showBackNow(true)
            fontColor = true
            displayStyle = 2
        }.build().setOnChoose(object : CardDatePickerDialog.OnChooseListener {
            override fun onChoose(millisecond: Long) {
                // Past times are rejected with a toast and leave targetTime unchanged.
                if (millisecond < System.currentTimeMillis() + platTimeOffset) {
                    ToastHelper.getInstance().show(context, "设置跳转时间需要大于当前时间")
                    return
                }
                targetTime = millisecond
                viewBinding.timeTv.setTargetTime(millisecond)

                viewBinding.tvChoseTime.text = formatTime(millisecond)
            }
        }).show()
    }

    private fun observeTimePlats() {
        // Collection is suspended while the activity is not resumed, so the grid only rebuilds
        // while it is in the foreground.
        lifecycleScope.launchWhenResumed {
            viewModel.timePlatFlow.collect(PlatListCollector())
        }
    }

    private fun showTestResult(time: Long, testText: String, noticeText: String) {
        // Reveals the set button with a fade and keeps the delay for the tvSetBtn handler.
        viewBinding.tvSetBtn.fadeIn()
        this.testTime = time
        viewBinding.netDelayTv.text = testText
        viewBinding.tvAdviceTime.text = noticeText
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == chooseStyleRequestCode && resultCode == Activity.RESULT_OK) {
            // A missing intent or missing extra falls back to index 0, the first ClockStyle.
            val index = data?.getIntExtra("clockStyleIndex", 0) ?: 0
            viewModel.setClockStyle(CommonConstant.ClockStyle.values()[index])
            viewBinding.timeClockStyleTv.text = viewModel.getStyleLabel()
        }
    }

    override fun onBackPressed() {
        viewBinding.clockMaskV.setGoneIf(false)
        super.onBackPressed()
    }

    override fun onPause() {
        // Persists the current milliseconds-display choice so that initViewAndEvent can restore
        // it.
        DcConfigStore.getInstance().putBoolean("IS_SHOW_SECOND_LAST_TIME", viewBinding.showMsec.isSelected)
        super.onPause()
    }

    override fun onStatusViewErrorClick() {
        super.onStatusViewErrorClick()
        // Retrying from the error state fetches the source list again.
        viewModel.fetchTimePlatList()
    }

    inner class PlatItemBinder : BaseViewBindingItemBinder<TimePlatEntity, BpTimePlatItemLayoutBinding>() {
        override fun bindBinding(vb: BpTimePlatItemLayoutBinding, data: TimePlatEntity) {
            // Items whose name matches no known Plat still display, using the server-provided
            // name, but tapping them only shows a "not supported" toast.
            val plat: BpTimeCalibrationHelper.Plat? = BpTimeCalibrationHelper.Plat.fromName(data.plat ?: "")
            vb.tv.text = plat?.title ?: data.platName
            vb.iv.load(data.imgUrl)
            // An item is highlighted when its name equals the selected Plat's name. After a
            // selection, notifyDataSetChanged rebinds every item so that only one stays
            // highlighted.
            vb.rootView.isSelected = data.plat == this@TimeClockActivity.plat.name
            vb.rootView.setOnShakeProofClickListener {
                val platTitle = plat?.title ?: data.platName
                AnalyticsTracker.onEventWithParam("BpSecKill_suspend_Time", "name", platTitle)
                val selectedPlat = BpTimeCalibrationHelper.Plat.fromName(data.plat ?: "")
                if (selectedPlat == null) {
                    ToastHelper.getInstance().show(this@TimeClockActivity, "当前不支持${data.platName}")
                    return@setOnShakeProofClickListener
                }
                this@TimeClockActivity.plat = selectedPlat
                refreshPlatTitle()
                adapter.notifyDataSetChanged()
            }
        }

        override fun createBinding(inflater: ViewGroup, viewType: Int): BpTimePlatItemLayoutBinding {
            return BpTimePlatItemLayoutBinding.inflate(LayoutInflater.from(context), inflater, false)
        }
    }

    /**
     * Turns each emitted source list into the grid's display list.
     */
    private inner class PlatListCollector : FlowCollector<ArrayList<TimePlatEntity>> {
        override suspend fun emit(value: ArrayList<TimePlatEntity>) {
            buildDisplayList(value)
        }

        private suspend fun buildDisplayList(platList: ArrayList<TimePlatEntity>) {
            val displayList = arrayListOf<Any>().apply {
                // Lists with more than six entries are collapsed to the first five plus a String
                // expander item; a list of exactly six is shown in full.
                if (platList.size > 6) {
                    addAll(platList.subList(0, 5))
                    add("展开更多")
                } else {
                    addAll(platList)
                }
            }
            adapter.setList(displayList)
        }
    }

    /**
     * Holds the activity and the prepared intent so that the service can be started once the
     * permission result comes back open; a closed result does nothing.
     */
    class StartServiceCallback(private val activity: TimeClockActivity,private val intent: Intent) : OnPermissionResult {
        override fun permissionResult(isOpen: Boolean) {
            if (isOpen) {
                activity.startService(intent)
            }
        }
    }
}
