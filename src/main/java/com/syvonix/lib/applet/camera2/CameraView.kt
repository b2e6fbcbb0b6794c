/*
 * Shows a live camera preview inside a page and exposes its surface and pixel size to the camera
 * through SurfaceHost. The camera is built lazily from the start parameters and the page core.
 * Preview starts each time the surface is created. The camera is paused when the surface is
 * destroyed or the page closes, and resumed when the page opens again. Every status the camera
 * reports is passed on to the one StateCallback set through setStateCallback. Attaching the view
 * adds the camera to the host's FinCameraManager; detaching removes the page listener, stops the
 * camera and removes it from the manager.
 */
package com.syvonix.lib.applet.camera2

import android.annotation.SuppressLint
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.camera.FinCameraManager
import com.syvonix.lib.applet.camera.SurfaceHost
import com.syvonix.lib.applet.camera.realistic.RealisticCamera1
import com.syvonix.lib.applet.camera2.CameraDevice.CameraStatus
import com.syvonix.lib.applet.model.CameraParams
import com.syvonix.lib.applet.page.PageCloseListener
import com.syvonix.lib.applet.page.PageCore
import com.syvonix.lib.applet.utils.PhysicalSize

/**
 * The view is built only from a PageCore and CameraParams, not through the standard view
 * constructors, so the lint check for those constructors is suppressed.
 */
@SuppressLint("ViewConstructor")
class CameraView(private val pageCore: PageCore,
                 private val startParams: CameraParams
) : SurfaceView(pageCore.context), SurfaceHost {

    interface StateCallback{
        fun onStateChanged(camera: CameraDevice<*>, state: CameraStatus)
    }

    private val cameraManager: FinCameraManager by lazy {
        FinCameraManager.getHost(pageCore.host)
    }

    /**
     * Created on first use, which is onAttachedToWindow, a surface callback or a page event. It is
     * tagged, under fixed resource ids, with the camera id and webview id from the start
     * parameters and with the page core id.
     */
    private val camera: RealisticCamera1 by lazy {
        RealisticCamera1(context,this).apply {
            setParam(R.id.fin_applet_camera_id, startParams.cameraId)
            setParam(R.id.fin_applet_camera_webview_id, startParams.webviewId)
            setParam(R.id.fin_applet_camera_page_core_id, pageCore.pageCoreId)
        }
    }

    // Pauses the camera while the page is closed and resumes it when the page is shown again.
    private val onPageDisplayListener by lazy {
        object : PageCloseListener {

            override fun onClose(closeType: String) {
                super.onClose(closeType)
                camera.pause()
            }

            override fun onOpen(openType: String) {
                super.onOpen(openType)
                // Resume is called only when the camera reports itself paused, so an open event
                // for a camera that is not paused does nothing.
                if (camera.isPaused) {
                    camera.resume()
                }
            }
        }
    }

    /**
     * Holds at most one callback, and a new one replaces the old. While it is null, status updates
     * are dropped.
     */
    private var stateCallback:StateCallback? = null

    override fun getSurface(): Surface {
            return holder.surface
        }

    /**
     * Reports the view's laid-out width and height in pixels, which are zero before the first
     * layout.
     */
    override fun getSize(): PhysicalSize {
            return PhysicalSize(width, height)
        }

    init {
        holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {
                val cameraStatus = CameraStatus(
                    resolution = startParams.resolutionCompat,
                    mode = startParams.mode,
                    flashMode = startParams.flash,
                    frameSize = startParams.frameSize
                )

                // Any position other than exactly "front" selects the back camera.
                val cameraId = if (startParams.devicePosition == "front") {
                    camera.settings.facingFront
                } else {
                    camera.settings.facingBack
                }

                // Runs on every surface creation, so a surface that is destroyed (pausing the
                // camera) and later recreated starts the preview again with the same start
                // parameters.
                camera.startPreview(
                    cameraId,
                    cameraStatus,
                    object : CameraDevice.StatusListener {
                        override fun onStatus(status: CameraStatus) {
                            stateCallback?.onStateChanged(camera,status)
                        }
                    },
                )
            }

            override fun surfaceDestroyed(holder: SurfaceHolder) {
                camera.pause()
            }

            override fun surfaceChanged(
                holder: SurfaceHolder,
                format: Int,
                width: Int,
                height: Int
            ) {
            }
        })
        // Registered at construction rather than on attach, so page close and open events reach
        // the camera from the start. It is removed in onDetachedFromWindow.
        pageCore.addPageCloseListener(onPageDisplayListener)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        cameraManager.onCameraAdded(camera)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        pageCore.removePageCloseListener(onPageDisplayListener)
        // The camera is stopped before the manager is told it was removed.
        camera.stop()
        cameraManager.onCameraRemoved(camera)
    }

    fun setStateCallback(callback: StateCallback){
        stateCallback = callback
    }

    companion object

}
