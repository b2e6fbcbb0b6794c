/*
 * Each test resets the test server and store, opens the first applet page, and reaches that page's
 * camera host through FinCameraManager. startedCamera grants the camera both to the Android
 * application and to the applet's scope. It then gives the client a surface and a rectangle and
 * waits until the host reports a camera. The tests then check removal through onDestroy, and a
 * frameSize update sent through the page's camera commander.
 */
package com.syvonix.lib.applet.camera5

import android.Manifest
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.os.Looper
import android.view.Surface
import app.applet.AppletTestSupport
import com.syvonix.lib.applet.camera.FinCameraManager
import com.syvonix.lib.applet.modules.applet_scope.AppletScopeManager
import com.tencent.smtt.export.external.embeddedwidget.interfaces.IEmbeddedWidget
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A camera embedded in an applet page, as the page inserts it and later removes it. */
@RunWith(RobolectricTestRunner::class)
class CameraEmbeddedClientTest {

    @Before
    fun setUp() {
        AppletTestSupport.freshServer()
        AppletTestSupport.freshStore()
    }

    /**
     * Lazy, so the page opens only after setUp has reset the server and store.
     */
    private val pageCore by lazy { AppletTestSupport.openFirstPage().pageCore }
    private val cameras by lazy { FinCameraManager.getHost(pageCore.host) }

    /** Inserts a camera into the first page, with the camera allowed, and waits until it started. */
    private fun startedCamera(): CameraEmbeddedClient {
        shadowOf(pageCore.activity.application).grantPermissions(Manifest.permission.CAMERA)
        AppletScopeManager(pageCore.context, pageCore.host.appId).authResultCallback("scope.camera", true)
        val client = CameraEmbeddedClient(pageCore, emptyMap(), object : IEmbeddedWidget {})
        // The surface is backed by a SurfaceTexture with texture name 0, so no real display is
        // needed.
        client.onSurfaceCreated(Surface(SurfaceTexture(0)))
        client.onRectChanged(Rect(0, 0, 300, 400))
        assertTrue("the camera did not start", AppletTestSupport.runUntil { cameras.hasCameras() })
        return client
    }

    @Test
    fun aRemovedCameraNoLongerStaysTheScreensCurrentCamera() {
        val client = startedCamera()

        client.onDestroy()
        // Runs the pending main-looper tasks, so any main-thread work queued by onDestroy is done
        // before the host is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(cameras.hasCameras())
    }

    @Test
    fun aFrameSizeUpdateChangesTheFrameSizeAndLeavesTheFlash() {
        startedCamera()
        // The same status object is read again after the update, so the assertions see any change
        // made to it in place.
        val status = cameras.getCurrentCamera()!!.status
        val flash = status.flashMode

        pageCore.cameraCommander.updateCamera("""{"cname":"frameSize","frameSize":"small"}""", null)
        assertEquals("small", status.frameSize)
        assertEquals(flash, status.flashMode)
    }
}
