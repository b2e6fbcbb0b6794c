/*
 * Runs the device-picker popup for casting a video over DLNA and forwards cast events to
 * CastingBottomBarUIController. init() registers this object with the shared DLNA handler as
 * device listener and action-callback receiver, and with the host lifecycle as observer.
 * createDevicesPopup() then builds the sheet for one VideoData, and showPopup() shows it and
 * starts a single device search. Discovered MediaRenderer devices collect in devices and are
 * regrouped into title and device rows in devicesUIItems, using the persisted history of device
 * ids that were cast to successfully. Tapping a row casts the video and stores the device in the
 * companion castingDev; a successful cast adds its id to that history and starts a repeating
 * timer.
 */
package com.syvonix.lib.applet.media.video.cast.ui

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.config.AppConfig
import com.syvonix.lib.applet.externallib.bottomsheet.BottomSheet
import com.syvonix.lib.applet.ui.adapter.CastItemAdapter
import com.syvonix.lib.applet.lifecycle.LifecycleObserverAdapter
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.media.video.cast.DLNACastHandlerHelper
import com.syvonix.lib.applet.media.video.cast.bean.CastMediaDevice
import com.syvonix.lib.applet.media.video.cast.bean.CastVideo
import com.syvonix.lib.applet.media.video.cast.listener.DLNACastEventListener
import com.syvonix.lib.applet.media.video.cast.listener.DLNAPauseEventListener
import com.syvonix.lib.applet.media.video.cast.listener.DLNAPlayEventListener
import com.syvonix.lib.applet.media.video.cast.listener.DLNASeekToEventListener
import com.syvonix.lib.applet.media.video.cast.listener.DLNAStopEventListener
import com.syvonix.lib.applet.media.video.cast.listener.OnCastMediaDeviceRegistryListener
import com.syvonix.lib.applet.modules.ext.isValidUrl
import com.syvonix.lib.applet.modules.ext.orZero
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.modules.webview.WebViewActivity
import com.syvonix.lib.applet.utils.PersistentPropertyDelegate
import com.syvonix.lib.applet.utils.RepeatTimer
import com.syvonix.lib.applet.utils.ThreadUtils

/**
 * init() must run before a popup is built, because appConfig (read by getVideoPath) and all DLNA
 * callback registrations are set up there.
 */
class CastPopupUIController(
    val context: Context,
    private val host: Host,
    val castBBarUIController: CastingBottomBarUIController
) : LifecycleObserverAdapter(), OnCastMediaDeviceRegistryListener {

    val TAG = "CastPopupUIController"


    /**
     * Asset page that the tips title opens in WebViewActivity.
     */
    private val CAST_TIPS_PATH = "file:///android_asset/web/cast/cast_tips.html"

    private val mAdapter = CastItemAdapter()

    /**
     * 发现设备列表
     */
    private val devicesUIItems = ArrayList<Any>()

    /**
     * Set by createDevicesPopup before the sheet is inflated, because the click handler,
     * getVideoPath and startSynchronizePosition all read src, name or position from it.
     */
    private var videoData: VideoData? = null
    // UPnP 协议的适配设备
    private val devices = mutableListOf<CastMediaDevice>()

    /**
     * Replaced with a fresh sheet on every createDevicesPopup call. Only the latest one is shown
     * or dismissed.
     */
    private var bottomVSheet: BottomSheet? = null


    /**
     * onDeviceAdded ignores any device whose deviceType differs from this value.
     */
    private val DEVICE_TYPE = "MediaRenderer"

    /**
     * Chooses the bottom or the right-side layout. It also decides whether tapping the tips title
     * closes the sheet first.
     */
    private var isBottom: Boolean = true

    private var appConfig: AppConfig? = null

    /**
     * Persisted under the given key, so the history outlives this object. Writes go through the
     * delegate only when the property is reassigned, which is why callers build a new list and
     * assign it back.
     */
    private var historyConnectedDeviceIds: List<String> by PersistentPropertyDelegate(
        context,
        "cast-historyConnectedDeviceIds",
        emptyList<String>()
    )

    private var actionListener: CastingUIActionListener? = null


    //空设备列表刷新设备最长耗时，没有发现设备时则通过该 endRunnable 终点设置。
    private val maxRefreshSpendMillionSeconds = 10000L


    /**
     * Besides holding the list, its window attachment is the test that isPopupShowing uses to
     * decide whether the sheet is visible.
     */
    private var rv_fin_cast_devices: RecyclerView? = null


    /**
     * Set when a device is tapped and cleared only once a seek has been sent. Volatile, so the
     * write from the click handler is seen by whichever thread calls playCallBack.
     */
    @Volatile
    private var isNeedSynchronized: Boolean = false

    /**
     * Posted 10000 ms after createDevicesPopup and cancelled by onDeviceAdded, so it runs only if
     * no device was added in that window. It turns off loading on every title row, then lets
     * prepareData show the no-device title.
     */
    private var endRunnable: Runnable = object : Runnable {
        override fun run() {
            FLog.d(TAG, "endRunnable")
            devicesUIItems.forEach {
                if (it is CastTitleItem)
                    it.setLoading(false)
            }
            prepareData()
        }
    }

    /**
     * Started by startTimer with repeatListener as its callback. Stopped by onStop and quitCast.
     */
    internal val finTimer = RepeatTimer()


    /**
     * 搜索状态
     */
    private var isSearching: Boolean = false


    /**
     * Registers one view binder per row type, points the adapter at devicesUIItems, and fills the
     * list at once with initListData, all while the sheet is being built.
     */
    private fun configView() {
        rv_fin_cast_devices?.let {
            it.layoutManager = LinearLayoutManager(it.context)
            // The tap handler switches the bottom bar to its connecting state and casts to the
            // tapped device. It then records that device as castingDev and closes the popup.
            mAdapter.register(CastDeviceItem::class.java, CastDeviceItemViewBinder { item ->
                castBBarUIController.castConnectingUIShow()
                castBBarUIController.setCastingStatusViewHide(hide = false, top = true)
                FLog.d(TAG, "cast:videoSrc :${videoData?.src}")
                item.setSelected(true)
                // Asks the next playCallBack to seek the receiver to the local playback position.
                isNeedSynchronized = true
                val path = getVideoPath()
                DLNACastHandlerHelper.getDLNACastHandler().cast(
                    item.device,
                    CastVideo(path, videoData?.name ?: "Video")
                )
                // Set right after the cast request, so a later cast success adds this device's id
                // to the history.
                castingDev = item.device
                dismissPopup()
            })
            mAdapter.register(CastTitleItem::class.java, CastTitleItemViewBinder())
            // initListData and prepareData rebuild devicesUIItems and then call
            // notifyDataSetChanged.
            mAdapter.items = devicesUIItems
            it.adapter = mAdapter

            initListData()
        }

    }


    /**
     * Each call inflates a new sheet and restarts the empty-list deadline. The sheet is not shown
     * until showPopup is called.
     */
    fun createDevicesPopup(isBottom: Boolean = true, videoData: VideoData) {
        this.isBottom = isBottom
        this.videoData = videoData
        createVerticalBottomSheet(isBottom)
        //空设备列表的时间设置
        ThreadUtils.mainHandler.removeCallbacks(endRunnable)
        // The earlier posting is removed first so that only one 10-second deadline is pending at a
        // time.
        ThreadUtils.mainHandler.postDelayed(
            endRunnable,
            maxRefreshSpendMillionSeconds
        )
    }


    /**
     * Both branches inflate a layout and wire it through iniView before create(). The right-side
     * variant also sets isRight(true). Dragging is disabled in both.
     */
    private fun createVerticalBottomSheet(bottom: Boolean = true) {

        bottomVSheet = if (bottom) {
            BottomSheet.Builder(
                context,
                R.style.FinAppletTheme_BottomSheet_Cast
            ).run {
                val contentView =
                    LayoutInflater.from(context).inflate(
                        R.layout.fin_applet_cast_v_bottom_popup_window,
                        null
                    )
                iniView(contentView)
                setView(contentView)
                enableDrag(false)
                create()
            }
        } else {
            BottomSheet.Builder(
                context,
                R.style.FinAppletTheme_RightSheet_Cast
            ).run {
                val contentView =
                    LayoutInflater.from(context).inflate(
                        R.layout.fin_applet_cast_v_right_popup_window,
                        null
                    )
                iniView(contentView)
                isRight(true)
                enableDrag(false)
                setView(contentView)
                create()
            }
        }


    }

    /**
     * Closes the sheet by sending it a back press. The popup-hide notification goes out only when
     * a sheet exists.
     */
    private fun dismissBottomSheet() {
        bottomVSheet?.let {
            it.onBackPressed()
            actionListener?.onPopupHide()
        }
    }

    /**
     * Remote sources are passed through unchanged. Anything else is resolved to a local file
     * through appConfig. For example, a src that is not a valid URL yields the absolute path of
     * that file, or "" when appConfig is null or no file is returned.
     */
    private fun getVideoPath(): String {
        return if (videoData?.src.isValidUrl()) {
            videoData!!.src
        } else {
            appConfig?.getLocalFile(context, videoData!!.src)?.absolutePath ?: ""
        }
    }


    /**
     * Splits devices by whether their id is in the history, keeping discovery order within each
     * group. With history ["a"] and devices a, b, the result is {is_connected: [a], can_connect:
     * [b]}. A key is missing entirely when its group would be empty.
     */
    private fun groupDevice(): Map<String, List<CastMediaDevice>> {
        //按照历史记录筛选不通的设备
        val map: MutableMap<String, MutableList<CastMediaDevice>> = mutableMapOf()

        devices.forEach {
            val key = if (historyConnectedDeviceIds.contains(it.id)) {
                IS_CONNECTED_KEY
            } else {
                CAN_CONNECT_KEY
            }
            var list = map[key]
            if (list == null) {
                list = mutableListOf()
                map[key] = list
            }
            list.add(it)
        }
        return map


    }

    /**
     * Looks up the views inside the freshly inflated content, then calls configView, which needs
     * rv_fin_cast_devices to be assigned already.
     */
    private fun iniView(contentView: View) {
        rv_fin_cast_devices = contentView.findViewById(R.id.rv_fin_cast_devices)
        contentView
            .findViewById<View>(R.id.iv_fin_cast_close)
            .setOnClickListener {
                dismissPopup()
            }

        contentView
            .findViewById<View>(R.id.tv_fin_cast_title_tips)
            .setOnClickListener {
                // The right-side sheet is closed before the tips page opens. The bottom sheet
                // stays open.
                if (!isBottom) {
                    dismissPopup()
                }
                WebViewActivity.start(
                    context,
                    host.appId,
                    host.finAppInfo.isDisableTbs,
                    CAST_TIPS_PATH,
                    context.getString(R.string.fin_applet_cast_pop_control_tips)
                )
            }
        configView()
    }


    /**
     * Initial fill made while the sheet is being built. It runs before the sheet is attached, so
     * it cannot use prepareData's visibility check. Here the "can connect" titles are given true
     * as their flag, and endRunnable or prepareData later replaces them.
     */
    private fun initListData() {
        devicesUIItems.clear()
        if (devices.isEmpty()) {
            devicesUIItems.add(
                CastTitleItem(
                    context.getString(R.string.fin_applet_cast_pop_item_title_can_connect),
                    true
                )
            )
        } else {
            val mutableMap = groupDevice()
            val near = mutableMap[IS_CONNECTED_KEY] ?: listOf<CastMediaDevice>()
            val canConnect = mutableMap[CAN_CONNECT_KEY] ?: listOf<CastMediaDevice>()
            // Case with no history devices: one title, then every new device.
            if (near.isEmpty() && canConnect.isNotEmpty()) {
                devicesUIItems.add(
                    CastTitleItem(
                        context.getString(R.string.fin_applet_cast_pop_item_title_can_connect),
                        true
                    )
                )
                canConnect.forEach {
                    devicesUIItems.add(
                        CastDeviceItem(
                            it.name,
                            it
                        )
                    )
                }
            }

            // Case with only history devices: they are listed, marking the one matching
            // castingDev. A trailing "other devices" title is added even though no devices follow
            // it.
            if (near.isNotEmpty() && canConnect.isEmpty()) {
                //添加最近链接
                devicesUIItems.add(
                    CastTitleItem(
                        context.getString(R.string.fin_applet_cast_pop_item_title_near_connected),
                        false
                    )
                )
                near.forEach {
                    devicesUIItems.add(
                        CastDeviceItem(
                            it.name,
                            it,
                            castingDev?.id == it.id
                        )
                    )
                }
                //添加其他可连接设备标题
                devicesUIItems.add(
                    CastTitleItem(
                        context.getString(R.string.fin_applet_cast_pop_item_title_can_connect_other),
                        true
                    )
                )
            }

            // Case with both groups: history devices first, then the other devices under their own
            // title.
            if (near.isNotEmpty() && canConnect.isNotEmpty()) {
                //最近链接
                devicesUIItems.add(
                    CastTitleItem(
                        context.getString(R.string.fin_applet_cast_pop_item_title_near_connected),
                        false
                    )
                )
                near.forEach {
                    devicesUIItems.add(
                        CastDeviceItem(
                            it.name,
                            it,
                            castingDev?.id == it.id
                        )
                    )
                }

                //可连接设备
                devicesUIItems.add(
                    CastTitleItem(
                        context.getString(R.string.fin_applet_cast_pop_item_title_can_connect_other),
                        true
                    )
                )
                canConnect.forEach {
                    devicesUIItems.add(
                        CastDeviceItem(
                            it.name,
                            it
                        )
                    )
                }
            }

        }
        // Redraws the whole list, because its contents were replaced.
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Treats the sheet as visible while its RecyclerView is attached to a window. When nothing is
     * attached, or no sheet was ever built, this returns false.
     */
    private fun isPopupShowing(): Boolean {
        return rv_fin_cast_devices?.isAttachedToWindow ?: false
    }

    /**
     * Synchronized on this instance, like the other cast callbacks and startTimer, so these calls
     * do not interleave.
     */
    @Synchronized
    internal fun pauseCallBack() {
        castBBarUIController.onCastPause()
    }

    @Synchronized
    internal fun playCallBack() {
        // The position sync runs before the bar shows the playing state, so the first play after a
        // cast can resume at the local position.
        startSynchronizePosition()
        castBBarUIController.onCastPlay()
    }


    /**
     * Rebuilds the rows after device changes or when the deadline expires. It does nothing while
     * the sheet is hidden, so changes made meanwhile stay only in devices until the next build.
     * Unlike initListData, every title here gets false as its flag.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun prepareData() {
        if (!isPopupShowing()) {
            return
        }
        devicesUIItems.clear()
        // An empty list at this point means the search produced no usable device, so only the
        // no-device title is shown.
        if (devices.isEmpty()) {
            devicesUIItems.add(
                CastTitleItem(
                    context.getString(R.string.fin_applet_cast_pop_item_title_no_dev_to_con),
                    false
                )
            )
        } else {

            val mutableMap = groupDevice()
            val near = mutableMap[IS_CONNECTED_KEY] ?: listOf<CastMediaDevice>()
            val canConnect = mutableMap[CAN_CONNECT_KEY] ?: listOf<CastMediaDevice>()


            if (near.isEmpty() && canConnect.isNotEmpty()) {
                devicesUIItems.add(
                    CastTitleItem(
                        context.getString(R.string.fin_applet_cast_pop_item_title_can_connect),
                        false
                    )
                )
                canConnect.forEach {
                    devicesUIItems.add(
                        CastDeviceItem(
                            it.name,
                            it
                        )
                    )
                }
            }

            // When every device is a history device, the list closes with the "no other device"
            // title instead of an empty "other devices" header.
            if (near.isNotEmpty() && canConnect.isEmpty()) {
                //添加最近链接
                devicesUIItems.add(
                    CastTitleItem(
                        context.getString(R.string.fin_applet_cast_pop_item_title_near_connected),
                        false
                    )
                )
                near.forEach {
                    devicesUIItems.add(
                        CastDeviceItem(
                            it.name,
                            it,
                            castingDev?.id == it.id
                        )
                    )
                }
                //添加无其他他设备
                devicesUIItems.add(
                    CastTitleItem(
                        context.getString(R.string.fin_applet_cast_pop_item_title_no_other_dev),
                        false
                    )
                )
            }

            if (near.isNotEmpty() && canConnect.isNotEmpty()) {
                //最近链接
                devicesUIItems.add(
                    CastTitleItem(
                        context.getString(R.string.fin_applet_cast_pop_item_title_near_connected)
                        , false
                    )
                )
                near.forEach {
                    devicesUIItems.add(
                        CastDeviceItem(
                            it.name,
                            it,
                            castingDev?.id == it.id
                        )
                    )
                }

                //可连接设备
                devicesUIItems.add(
                    CastTitleItem(
                        context.getString(R.string.fin_applet_cast_pop_item_title_can_connect_other),
                        false
                    )
                )
                canConnect.forEach {
                    devicesUIItems.add(
                        CastDeviceItem(
                            it.name,
                            it
                        )
                    )
                }
            }

        }
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Returns early when the sheet is already visible, so onPopupShow is not reported twice.
     */
    private fun showBottomSheet() {
        bottomVSheet?.apply {
            if (isShowing()) {
                return
            }
            actionListener?.onPopupShow()
            show()
        }

    }

    /**
     * Seeks only when the local position is above 1000 and clears the flag only after seeking. A
     * position of 5000 sends seekTo(5000) and clears the flag. A position of 800, or a null
     * position (read as 0), keeps the flag so a later play can retry.
     */
    private fun startSynchronizePosition() {
        if (isNeedSynchronized) {

            videoData
                ?.position
                ?.orZero()
                ?.let {
                    if (it > 1000) {
                        DLNACastHandlerHelper.getDLNACastHandler().seekTo(it)
                        isNeedSynchronized = false
                    }
                }

        }
    }

    /**
     * Takes the config from the host, observes the host lifecycle, and initialises the shared
     * handler with this object's listeners before binding the cast service.
     */
    fun init() {
        FLog.d(TAG, "init  ${hashCode()}")
        appConfig = host.appConfig
        host.lifecycleRegistry.addObserver(this)
        DLNACastHandlerHelper.getDLNACastHandler().apply {
            init(context)
            registerDeviceListener(this@CastPopupUIController)
            registerActionCallbacks(
                dlnaCast = object : DLNACastEventListener {
                    override fun onSuccess(msg: String?) {
                        FLog.d(TAG, "DLNACastEventListener onSuccess : $msg")
                        ThreadUtils.mainHandler.postDelayed(OnSuccessDelayRunnable, 300)
                        // The id is appended only when absent, so the history never holds
                        // duplicates. The copy is then reassigned so the delegate stores it.
                        castingDev?.let {
                            val mutableList = historyConnectedDeviceIds.toMutableList()
                            if (!mutableList.contains(it.id)) {
                                mutableList.add(it.id)
                                historyConnectedDeviceIds = mutableList
                            }
                        }
                        castBBarUIController.castingUIShow()
                        // The repeating timer runs only after the receiver has accepted the cast,
                        // and again after each resume.
                        startTimer()


                    }

                    override fun onFailed(msg: String?) {
                        castBBarUIController.castFailedUIShow()
                        FLog.d(TAG, "DLNACastEventListener  src:${videoData?.src}.u onFailed : $msg")
                    }
                },
                dlnaPause = object : DLNAPauseEventListener {
                    override fun onSuccess(result: Void?) {
                        FLog.d(TAG, "DLNAPauseEventListener onSuccess : $result")
                    }

                    override fun onFailed(msg: String?) {
                        FLog.d(TAG, "DLNAPauseEventListener onFailed : $msg")
                    }
                },
                dlnaPlay = object : DLNAPlayEventListener {
                    override fun onSuccess(result: Void?) {
                        FLog.d(TAG, "DLNAPlayEventListener onSuccess : $result")
                    }

                    override fun onFailed(msg: String?) {
                        FLog.d(TAG, "DLNAPlayEventListener onFailed : $msg")
                    }

                },
                dlnaSeekTo = object : DLNASeekToEventListener {
                    override fun onSuccess(result: Long?) {
                        FLog.d(TAG, "DLNASeekToEventListener onSuccess : $result")
                    }

                    override fun onFailed(msg: String?) {
                        FLog.d(TAG, "DLNASeekToEventListener onFailed : $msg")
                    }
                },
                dlnaStop = object : DLNAStopEventListener {
                    override fun onSuccess(result: Void?) {
                        FLog.d(TAG, "DLNAStopEventListener onSuccess : $result")
                    }

                    override fun onFailed(msg: String?) {
                        FLog.d(TAG, "DLNAStopEventListener onFailed : $msg")
                    }
                }
            )
            // Bound last, after every listener is registered.
            bindCastService(context)
        }
    }

    fun removeCastObserver() {
        host.lifecycleRegistry.removeObserver(this)
    }

    /**
     * The interval passed is 1000. Each tick goes to repeatListener.
     */
    @Synchronized
    private fun startTimer() {
        finTimer.start(1000, -1, repeatListener)
    }

    @Synchronized
    internal fun stopCallBack() {
        castBBarUIController.onCastStop()
    }

    private fun dismissPopup() {
        dismissBottomSheet()
    }

    /**
     * Releases the shared handler and stops observing the host before the superclass handles
     * destruction.
     */
    override fun onDestroy() {
        FLog.d(TAG, "onDestroy")
        DLNACastHandlerHelper.getDLNACastHandler().release()
        removeCastObserver()
        super.onDestroy()
    }

    override fun onDeviceAdded(device: CastMediaDevice) {
        FLog.d(
            TAG, "  ${hashCode()}  onDeviceAdded  : ${device.name}  " +
                    "{}  ${device.id}  " +
                    "{}  ${device.deviceType} "
        )
        // Duplicates already in the list and non-renderer devices are dropped. An accepted device
        // cancels the empty-list deadline, because the list is no longer empty.
        if (!devices.contains(device) && device.deviceType == DEVICE_TYPE) {
            devices.add(device)
            //空设备列表结束时间设定
            ThreadUtils.mainHandler.removeCallbacks(endRunnable)
            prepareData()
        }

    }

    override fun onDeviceRemoved(device: CastMediaDevice) {
        FLog.d(TAG, "onDeviceRemoved:${device.name}")
        // The guard skips removal and refresh when nothing has been discovered.
        if (devices.isNotEmpty()) {
            devices.remove(device)
            prepareData()
        }
    }

    override fun onDeviceUpdated(device: CastMediaDevice) {
        FLog.d(TAG, "onDeviceUpdated:${device.name}")
    }


    override fun onPause() {
        super.onPause()
        FLog.d(TAG, "onPause")
    }

    /**
     * Restarts the timer and rebinds the cast service that onStop unbound.
     */
    override fun onResume() {
        super.onResume()
        startTimer()
        FLog.d(TAG, "onResume")
        DLNACastHandlerHelper.getDLNACastHandler().bindCastService(context)
    }


    override fun onStart() {
        super.onStart()
        FLog.d(TAG, "onStart")
    }

    override fun onStop() {
        super.onStop()
        // A failure to unbind is logged, and the rest of the stop handling still runs.
        try {
            DLNACastHandlerHelper.getDLNACastHandler().unbindCastService(context)
        } catch (e: Exception) {
            e.printStackTrace()
            FLog.d(TAG, "onStop:${e.message} ")
        }

        FLog.d(TAG, "onStop")
        finTimer.stop()
        FLog.d(TAG, "stopTimer 2")
        // Cleared so that the next showPopup starts a new search.
        isSearching = false
    }


    /**
     * Clearing castingDev means later list builds mark no device as the current one, and a later
     * cast success adds nothing to the history unless a device is tapped again.
     */
    fun quitCast() {
        castingDev = null
        finTimer.stop()
    }

    fun setOnCastingUIActionListener(actionListener: CastingUIActionListener) {
        this.actionListener = actionListener
    }


    /**
     * The search starts 1000 ms after the sheet is shown, and only when no search is flagged.
     * Repeated calls therefore do not restart discovery until onStop clears isSearching.
     */
    fun showPopup() {
        showBottomSheet()
        ThreadUtils.mainHandler.postDelayed(
            object : Runnable {
                override fun run() {
                    if (!isSearching) {
                        DLNACastHandlerHelper.getDLNACastHandler().searchDevice()
                        FLog.d(TAG, "searchDevice")
                        isSearching = true
                    }
                }
            },
            1000
        )
    }


    /**
     * Initialised after the other fields, but only read once startTimer runs, after construction
     * has finished.
     */
    private val repeatListener = CastPopupRepeatListener(this)

    /**
     * Map keys shared by groupDevice and the two list builders.
     */
    private val IS_CONNECTED_KEY = "is_connected"
    private val CAN_CONNECT_KEY = "can_connect"

    companion object {
        /**
         * Kept in the companion object, so every instance sees the same current device. Set on tap
         * and cleared by quitCast.
         */
        internal var castingDev: CastMediaDevice? = null
    }

}
