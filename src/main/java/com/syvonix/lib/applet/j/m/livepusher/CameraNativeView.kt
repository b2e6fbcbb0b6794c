/*
 * Bridges a mini-program camera component to a camera implementation that the host names by class.
 * onCreateView builds that implementation by reflection, gives it typed CameraParams and a
 * callback, and keeps both the implementation and the event handler it makes for the returned
 * view. Later update, destroy and task calls act only through those two fields. CameraCallback
 * passes implementation callbacks to the view's channel as named events.
 */
package com.syvonix.lib.applet.j.m.livepusher

import android.content.Context
import android.view.View
import com.syvonix.lib.applet.interfaces.ICamera
import com.syvonix.lib.applet.interfaces.INativeView
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.model.CameraParams
import com.syvonix.lib.applet.model.InvokeNativeViewTaskParams
import com.syvonix.lib.applet.model.ShowNativeViewParams
import com.syvonix.lib.applet.modules.common.gSon

class CameraNativeView(private val host: Host) : INativeView {

    override fun onCreateView(
        context: Context,
        params: ShowNativeViewParams,
        eventChannel: INativeView.EventChannel
    ): View {
        // The host may register a custom camera implementation by class name
        host.nativeViewClassNames()?.get("camera")?.let {
            // Class.forName followed by newInstance needs the named class to be loadable and to
            // have an accessible no-arg constructor. Each create call replaces any earlier
            // instance, and with no "camera" entry the field keeps its previous value, which
            // starts as null.
            camera = Class.forName(it).newInstance() as ICamera
        }
        // The params are serialized to JSON and parsed back, so the untyped params map becomes a
        // CameraParams object matched by field name.
        camera?.onCreateCamera(
            context,
            gSon.fromJson(gSon.toJson(params.params), CameraParams::class.java),
            params,
            CameraCallback(eventChannel)
        )?.let {
            eventHandler = camera?.onCreateEventHandler(context, params.nativeViewId, it)
            return it
        }
        // This is reached when camera is null or returned no view. The blank View still gets an
        // event handler when a camera exists; otherwise eventHandler becomes null and every task
        // below does nothing.
        return View(context).also {
            eventHandler = camera?.onCreateEventHandler(context, params.nativeViewId, it)
        }
    }

    override fun onDestroyView(context: Context, nativeViewId: String, view: View) {
        camera?.onDestroyCamera(context, nativeViewId, view)
    }

    override fun onUpdateView(context: Context, params: ShowNativeViewParams, view: View) {
        // A null or empty params map is passed as null rather than as an empty CameraParams.
        camera?.onUpdateCamera(context, params.params?.takeIf { it.isNotEmpty() }?.let {
            gSon.fromJson(gSon.toJson(params.params), CameraParams::class.java)
        }, params, view)
    }

    override fun onInvokeNativeViewTask(
        context: Context,
        invokeNativeViewTaskParams: InvokeNativeViewTaskParams,
        nativeView: View,
        callback: INativeView.ICallback
    ) {
        // Each task name goes to the handler method of the same name along with the raw data.
        // Names not listed here are ignored.
        when (invokeNativeViewTaskParams.eventName) {
            "setCameraZoom" -> {
                eventHandler?.setCameraZoom(invokeNativeViewTaskParams.data, callback)
            }
            "takeCameraPhoto" -> {
                eventHandler?.takeCameraPhoto(invokeNativeViewTaskParams.data, callback)
            }
            "cameraFrameListenerStart" -> {
                eventHandler?.cameraFrameListenerStart(invokeNativeViewTaskParams.data, callback)
            }
            "cameraFrameListenerStop" -> {
                eventHandler?.cameraFrameListenerStop(invokeNativeViewTaskParams.data, callback)
            }
            "stopCameraRecord" -> {
                eventHandler?.stopCameraRecord(invokeNativeViewTaskParams.data, callback)
            }
            "startCameraRecord" -> {
                eventHandler?.startCameraRecord(invokeNativeViewTaskParams.data, callback)
            }
        }
    }

    private var eventHandler: ICamera.EventHandler? = null
    private var camera: ICamera? = null

    /**
     * Each callback sends one fixed camera_* event name; onStop and onError carry no data, so they
     * send an empty map.
     */
    class CameraCallback(private val channel: INativeView.EventChannel) : ICamera.Callback {
        override fun onInitDone(params: Map<String, Any?>) {
            channel.send("camera_initdone", params)
        }

        override fun onStop() {
            channel.send("camera_stop", emptyMap())
        }

        override fun onError() {
            channel.send("camera_error", emptyMap())
        }

        override fun onScanCode(params: Map<String, Any?>) {
            channel.send("camera_scancode", params)
        }

    }
}
