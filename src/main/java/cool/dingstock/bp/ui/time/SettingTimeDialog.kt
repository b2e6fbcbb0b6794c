/*
 * Shows a bottom sheet for setting a scheduled jump time, a millisecond offset in the range -1000
 * to 1000, and the time source that platform times are fetched from. initDataEvent first gets or
 * restores BpSettingTimeDialogVm and then calls initViewAndEvent, which starts a coroutine that
 * measures network delay, wires the buttons, seek bar and child dialogs, and loads the last saved
 * source and offset from DcConfigStore. Every offset change goes through setOffset, which clamps
 * the value, updates the label and animates the seek bar. Confirming saves the source title and
 * offset, then passes routeTime, platOffsetMs, offsetMs and timePlat to the view model's route
 * listener. onDismiss cancels the scope and resets the offset and route time.
 */
package cool.dingstock.bp.ui.time

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.view.View
import cool.dingstock.appbase.ext.fadeIn
import cool.dingstock.appbase.ext.fadeOut
import cool.dingstock.appbase.ext.setGoneIf
import cool.dingstock.appbase.util.ClipboardHelper
import cool.dingstock.appbase.util.setOnShakeProofClickListener
import cool.dingstock.appbase.widget.DoubleSeekBar
import cool.dingstock.appbase.widget.SeekBarAnimation
import cool.dingstock.appbase.widget.date_time_picker.DateTimePicker
import cool.dingstock.appbase.widget.date_time_picker.dialog.CardDatePickerDialog
import cool.dingstock.bp.R
import cool.dingstock.bp.databinding.DialogSettingBpTimeBinding
import cool.dalrora.bp.helper.BpTimeCalibrationHelper
import cool.dalrora.bp.ui.time.ChooseTypeDialog
import cool.dalrora.bp.ui.time.BpSettingTimeDialogVm
import cool.dingstock.bp.ui.listener.CopyLinkListener
import cool.dingstock.bp.ui.listener.RouteListener
import cool.dingstock.bp.ui.listener.ServiceCheckListener
import cool.dingstock.lib_base.util.DateUtils
import cool.dingstock.lib_base.util.ToastHelper
import app.storage.DcConfigStore
import analytics.AnalyticsTracker
import androidx.fragment.app.BaseBottomFullViewBindingFragment
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class SettingTimeDialog :
    BaseBottomFullViewBindingFragment<DialogSettingBpTimeBinding>() {
    /**
     * Key names for the last chosen source title and offset in DcConfigStore; they are written on
     * confirm and read back in initViewAndEvent.
     */
    private val LAST_TIME_TYPE = "LAST_TIME_TYPE"
    private val LAST_TIME_OFFSET = "LAST_TIME_OFFSET"

    private val pickTypeDialog: ChooseTypeDialog by lazy {
        ChooseTypeDialog()
    }
    private val testTimeDialog: TestTimeDialog by lazy {
        TestTimeDialog()
    }
    /**
     * Signed offset in milliseconds, kept within -1000..1000 by setOffset, addOffset and
     * subtractOffset; reset to 0 on dismiss.
     */
    var offsetMs = 0L

    /**
     * Target jump time in epoch milliseconds; setStartTime sets it, the date picker replaces it,
     * and onDismiss resets it to startTime or 0.
     */
    var routeTime = 0L
    /**
     * Average delay reported by the test dialog; the auto-setting button turns it into an offset.
     */
    var testTime = 0L
    private var commission = ""
    private var startTime: Long? = 0

    /**
     * Main-thread scope created in initViewAndEvent and cancelled in onDismiss; checkTimePlat
     * launches nothing while it is still null.
     */
    var scope: CoroutineScope? = null
    var lastTimeMsg = ""
    var lastTimeOffset = 0L
    var lastTimePlat: BpTimeCalibrationHelper.Plat? = null

    var copyLinkListener: CopyLinkListener? = null
    var routeListener: RouteListener? = null
    var serviceCheckListener: ServiceCheckListener? = null

    private var isShowCopyLink = false
    var timePlat: BpTimeCalibrationHelper.Plat = BpTimeCalibrationHelper.Plat.LOCAL
    /**
     * Value that BpTimeCalibrationHelper.fetchTimestamp returns for timePlat; it is filled in
     * asynchronously, so it can still hold the previous source's value until that fetch finishes.
     */
    var platOffsetMs: Long = 0L

    var confirmText: String = "立即秒杀"
    var showTestJump: Boolean = true

    var onTestTimeClickListener: View.OnClickListener? = null
    var onHelperClickListener: View.OnClickListener? = null
    var datePickDialog: CardDatePickerDialog? = null
    /**
     * Kept in a ViewModel so that the listener and style fields outlive fragment recreation.
     */
    private var viewModel: BpSettingTimeDialogVm? = null

    var goodsPlat: BpTimeCalibrationHelper.Plat = BpTimeCalibrationHelper.Plat.TB

    @SuppressLint("ResourceAsColor")
    private fun initViewAndEvent() {
        // If the delay call throws, the coroutine returns without changing the label or the
        // offset.
        scope = CoroutineScope(Dispatchers.Main).apply {
            launch {
                val delay = try {
                    BpTimeCalibrationHelper.delay()
                } catch (e: Exception) {
                    return@launch
                }
                try {
                    val toInt = delay?.toInt() ?: return@launch
                    if (toInt < 0) {
                        viewBinding.tvValueNet.text = "网络延迟59毫秒"
                        setOffset(-60)
                    } else {
                        // Rounds the delay up to a multiple of 10 and applies it as a negative
                        // offset, e.g. a delay of 43 gives ceil(4.3)=5, so the offset becomes -50.
                        setOffset(-Math.ceil(toInt / 10.0).times(10).toLong())
                        viewBinding.tvValueNet.text = "网络延迟${toInt}毫秒"
                    }
                } catch (e: Exception) {
                }
            }
        }

        viewBinding.autoSettingTime.setOnShakeProofClickListener {
            // Adds 25 to the tested delay and rounds up to a multiple of 10, e.g. testTime 30
            // gives ceil(5.5)=6, so the offset becomes -60.
            setOffset(-Math.ceil((testTime + 25) / 10.0).times(10).toLong())
        }

        lastTimeMsg = DcConfigStore.getInstance().getString(LAST_TIME_TYPE)
        // Missing keys give an empty title and -1; with an empty title the reuse row stays hidden.
        lastTimeOffset = DcConfigStore.getInstance().getLong(LAST_TIME_OFFSET, -1)

        viewBinding.clUseLastTime.setGoneIf(lastTimeMsg == "")

        viewBinding.tvMsg.apply {
            // A negative offset gets one label and zero or positive gets the other; the absolute
            // value is shown in both cases.
            if (lastTimeOffset < 0) {
                text = "$lastTimeMsg 提前${abs(lastTimeOffset)}毫秒"
            } else {
                text = "$lastTimeMsg 延迟${abs(lastTimeOffset)}毫秒"
            }
        }


        testTimeDialog.setOnTimeTested {
            val msg = "8次平均延迟${it} 毫秒"
            setAdviceTime(it, msg, "建议提前${it}-${50 + it}毫秒")
        }

        viewBinding.ivTimesAdd.setOnClickListener {
            addOffset()
        }

        viewBinding.ivTimesSubtract.setOnClickListener {
            subtractOffset()
        }

        // While the button stays pressed, the runnable reposts itself every 90 ms and adds 1 each
        // time; it stops once isPressed is false. Returning true consumes the long click.
        viewBinding.ivTimesAdd.setOnLongClickListener { view ->
            val runnable = object : Runnable {
                override fun run() {
                    if (!view.isPressed) {
                        return
                    }
                    offsetMs += 1
                    setOffset(offsetMs)
                    view.postDelayed(this, 90)
                }
            }
            view.postDelayed(runnable, 90)
            true

        }

        viewBinding.ivTimesSubtract.setOnLongClickListener { view ->
            val runnable = object : Runnable {
                override fun run() {
                    if (!view.isPressed) {
                        return
                    }
                    offsetMs -= 1
                    setOffset(offsetMs)
                    view.postDelayed(this, 90)
                }
            }
            view.postDelayed(runnable, 90)
            true

        }

        viewBinding.visibleGroup.setGoneIf(false)
        viewBinding.tvOpenRoute.setOnClickListener {
            // Saves the title and offset before the time check, so they are stored even when the
            // check rejects the jump.
            DcConfigStore.getInstance().putString(LAST_TIME_TYPE, viewBinding.tvChooseTimeType.text.toString())
            DcConfigStore.getInstance().putLong(LAST_TIME_OFFSET, offsetMs)
            AnalyticsTracker.track("BpSecKill_click_Fastbp")
            // Rejects the jump when the target time plus the offset is already in the past.
            if (routeTime + offsetMs < DateUtils.now()) {
                showTimeErrorToast()
                return@setOnClickListener
            }
            // The elvis branch shows the error toast when the view model has no route listener.
            viewModel?.routeListener?.run {
                onRouteTimeCalibrated(routeTime, platOffsetMs, offsetMs, timePlat)
            } ?: ToastHelper.getInstance().show(requireContext(), "数据异常，请关闭弹窗重试")
        }


        if (startTime == null || startTime == 0L) {
            viewBinding.tvJumpTime.text = formatTime(System.currentTimeMillis())
        } else {
            viewBinding.tvJumpTime.text = formatTime(startTime!!)
        }

        viewBinding.middleSeekBar.setMOnChanged(object : DoubleSeekBar.OnChanged {
            override fun onChanged(l: Long) {
                requireActivity().runOnUiThread {
                    // Keeps the units digit and replaces the tens and above with the seek-bar
                    // value, then clamps, e.g. offsetMs -37 and l 125 give -7 + 120 = 113.
                    offsetMs %= 10
                    offsetMs += (l / 10).toInt() * 10
                    offsetMs = max(-1000L, min(offsetMs, 1000L))
                    updateOffsetText()
                }
            }
        })

        viewBinding.tvCopyLink.setGoneIf(!isShowCopyLink)

        viewBinding.tvTestTime.setOnShakeProofClickListener {
            AnalyticsTracker.track("BpSecKill_click_Text")
            testTimeDialog.show(childFragmentManager, "testTime")
        }

        viewBinding.tvUseLastTime.setOnShakeProofClickListener {
            // Maps the saved title back to a source. BJ_LINE and LOCAL are always accepted; any
            // other source is accepted only if it matches goodsPlat, otherwise a toast is shown
            // and the offset stays unchanged.
            val lastPlat = BpTimeCalibrationHelper.Plat.fromTitle(lastTimeMsg)
            when (lastPlat) {
                BpTimeCalibrationHelper.Plat.BJ_LINE -> {
                    checkTimePlat(BpTimeCalibrationHelper.Plat.BJ_LINE)
                }
                BpTimeCalibrationHelper.Plat.LOCAL -> {
                    checkTimePlat(BpTimeCalibrationHelper.Plat.LOCAL)
                }
                else -> {
                    if (lastPlat == goodsPlat)
                        checkTimePlat(goodsPlat)
                    else {
                        ToastHelper.getInstance().show(context, "当前不可选用${lastPlat.title}时间，使用默认时间")
                        return@setOnShakeProofClickListener
                    }
                }
            }
            offsetMs = lastTimeOffset
            updateOffsetText()
            viewBinding.middleSeekBar.updateValue(offsetMs)
        }

        viewBinding.tvChooseTimeType.text = timePlat.title
        viewBinding.tvChooseTimeType.setOnShakeProofClickListener {
            pickTypeDialog.show(childFragmentManager, "chooseType")
        }

        viewBinding.testJump.setOnClickListener {
            context?.run {
                ClipboardHelper.copyToClipboard(this)
            }
            viewModel?.routeListener?.let {
                viewModel?.routeListener?.onRouteReady()
            }?: ToastHelper.getInstance().show(requireContext(), "数据异常，请关闭弹窗重试")
        }

        viewBinding.tvJumpTime.setOnClickListener {
            showDatePickDialog()
        }

        viewBinding.tvCopyLink.setOnShakeProofClickListener {
            copyLinkListener?.onCopyLink()
        }

        pickTypeDialog.setOnActionClick {
            AnalyticsTracker.track("BpSecKill_click_Time","title",it.title)
            checkTimePlat(it)
        }

        // The source passed to setShopType wins; if there is none, the goods platform is used.
        checkTimePlat(lastTimePlat ?: goodsPlat)

        // Hidden only when autoCalibrate is explicitly false; a null value leaves the button
        // visible.
        viewBinding.testJump.setGoneIf(viewModel?.autoCalibrate == false)
        viewBinding.tvOpenRoute.text = viewModel?.selectedTime

    }

    /**
     * Records the tested delay so the auto-setting button can use it, and reveals that button.
     */
    private fun setAdviceTime(testTime: Long, msg: String, advice: String) {
        this.testTime = testTime
        viewBinding.autoSettingTime.fadeIn()
        viewBinding.tvValueNet.text = msg
        viewBinding.tvAdviceTime.text = advice
    }

    /**
     * Updates the source and its label at once, but platOffsetMs changes only when the launched
     * fetch completes.
     */
    private fun checkTimePlat(it: BpTimeCalibrationHelper.Plat) {
        timePlat = it
        viewBinding.tvChooseTimeType.text = it.title
        scope?.launch {
            val fetched = BpTimeCalibrationHelper.fetchTimestamp(it) ?: 0L
            if (timePlat == it) platOffsetMs = fetched
        }
    }

    /**
     * Stepping up from above 990 lands exactly on 1000, so the offset never exceeds the upper
     * limit.
     */
    private fun addOffset() {
        if (offsetMs > 990) {
            offsetMs = 1000
        } else {
            offsetMs += 1
        }
        setOffset(offsetMs)
    }

    private fun subtractOffset() {
        if (offsetMs < -990) {
            offsetMs = -1000
        } else {
            offsetMs -= 1
        }
        setOffset(offsetMs)
    }

    /**
     * Clamps to -1000..1000 and stores the result in the field; the seek bar animates from its
     * current value.
     */
    private fun setOffset(offsetMs: Long) {
        if (offsetMs > 1000) {
            this.offsetMs = 1000L
        } else if (offsetMs < -1000) {
            this.offsetMs = -1000L
        } else
            this.offsetMs = offsetMs

        updateOffsetText()
        viewBinding.middleSeekBar.startAnimation(
            SeekBarAnimation(
                viewBinding.middleSeekBar,
                viewBinding.middleSeekBar.seekValue,
                this.offsetMs
            )
        )
    }


    private fun showDatePickDialog() {
        val context = requireContext()
        val datePickersBuilder = CardDatePickerDialog.builder(context)
        datePickersBuilder.setCancelable(false)
        datePickersBuilder.setVisibleFields(
            listOf(
                DateTimePicker.YEAR,
                DateTimePicker.MONTH,
                DateTimePicker.DAY,
                DateTimePicker.HOUR,
                DateTimePicker.MIN
            )
        )
        // Preselects routeTime if it is set, otherwise startTime, otherwise the current time.
        if (routeTime != 0L) datePickersBuilder.setSelectedTime(routeTime)
        else if (startTime == null || startTime == 0L) {
            datePickersBuilder.setSelectedTime(System.currentTimeMillis())
        } else {
            datePickersBuilder.setSelectedTime(startTime!!)
        }
        datePickersBuilder.setThemeColor(resources.getColor(R.color.common_dc_theme_color))
        datePickersBuilder.setWheelLoop(true)
        datePickersBuilder.setShowLabel(true)
        datePickersBuilder.setPickerMode(2)
        datePickDialog = datePickersBuilder.build()
        datePickDialog?.showWithListener(object : CardDatePickerDialog.OnChooseListener {
            @SuppressLint("SetTextI18n")
            override fun onChoose(l: Long) {
                // Accepts only times at or after the current local time plus platOffsetMs; an
                // earlier time leaves routeTime unchanged.
                if (l < System.currentTimeMillis() + platOffsetMs) {
                    ToastHelper.getInstance().show(this@SettingTimeDialog.context, "设置跳转时间需要大于当前时间")
                    return
                }
                routeTime = l
                viewBinding.tvJumpTime.text = formatTime(routeTime)
            }
        })?.show()
    }


    /**
     * Zero shows no prefix, e.g. -30 gives the advance label followed by 30.
     */
    private fun updateOffsetText() {
        viewBinding.tvTimes.text =
            "${if (offsetMs < 0) "提前" else if (offsetMs > 0) "延迟" else ""}${
                abs(offsetMs)
            }毫秒"
    }


    /**
     * Also closes any child dialog that is still showing, so none outlives this sheet.
     */
    override fun dismiss() {
        super.dismiss()
        //释放弹窗
        if (pickTypeDialog.dialog?.isShowing == true) pickTypeDialog.dismiss()
        if (testTimeDialog.dialog?.isShowing == true) testTimeDialog.dismiss()
        if (datePickDialog?.isShowing == true) datePickDialog?.dismiss()
    }

    fun formatTime(l: Long): String {
        return DateUtils.formatCustom(l, "MM-dd HH:mm")
    }

    override fun initDataEvent() {
        // A ViewModel restored after recreation already holds a route listener, so
        // calibrationEnabled becomes true. On first creation it copies this fragment's listener
        // and sets calibrationEnabled to false.
        viewModel = ViewModelProvider(this)[BpSettingTimeDialogVm::class.java]
        viewModel?.run {
            if (routeListener == null) {
                routeListener = this@SettingTimeDialog.routeListener
                calibrationEnabled = false
            } else {
                calibrationEnabled = true
            }
            // Fills the style fields only when they are unset, so values kept across recreation
            // win over the fragment's defaults.
            if (selectedTime == null) selectedTime = confirmText
            if (autoCalibrate == null) autoCalibrate = showTestJump
        }
        initViewAndEvent()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // After cancel, later launches on this scope do not run; the offset and route time go back
        // to their start values for the next showing.
        scope?.cancel()
        offsetMs = 0L
        routeTime = startTime ?: 0L
        viewBinding.autoSettingTime.fadeOut()
        viewBinding.tvAdviceTime.text = ""
        super.onDismiss(dialog)
    }

    fun setCommission(commission: String) {
        this.commission = commission
    }


    /**
     * Its values are read in initViewAndEvent, so a call made after the sheet is built changes the
     * choose-type dialog but not the source already selected.
     */
    fun setShopType(type: String, lastPlatType: BpTimeCalibrationHelper.Plat? = null) {
        goodsPlat = BpTimeCalibrationHelper.Plat.fromTitleText(type)
        this.lastTimePlat = lastPlatType
        pickTypeDialog.goodsPlat = goodsPlat
        pickTypeDialog.lastSelPlat = lastPlatType
    }

    //设置跳转时间
    fun setStartTime(startTime: Long) {
        this.startTime = startTime
        this.routeTime = if (startTime == 0L) System.currentTimeMillis() else startTime
    }

    /**
     * Stores the values in both the fragment and the view model; the views are updated only once
     * isInit reports that they exist.
     */
    fun updateDialogStyle(confirmText: String, showTestJump: Boolean) {
        this.confirmText = confirmText
        this.showTestJump = showTestJump
        viewModel?.selectedTime = confirmText
        viewModel?.autoCalibrate = showTestJump
        if (isInit.get()) {
            viewBinding.testJump.setGoneIf(viewModel?.autoCalibrate == false)
            viewBinding.tvOpenRoute.text = viewModel?.selectedTime
        }
    }

    /**
     * 时间提示
     */
    private fun showTimeErrorToast() {
        ToastHelper.getInstance().show(requireContext(), "设置跳转时间需要大于当前时间")
    }

    /**
     * True only when the view model already held a route listener on entry to initDataEvent, and
     * false before a view model exists.
     */
    fun isRecreate() = viewModel?.calibrationEnabled ?: false

    override fun onDestroy() {
        super.onDestroy()
    }

    fun setCopyLink(isShowCopyLink: Boolean) {
        this.isShowCopyLink = isShowCopyLink
    }
}
