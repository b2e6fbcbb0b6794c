/*
 * Connects a live-player component to a player implementation that the host names by class.
 * onCreateView builds that implementation by reflection, hands it typed LivePlayerParams and a
 * callback, and stores both the player and the event handler it makes for the returned view.
 * onUpdateView, onDestroyView and the task dispatcher then act only through those stored fields,
 * so these calls do nothing before a create that had a player. LivePlayerCallback relays player
 * callbacks to the view's event channel under live_player_* names. NativeViewManager builds it
 * with the page's host.
 */
package com.syvonix.lib.applet.j.m.livepusher

import android.content.Context
import android.view.View
import com.syvonix.lib.applet.interfaces.ILivePlayer
import com.syvonix.lib.applet.interfaces.INativeView
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.model.InvokeNativeViewTaskParams
import com.syvonix.lib.applet.model.LivePlayerParams
import com.syvonix.lib.applet.model.ShowNativeViewParams
import com.syvonix.lib.applet.modules.common.gSon

class LivePlayerNativeView(private val host: Host) : INativeView {
    /**
     * This is null until onCreateView runs with a player present, and every task dispatch goes
     * through it.
     */
    private var eventHandler: ILivePlayer.EventHandler? = null
    private var livePlayer: ILivePlayer? = null
    /**
     * Each method sends one fixed event name. The picture-in-picture enter and leave callbacks
     * carry no data, so they send an empty map.
     */
    class LivePlayerCallback(private val channel: INativeView.EventChannel) : ILivePlayer.Callback {
        override fun onAudioVolumeNotify(params: Map<String, Any?>) {
            channel.send("live_player_audiovolumenotify", params)
        }

        override fun onFullScreenChange(params: Map<String, Any?>) {
            channel.send("live_player_fullscreenchange", params)
        }

        override fun onNetStatus(params: Map<String, Any?>) {
            channel.send("live_player_netstatus", params)
        }

        override fun onObjectFit(params: Map<String, Any?>) {
            channel.send("live_player_objectfit", params)
        }

        override fun onStateChange(params: Map<String, Any?>) {
            channel.send("live_player_statechange", params)
        }

        override fun onEnterPictureInPicture() {
            channel.send("live_player_enterpictureinpicture", emptyMap())
        }

        override fun onLeavePictureInPicture() {
            channel.send("live_player_leavepictureinpicture", emptyMap())
        }

    }

    override fun onCreateView(
        context: Context,
        params: ShowNativeViewParams,
        eventChannel: INativeView.EventChannel
    ): View {
        // With no "live-player" entry, the livePlayer field keeps its previous value.
        host.nativeViewClassNames()?.get("live-player")?.let {
            livePlayer = Class.forName(it).let { clazz ->
                // Prefer a constructor taking the Host, fall back to the no-arg constructor
                try {
                    // Any exception here, such as a missing Host constructor, is printed and
                    // becomes null, so the elvis below falls back to the no-arg constructor. A
                    // failing Class.forName sits outside this try and propagates.
                    clazz.getConstructor(Host::class.java).newInstance(host) as ILivePlayer
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                } ?: clazz.newInstance() as ILivePlayer
            }
        }
        // Converting through JSON turns the untyped params into LivePlayerParams fields, matched
        // by name.
        livePlayer?.onCreateLivePlayer(
            context,
            gSon.fromJson(gSon.toJson(params.params), LivePlayerParams::class.java),
            params,
            LivePlayerCallback(eventChannel)
        )?.let {
            eventHandler = livePlayer?.onCreateEventHandler(context, params.nativeViewId, it)
            return it
        }
        // This is used when no player exists or the player returned no view. eventHandler is then
        // built around this blank View, or stays null when there is no player.
        return View(context).also {
            eventHandler = livePlayer?.onCreateEventHandler(context, params.nativeViewId, it)
        }
    }

    override fun onDestroyView(context: Context, nativeViewId: String, view: View) {
        livePlayer?.onDestroyLivePlayer(context, nativeViewId, view)
    }

    override fun onUpdateView(context: Context, params: ShowNativeViewParams, view: View) {
        // Empty or missing params become null rather than an empty LivePlayerParams.
        livePlayer?.onUpdateLivePlayer(context, params.params?.takeIf { it.isNotEmpty() }?.let {
            gSon.fromJson(gSon.toJson(params.params), LivePlayerParams::class.java)
        }, params, view)
    }

    override fun onInvokeNativeViewTask(
        context: Context,
        invokeNativeViewTaskParams: InvokeNativeViewTaskParams,
        nativeView: View,
        callback: INativeView.ICallback
    ) {
        // Task names are matched exactly, including their mixed livePlayer/liveplayer casing. An
        // unmatched name or a null eventHandler makes the call a no-op.
        when (invokeNativeViewTaskParams.eventName) {
            "liveplayerSnapshot" -> {
                eventHandler?.liveplayerSnapshot(invokeNativeViewTaskParams.data, callback)
            }
            "livePlayerMute" -> {
                eventHandler?.livePlayerMute(invokeNativeViewTaskParams.data, callback)
            }
            "liveplayerPause" -> {
                eventHandler?.liveplayerPause(invokeNativeViewTaskParams.data, callback)
            }
            "livePlayerPlay" -> {
                eventHandler?.livePlayerPlay(invokeNativeViewTaskParams.data, callback)
            }
            "liveplayerResume" -> {
                eventHandler?.liveplayerResume(invokeNativeViewTaskParams.data, callback)
            }
            "liveplayerRequestFullScreen" -> {
                eventHandler?.liveplayerRequestFullScreen(invokeNativeViewTaskParams.data, callback)
            }
            "liveplayerStop" -> {
                eventHandler?.liveplayerStop(invokeNativeViewTaskParams.data, callback)
            }
            "livePlayerExitPictureInPicture" -> {
                eventHandler?.livePlayerExitPictureInPicture(invokeNativeViewTaskParams.data, callback)
            }
            "livePlayerExitFullScreen" -> {
                eventHandler?.livePlayerExitFullScreen(invokeNativeViewTaskParams.data, callback)
            }
        }
    }


}
