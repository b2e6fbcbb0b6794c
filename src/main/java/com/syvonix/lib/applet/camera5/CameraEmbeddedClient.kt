/*
 * Hosts a live camera preview inside an embedded page widget. The widget supplies a Surface
 * through onSurfaceCreated and bounds through onRectChanged. Both paths call requestCameraAuth,
 * which proceeds only once a surface and a non-empty size exist, and only once per instance. It
 * then asks for the "scope.camera" applet scope and the Android CAMERA permission, and startCamera
 * opens a RealisticCamera1 configured from the widget's parameters. Outcomes go to the page
 * through sendToPageJsBridge under the camera tag. A page close listener pauses and resumes the
 * camera, and onDestroy unregisters it and stops a started camera.
 */
package com.syvonix.lib.applet.camera5

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.Surface
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.camera.FinCameraManager
import com.syvonix.lib.applet.camera.SurfaceHost
import com.syvonix.lib.applet.camera2.CameraDevice
import com.syvonix.lib.applet.camera.realistic.RealisticCamera1
import com.syvonix.lib.applet.model.CameraParams
import com.syvonix.lib.applet.modules.applet_scope.AppletScopeManager
import com.syvonix.lib.applet.modules.applet_scope.ScopeRequest
import com.syvonix.lib.applet.modules.ext.dp2pixels
import com.syvonix.lib.applet.modules.permission.checkPermissions
import com.syvonix.lib.applet.page.PageCloseListener
import com.syvonix.lib.applet.page.PageCore
import com.syvonix.lib.applet.embedded.EmbeddedWidgetClient
import com.syvonix.lib.applet.embedded.EmbeddedWidgetManager
import com.syvonix.lib.applet.utils.PhysicalSize
import com.syvonix.lib.applet.utils.ThreadUtils
import com.tencent.smtt.export.external.embeddedwidget.interfaces.IEmbeddedWidget
import org.json.JSONObject

class CameraEmbeddedClient(
    pageCore: PageCore,
    params: Map<String, String>,
    widget: IEmbeddedWidget
) : EmbeddedWidgetClient(pageCore, params, widget), SurfaceHost {


    private val cameraManagerLazy: Lazy<FinCameraManager> = lazy {
        FinCameraManager.getHost(pageCore.host)
    }
    /**
     * Built from the widget's attribute map on first access.
     */
    private val cameraParamsLazy: Lazy<CameraParams> = lazy {
        newCameraParams(params)
    }
    private val context: Context
        get() {
            return pageCore.context
        }
    /**
     * Set only by onSurfaceCreated with a non-null value; getSurface relies on it being set.
     */
    private var surface: Surface? = null
    /**
     * Holds the pixel bounds the camera was sized with and that getSize reports.
     */
    private val size = Rect()
    /**
     * Holds the latest widget bounds converted to pixels, which may differ in position from size.
     */
    private val rect = Rect()

    /**
     * Set once the scope request has been issued, so later surface or rect callbacks do not prompt
     * again.
     */
    private var scopeRequested = false
    /**
     * Becomes true at the end of startCamera. It switches onRectChanged from auth handling to
     * resize handling and gates the stop in onDestroy.
     */
    private var cameraStarted = false

    private val cameraLazy: Lazy<RealisticCamera1> = lazy {
        // This client is passed as the camera's SurfaceHost, so the camera draws on the surface
        // and size exposed by the overrides below.
        val camera = RealisticCamera1(context, this)
        camera.putTag(R.id.fin_applet_camera_id, cameraParams.cameraId)
        camera.putTag(R.id.fin_applet_camera_webview_id, cameraParams.webviewId)
        camera.putTag(R.id.fin_applet_camera_page_core_id, pageCore.pageCoreId)
        return@lazy camera
    }

    private val listenerLazy = lazy {
        object : PageCloseListener {
            override fun onClose(closeType: String) {
                super.onClose(closeType)
                // Reading camera here creates the lazy camera if it was never accessed.
                camera.pause()
            }

            override fun onOpen(openType: String) {
                super.onOpen(openType)
                // Resumes only a paused camera, so reopening a page whose camera is running leaves
                // it alone.
                if (camera.isPaused) {
                    camera.resume()
                }
            }

        }
    }

    private val onPageCoreDisplayListener by listenerLazy

    private val camera by cameraLazy

    private val cameraManager by cameraManagerLazy

    private val cameraParams by cameraParamsLazy

    init {
        // Registered at construction and removed again in onDestroy.
        pageCore.addPageCloseListener(onPageCoreDisplayListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        pageCore.removePageCloseListener(onPageCoreDisplayListener)
        // Only a started camera is stopped, so a client that never got permission does not create
        // one just to stop it.
        if (cameraStarted) {
            camera.stop()
            cameraManager.onCameraRemoved(camera)
        }
    }

    override fun onRectChanged(rect: Rect?) {
        super.onRectChanged(rect)
        rect?.let {
            // The incoming bounds are converted from dp to pixels before any comparison.
            this.rect.set(
                it.left.dp2pixels(context),
                it.top.dp2pixels(context),
                it.right.dp2pixels(context),
                it.bottom.dp2pixels(context)
            )

            if (cameraStarted) {
                // After start, only a width or height change counts. For example, (0,0,300,400)
                // moved to (10,10,310,410) keeps 300x400, so size and the camera stay unchanged.
                if (this.rect.width() != size.width() || this.rect.height() != size.height()) {
                    size.set(this.rect)
                    // The camera is reopened for the new size only while it is scanning.
                    if (camera.isScanning()) {
                        camera.open()
                    }
                }
            } else {
                // Before start, size follows every rect, and each change retries the auth request.
                size.set(this.rect)
                requestCameraAuth()
            }
        }
    }

    private fun startCamera() {
        // "front" selects the settings pair's second index; any other value, including a missing
        // one, selects the first.
        val positionIndex = when (cameraParams.devicePosition) {
            "front" -> camera.settings.second
            else -> camera.settings.first
        }
        val status = CameraDevice.CameraStatus(
            cameraParams.resolutionCompat,
            cameraParams.mode,
            cameraParams.flash,
            cameraParams.frameSize
        )
        cameraManager.onCameraAdded(camera)
        camera.openCamera(
            positionIndex, status,
            object : CameraDevice.StatusListener {
                // Each status report tells the page the insert succeeded with the camera's
                // maxZoom, attaches a scan handler in scan-code mode, and applies the initial hide
                // flag.
                override fun onStatus(status: CameraDevice.CameraStatus) {
                    pageCore.sendToPageJsBridge(
                        EmbeddedWidgetManager.getCameraTag(cameraParams.cameraId),
                        JSONObject()
                            .put("errMsg", "insertCamera:ok")
                            .put("maxZoom", status.maxZoom)
                            .toString()
                    )
                    if (status.isScanCode) {
                        camera.setScanListener(ScanResultHandler(pageCore))
                    }
                    cameraManager.setHideCamera(
                        cameraParams.webviewId,
                        cameraParams.hide
                    )
                    if (cameraParams.hide) {
                        cameraManager.getCurrentCamera()?.pause()
                    }
                }
            }
        )
        // Set as soon as openCamera returns, before any status arrives.
        cameraStarted = true
    }

    private fun requestCameraAuth() {
        // Needs both a surface and a non-empty size; whichever callback arrives second starts the
        // request.
        surface ?: return
        if (size.isEmpty) return
        if (scopeRequested) {
            return
        }

        // The scope request and permission check run on the main thread.
        ThreadUtils.getMainHandler().post {
            val host = pageCore.host
            val appScopeManager =
                AppletScopeManager(context, host.appId)

            appScopeManager.requestScope(
                host,
                ScopeRequest().also {
                    it.addScope("scope.camera")
                },
                fun(granted: Boolean) {
                    fun onGranted() {
                        appScopeManager.authResultCallback("scope.camera", true)
                        startCamera()
                    }

                    // A granted scope still needs the Android runtime permission; context must be
                    // an Activity here, or the cast throws ClassCastException.
                    if (granted) {
                        (context as Activity).checkPermissions(
                            arrayOf("android.permission.CAMERA"),
                            { onGranted() },
                            onDenied = {
                                appScopeManager.authResultCallback("scope.camera", false)
                                pageCore.sendToPageJsBridge(
                                    EmbeddedWidgetManager.getCameraTag(cameraParams.cameraId),
                                    JSONObject()
                                        .put("errMsg", "insertCamera:fail unauthorized")
                                        .toString()
                                )
                            },
                            onDisabledRequest = {
                                appScopeManager.authResultCallback(
                                    "android.permission.CAMERA",
                                    false
                                )
                                pageCore.sendToPageJsBridge(
                                    EmbeddedWidgetManager.getCameraTag(
                                        cameraParams.cameraId
                                    ),
                                    JSONObject()
                                        .put(
                                            "errMsg",
                                            "insertCamera:fail unauthorized disableauthorized"
                                        )
                                        .toString()
                                )
                            })
                    } else {
                        // When the scope is refused, the page receives "auth deny" and no
                        // permission check is made.
                        appScopeManager.authResultCallback("scope.camera", false)
                        pageCore.sendToPageJsBridge(
                            EmbeddedWidgetManager.getCameraTag(cameraParams.cameraId),
                            JSONObject()
                                .put("errMsg", "insertCamera:fail auth deny")
                                .toString()
                        )
                    }
                }
            )
            // Set whatever the outcome, so a denial is not retried by later callbacks on this
            // instance.
            scopeRequested = true
        }
    }

    override fun onSurfaceCreated(surface: Surface?) {
        super.onSurfaceCreated(surface)
        // A null surface is ignored and any earlier surface is kept.
        surface ?: return
        this.surface = surface
        requestCameraAuth()
    }

    override fun getSize(): PhysicalSize =
        PhysicalSize(size.width(), size.height())

    /**
     * Reading camera creates it if it does not exist yet.
     */
    override fun getViewId(): String =
        camera.id.toString()

    /**
     * Throws NullPointerException before a surface is stored; the camera is opened only after
     * requestCameraAuth has seen a non-null surface.
     */
    override fun getSurface(): Surface =
        surface!!

}
