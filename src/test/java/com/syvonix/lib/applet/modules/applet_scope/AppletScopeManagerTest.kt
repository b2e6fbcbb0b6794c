/*
 * One test has AppletScopeManager sort a request for the camera and record scopes against privacy
 * settings that list only a camera permission. The camera scope is expected among the scopes asked
 * every time, and the record scope among those asked once.
 */
package com.syvonix.lib.applet.modules.applet_scope

import androidx.test.core.app.ApplicationProvider
import com.syvonix.lib.applet.rest.model.PrivacyPermission
import com.syvonix.lib.applet.rest.model.PrivacySetting
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** How an applet's scope requests are asked, as its privacy settings say. */
@RunWith(RobolectricTestRunner::class)
class AppletScopeManagerTest {

    @Test
    fun aScopeThePrivacySettingsMarkEveryTimeIsAskedEveryTime() {
        val manager = AppletScopeManager(ApplicationProvider.getApplicationContext(), "a1")
        val camera = PrivacyPermission("a1", "t1", "camera", "Camera", "to scan codes", "scanning", 0, 2, 0)
        val request = ScopeRequest().addScope("scope.camera").addScope("scope.record")
        val status = manager.getPrivacyRequestScopeStatus(request, PrivacySetting("a1", listOf(camera)))
        assertEquals(listOf("scope.camera"), status.alwaysRequestScopeNames)
        assertEquals(listOf("scope.record"), status.requestOnceScopeNames)
    }
}
