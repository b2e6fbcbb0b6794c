/*
 * Casting a video to a DLNA renderer on the local network. No UPnP stack is part of this build,
 * so this is a plain stand-in: a search finds no device, and casting, seeking, pausing and
 * stopping report failure to the registered listeners.
 */
package com.syvonix.lib.applet.media.video.cast

import android.content.Context
import com.syvonix.lib.applet.media.video.cast.bean.CastMediaDevice
import com.syvonix.lib.applet.media.video.cast.bean.CastVideo
import com.syvonix.lib.applet.media.video.cast.bean.CastPositionInfo
import com.syvonix.lib.applet.media.video.cast.bean.CastTransportState
import com.syvonix.lib.applet.media.video.cast.listener.DLNACastEventListener
import com.syvonix.lib.applet.media.video.cast.listener.DLNAPauseEventListener
import com.syvonix.lib.applet.media.video.cast.listener.DLNAPlayEventListener
import com.syvonix.lib.applet.media.video.cast.listener.DLNASeekToEventListener
import com.syvonix.lib.applet.media.video.cast.listener.DLNAStopEventListener
import com.syvonix.lib.applet.media.video.cast.listener.OnCastMediaDeviceRegistryListener

class DLNACastHandler {

    private val deviceListeners = ArrayList<OnCastMediaDeviceRegistryListener>()
    private var castListener: DLNACastEventListener? = null
    private var pauseListener: DLNAPauseEventListener? = null
    private var playListener: DLNAPlayEventListener? = null
    private var seekListener: DLNASeekToEventListener? = null
    private var stopListener: DLNAStopEventListener? = null
    private var bound = false

    fun init(context: Context) {
    }

    fun registerDeviceListener(listener: OnCastMediaDeviceRegistryListener) {
        if (!deviceListeners.contains(listener)) deviceListeners.add(listener)
    }

    fun registerActionCallbacks(
        dlnaCast: DLNACastEventListener? = null,
        dlnaPause: DLNAPauseEventListener? = null,
        dlnaPlay: DLNAPlayEventListener? = null,
        dlnaSeekTo: DLNASeekToEventListener? = null,
        dlnaStop: DLNAStopEventListener? = null
    ) {
        castListener = dlnaCast
        pauseListener = dlnaPause
        playListener = dlnaPlay
        seekListener = dlnaSeekTo
        stopListener = dlnaStop
    }

    fun bindCastService(context: Context) {
        bound = true
    }

    fun unbindCastService(context: Context) {
        bound = false
    }

    /** Looks for renderers; without a UPnP stack none is found, so no listener hears of one. */
    fun searchDevice() {
    }

    fun cast(device: CastMediaDevice, video: CastVideo) {
        castListener?.onFailed(NO_STACK)
    }

    fun seekTo(position: Int) {
        seekListener?.onFailed(NO_STACK)
    }

    fun pause() {
        pauseListener?.onFailed(NO_STACK)
    }

    fun play() {
        playListener?.onFailed(NO_STACK)
    }

    fun stop() {
        stopListener?.onFailed(NO_STACK)
    }

    fun release() {
        deviceListeners.clear()
        registerActionCallbacks()
        bound = false
    }

    private companion object {
        const val NO_STACK = "DLNA casting is not available"
    }
}

object DLNACastHandlerHelper {

    private val handler = DLNACastHandler()

    fun getDLNACastHandler(): DLNACastHandler = handler
}

interface DLNALoopGetInfoListener {
    fun onGetCastPositionInfo(info: CastPositionInfo)
    fun onGetCastTransportState(state: CastTransportState)
}

/** Polls a device for its position and state; no device answers without a UPnP stack. */
object DLNACastLoopStatusInfoHelper {

    fun getCastStatusInfo(device: CastMediaDevice, listener: DLNALoopGetInfoListener) {
        listener.onGetCastTransportState(CastTransportState.NO_MEDIA_PRESENT)
    }
}
