/*
 * Bridges a live-pusher component into the INativeView lifecycle. onCreateView looks up an
 * implementation class name under the "live-pusher" key of the host's native view class map,
 * creates an instance by reflection, and asks it for both the view and an EventHandler. Later task
 * calls are routed by event name to that EventHandler, while updates and destruction go straight
 * to the ILivePusher. Events raised by the implementation come back through LivePusherCallback
 * onto the EventChannel. livePusher and eventHandler are set only in onCreateView, so every other
 * method does nothing until that call has found a registered class.
 */
package com.syvonix.lib.applet.j.m.livepusher

import android.content.Context
import android.view.View
import com.syvonix.lib.applet.interfaces.ILivePusher
import com.syvonix.lib.applet.interfaces.ILivePusher.EventHandler
import com.syvonix.lib.applet.interfaces.INativeView
import com.syvonix.lib.applet.interfaces.INativeView.EventChannel
import com.syvonix.lib.applet.interfaces.INativeView.ICallback
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.model.InvokeNativeViewTaskParams
import com.syvonix.lib.applet.model.LivePusherParams
import com.syvonix.lib.applet.model.ShowNativeViewParams
import com.syvonix.lib.applet.modules.common.gSon

class LivePusherNativeView(private val host: Host) : INativeView {

    /**
     * Event names sent on the channel, each tied to one ILivePusher.Callback method in
     * LivePusherCallback.
     */
    companion object {
        private const val EVENT_LIVE_PUSHER_ERROR = "live_pusher_error"
        private const val EVENT_LIVE_PUSHER_BGMSTART = "live_pusher_bgmstart"
        private const val EVENT_LIVE_PUSHER_BGMPROGRESS = "live_pusher_bgmprogress"
        private const val EVENT_LIVE_PUSHER_BGMCOMPLETE = "live_pusher_bgmcomplete"
        private const val EVENT_LIVE_PUSHER_AUDIOVOLUMENOTIFY = "live_pusher_audiovolumenotify"
        private const val EVENT_LIVE_PUSHER_STATECHANGE = "live_pusher_statechange"
        private const val EVENT_LIVE_PUSHER_NETSTATUS = "live_pusher_netstatus"
    }

    /**
     * Stays null when the host map is null or has no "live-pusher" entry; every call on it is then
     * skipped.
     */
    private var livePusher: ILivePusher? = null
    /**
     * Obtained from livePusher in onCreateView and bound to the view that is returned; it is the
     * target of every onInvokeNativeViewTask dispatch.
     */
    private var eventHandler: EventHandler? = null

    override fun onCreateView(context: Context, params: ShowNativeViewParams, eventChannel: EventChannel): View {
        val nativeComponentMap = host.getNativeViewClassMap()
        if (nativeComponentMap != null) {
            nativeComponentMap["live-pusher"]?.let {
                // Prefer a constructor taking the host, fall back to the no-arg constructor
                val clz = Class.forName(it)
                // If the Host constructor is missing or throws, the exception is printed and the
                // elvis falls back to the no-arg constructor.
                livePusher = (try {
                    clz.getConstructor(Host::class.java)
                        .newInstance(host) as ILivePusher
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                } ?: clz.newInstance() as ILivePusher)
            }
        }

        livePusher?.run {
            // Round-trips params.params through JSON so that Gson maps the untyped payload onto
            // the LivePusherParams fields.
            val livePusherParams = gSon.fromJson(gSon.toJson(params.params), LivePusherParams::class.java)
            val nativeView = this.onCreateLivePusher(context, livePusherParams, params, LivePusherCallback(eventChannel))
            // A null view from the implementation falls through to the placeholder below instead
            // of returning here.
            nativeView?.run {
                // Qualified access is needed because inside run, this is the created View.
                eventHandler = this@LivePusherNativeView.livePusher?.onCreateEventHandler(context, params.nativeViewId, this)
                return this
            }
        }

        // Placeholder so the container always gets a view; when a livePusher exists, its event
        // handler is still created against this view.
        val nativeView = View(context)
        eventHandler = livePusher?.onCreateEventHandler(context, params.nativeViewId, nativeView)
        return nativeView
    }

    override fun onDestroyView(context: Context, nativeViewId: String, view: View) {
        livePusher?.onDestroyLivePusher(context, nativeViewId, view)
    }

    override fun onUpdateView(context: Context, params: ShowNativeViewParams, view: View) {
        livePusher?.run {
            // Null or empty params pass null to onUpdateLivePusher instead of being deserialized.
            val livePusherParams = if (params.params.isNullOrEmpty()) null else
                gSon.fromJson(gSon.toJson(params.params), LivePusherParams::class.java)
            this.onUpdateLivePusher(context, livePusherParams, params, view)
        }
    }

    override fun onInvokeNativeViewTask(
        context: Context,
        invokeNativeViewTaskParams: InvokeNativeViewTaskParams,
        nativeView: View,
        callback: ICallback
    ) {
        // Passes the raw data and callback on unchanged; an unlisted event name, or a null
        // eventHandler, leaves the callback uncalled.
        when (invokeNativeViewTaskParams.eventName) {
            "livePusherStopPreview" -> {
                eventHandler?.livePusherStopPreview(invokeNativeViewTaskParams.data, callback)
            }
            "livePusherPauseBGM" -> {
                eventHandler?.livePusherPauseBGM(invokeNativeViewTaskParams.data, callback)
            }
            "livePusherResumeBGM" -> {
                eventHandler?.livePusherResumeBGM(invokeNativeViewTaskParams.data, callback)
            }
            "livePusherSetBGMVolume" -> {
                eventHandler?.livePusherSetBGMVolume(invokeNativeViewTaskParams.data, callback)
            }
            "livePusherResume" -> {
                eventHandler?.livePusherResume(invokeNativeViewTaskParams.data, callback)
            }
            "livePusherToggleTorch" -> {
                eventHandler?.livePusherToggleTorch(invokeNativeViewTaskParams.data, callback)
            }
            "livePusherSetMICVolume" -> {
                eventHandler?.livePusherSetMICVolume(invokeNativeViewTaskParams.data, callback)
            }
            "livePusherStopBGM" -> {
                eventHandler?.livePusherStopBGM(invokeNativeViewTaskParams.data, callback)
            }
            "livePusherPause" -> {
                eventHandler?.livePusherPause(invokeNativeViewTaskParams.data, callback)
            }
            "livePusherStart" -> {
                eventHandler?.livePusherStart(invokeNativeViewTaskParams.data, callback)
            }
            "livePusherStartPreview" -> {
                eventHandler?.livePusherStartPreview(invokeNativeViewTaskParams.data, callback)
            }
            "livePusherPlayBGM" -> {
                eventHandler?.livePusherPlayBGM(invokeNativeViewTaskParams.data, callback)
            }
            "livePusherStop" -> {
                eventHandler?.livePusherStop(invokeNativeViewTaskParams.data, callback)
            }
            "livePusherSnapshot" -> {
                eventHandler?.livePusherSnapshot(invokeNativeViewTaskParams.data, callback)
            }
            "livePusherSwitchCamera" -> {
                eventHandler?.livePusherSwitchCamera(invokeNativeViewTaskParams.data, callback)
            }
        }
    }

    /**
     * Adapts ILivePusher.Callback to the EventChannel: each notification is sent under its
     * matching event constant with the params map unchanged.
     */
    private class LivePusherCallback(private val channel: EventChannel) : ILivePusher.Callback {

        override fun onAudioVolumeNotify(params: Map<String, Any>) {
            channel.send(EVENT_LIVE_PUSHER_AUDIOVOLUMENOTIFY, params)
        }

        override fun onBgmProgress(params: Map<String, Any>) {
            channel.send(EVENT_LIVE_PUSHER_BGMPROGRESS, params)
        }

        override fun onError(params: Map<String, Any>) {
            channel.send(EVENT_LIVE_PUSHER_ERROR, params)
        }

        override fun onNetStatus(params: Map<String, Any>) {
            channel.send(EVENT_LIVE_PUSHER_NETSTATUS, params)
        }

        override fun onStateChange(params: Map<String, Any>) {
            channel.send(EVENT_LIVE_PUSHER_STATECHANGE, params)
        }

        /**
         * Events that carry no payload send an empty map.
         */
        override fun onBgmComplete() {
            channel.send(EVENT_LIVE_PUSHER_BGMCOMPLETE, emptyMap())
        }

        override fun onBgmStart() {
            channel.send(EVENT_LIVE_PUSHER_BGMSTART, emptyMap())
        }

    }
}
