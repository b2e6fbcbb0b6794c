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

    @Test
    fun aRemovedCameraNoLongerStaysTheScreensCurrentCamera() {
        val pageCore = AppletTestSupport.openFirstPage().pageCore
        shadowOf(pageCore.activity.application).grantPermissions(Manifest.permission.CAMERA)
        AppletScopeManager(pageCore.context, pageCore.host.appId).authResultCallback("scope.camera", true)
        val cameras = FinCameraManager.getHost(pageCore.host)
        val client = CameraEmbeddedClient(pageCore, emptyMap(), object : IEmbeddedWidget {})

        client.onSurfaceCreated(Surface(SurfaceTexture(0)))
        client.onRectChanged(Rect(0, 0, 300, 400))
        assertTrue("the camera did not start", AppletTestSupport.runUntil { cameras.hasCameras() })

        client.onDestroy()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(cameras.hasCameras())
    }
}
