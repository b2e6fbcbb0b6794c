/*
 * Keeps one camera coordinator per activity, obtained through getInstance, which tracks open
 * camera devices as a stack where the last one added is the current, active camera. Adding a
 * camera pauses the previous top and removing the top resumes the one beneath, and registered
 * listeners hear of each change after the list is updated. A lifecycle observer installed at
 * construction pauses a scanning camera on pause, resumes it on resume and stops everything on
 * destroy. Per-id hide flags, hide parameters and camera parameters are kept in separate sparse
 * maps, independent of the camera stack.
 */
package com.syvonix.lib.applet.camera

import android.Manifest
import androidx.collection.SparseArrayCompat
import com.syvonix.lib.applet.camera2.CameraDevice
import com.syvonix.lib.applet.lifecycle.LifecycleObserverAdapter
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.model.CameraHideParams
import com.syvonix.lib.applet.modules.permission.isPermissionGranted
import com.syvonix.lib.applet.utils.ActivityScope
import org.json.JSONObject
import java.util.LinkedList
import java.util.concurrent.CopyOnWriteArrayList

class CameraManager private constructor(private val host: Host) {
    /**
     * Ordered oldest to newest; the last element is the current camera and any earlier ones are
     * expected to be paused.
     */
    private val cameras: LinkedList<CameraDevice<*>> = LinkedList()
    private val listeners = CopyOnWriteArrayList<CameraStateListener>()
    /**
     * Only true values are stored, so a missing id reads as not hidden.
     */
    private val hideCameraFlags = SparseArrayCompat<Boolean>()
    private val hideParams = SparseArrayCompat<CameraHideParams>()
    private val cameraParams = SparseArrayCompat<JSONObject>()

    companion object {

        private val instances = ActivityScope<CameraManager>()

        // Calls from the same activity return the instance created first, so the host passed later
        // is not used.
        fun getInstance(host: Host): CameraManager {
            return instances.getOrCreate(host.activity) {
                CameraManager(host)
            }
        }

        /** The camera manager of the host's screen (same as getInstance). */
        fun getHost(host: Host): CameraManager = getInstance(host)

        /** CameraManager[host]: the camera manager of the host's screen. */
        operator fun get(host: Host): CameraManager = getInstance(host)
    }

    interface CameraStateListener {
        fun onCameraAdded(camera: CameraDevice<*>)
        fun onCameraRemoved(camera: CameraDevice<*>)
    }

    init {
        host.lifecycleRegistry.addObserver(object : LifecycleObserverAdapter() {

            override fun onResume() {
                // 权限校验，无相机权限不需要处理相机逻辑
                if (!host.activity.isPermissionGranted(Manifest.permission.CAMERA)) {
                    return
                }
                if (!hasCameras()) {
                    return
                }
                // Only a paused camera, such as one paused by onPause while scanning, is resumed,
                // after which the page is sent onCameraInitDone with the camera's maxZoom again.
                if (getCurrentCamera()?.isPaused == true) {
                    getCurrentCamera()?.resume()
                    host.currentPage?.pageCore?.sendToPageJsBridge(
                            event = "onCameraInitDone",
                            params = JSONObject()
                                    .put("maxZoom", getCurrentCamera()!!.status.maxZoom)
                                    .toString()
                    )
                }
            }

            override fun onPause() {
                // 权限校验，无相机权限不需要处理相机逻辑
                if (!host.activity.isPermissionGranted(Manifest.permission.CAMERA)) {
                    return
                }
                if (!hasCameras()) {
                    return
                }
                // Clearing the photo callback on a ready camera means no capture result is
                // delivered while the page is in the background.
                getCurrentCamera()?.let {
                    if (it.isReady()) {
                        it.setPhotoCallback(null)
                    }
                }
                getCurrentCamera()?.let {
                    if (it.isScanning()) {
                        it.pause()
                    }
                }
            }

            override fun onDestroy() {
                stopAll()
            }
        })
    }

    fun onCameraAdded(camera: CameraDevice<*>) {
        // Duplicates are ignored, so a camera never appears twice and the current top is not
        // paused for a repeat add.
        if (cameras.contains(camera)) {
            return
        }
        // Only the newest camera stays active
        if (cameras.isNotEmpty()) {
            cameras.last().pause()
        }
        cameras.add(camera)
        listeners.forEach { it.onCameraAdded(camera) }
    }

    fun onCameraRemoved(camera: CameraDevice<*>) {
        // Must be read before the removal, since afterwards lastOrNull would return the next
        // camera; removing a non-current camera leaves the active one untouched.
        val isCurrent = camera == cameras.lastOrNull()
        cameras.remove(camera)
        // 注意相机resume时机
        if (isCurrent && cameras.isNotEmpty()) {
            cameras.last().resume()
        }
        listeners.forEach { it.onCameraRemoved(camera) }
    }

    fun getCurrentCamera(): CameraDevice<*>? {
        return cameras.lastOrNull()
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : CameraDevice<*>> getCurrentCameraAs(): T? {
        // Returns null when there is no camera.
        return getCurrentCamera() as? T
    }

    fun hasCameras() = cameras.isNotEmpty()

    fun isHideCamera(id: Int): Boolean {
        return hideCameraFlags.get(id, false)
    }

    fun setHideCamera(id: Int, hide: Boolean) {
        if (hide) {
            hideCameraFlags.put(id, hide)
        } else {
            hideCameraFlags.remove(id)
        }
    }

    fun getHideParams(id: Int): CameraHideParams {
        // Lazily creates and stores an empty default, so repeated calls for one id return the same
        // object until removeHideParams.
        return hideParams.get(id) ?: CameraHideParams("").also {
            hideParams.put(id, it)
        }
    }

    fun removeHideParams(id: Int) {
        hideParams.remove(id)
    }

    fun getCameraParams(id: Int): JSONObject? {
        return cameraParams.get(id)
    }

    fun putCameraParams(id: Int, params: JSONObject) {
        cameraParams.put(id, params)
    }

    private fun stopAll() {
        // Stops newest first, then drops all cameras and listeners, so listeners added before
        // destroy receive no further events.
        for (index in cameras.indices.reversed()) {
            cameras[index].stop()
        }
        cameras.clear()
        listeners.clear()
    }

}
