/*
 * Polls a DLNA casting device on each tick of the popup controller's repeating timer and forwards
 * what it reports to the UI. Position info goes to the bottom bar's duration display, and the
 * transport state is turned into the controller's play, pause or stop callback.
 */
package com.syvonix.lib.applet.media.video.cast.ui

import com.syvonix.lib.applet.media.video.cast.DLNACastLoopStatusInfoHelper
import com.syvonix.lib.applet.media.video.cast.DLNALoopGetInfoListener
import com.syvonix.lib.applet.media.video.cast.bean.CastMediaDevice
import com.syvonix.lib.applet.media.video.cast.bean.CastPositionInfo
import com.syvonix.lib.applet.media.video.cast.bean.CastTransportState
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.utils.RepeatTimer

internal class CastPopupRepeatListener(private val controller: CastPopupUIController) :
    RepeatTimer.RepeatListener {

    override fun onRepeat(count: Int) {
        // Stopping the timer ends later ticks, but there is no return here, so the current tick
        // still queries the device below.
        if (!CastingBottomBarUIController.isCasting()) {
            controller.finTimer.stop()
            FLog.d(controller.TAG, "stopTimer 1")
        }
        // While no casting device is set, a tick queries nothing and the UI is left unchanged.
        CastPopupUIController.castingDev?.let { dev: CastMediaDevice ->
            DLNACastLoopStatusInfoHelper.getCastStatusInfo(dev,
                object : DLNALoopGetInfoListener {
                    override fun onGetCastPositionInfo(info: CastPositionInfo) {
                        controller.castBBarUIController.setDuration(info)
                    }

                    override fun onGetCastTransportState(state: CastTransportState) {
                        FLog.d(controller.TAG, "IDLNASubscriptionListener   : $state")
                        // Only PLAYING, PAUSED_PLAYBACK and STOPPED drive the controller; every
                        // other state is logged and then ignored.
                        when (state) {
                            CastTransportState.PLAYING -> controller.playCallBack()
                            CastTransportState.PAUSED_PLAYBACK -> controller.pauseCallBack()
                            CastTransportState.STOPPED -> controller.stopCallBack()
                            else -> {}
                        }
                    }
                })
        }
    }

    /**
     * Only logs; the count is not used.
     */
    override fun onEnd(count: Int) {
        FLog.d(controller.TAG, "onEnd")
    }

}
