/*
 * Robolectric tests of the applet client's start-up. Running the ShareSdkTask startup task with
 * the application as context must leave FinAppClient initialised with FinClipManager's config,
 * with the FinClipApi extension registered and with an AppletHandler. After
 * FinClipManager.initialize, startApplet must start an activity whose class is FinAppHomeActivity
 * or a subclass of it.
 */
package app.applet

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.syvonix.lib.applet.client.FinAppClient
import com.syvonix.lib.applet.main.FinAppHomeActivity
import cool.dingstock.finclip.api.FinClipApi
import cool.dingstock.finclip.handler.AppletHandler
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import startuptasks.ShareSdkTask

@RunWith(RobolectricTestRunner::class)
class FinClipManagerTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun theShareSdkStartupTaskInitialisesTheAppletClient() {
        ShareSdkTask().apply { context = app }.execute()

        assertTrue(FinAppClient.isInit())
        assertSame(FinClipManager.appConfig, FinAppClient.getFinAppConfig())
        assertTrue(FinAppClient.getExtensionApiManager().getApis().any { it is FinClipApi })
        assertTrue(FinAppClient.appletHandler is AppletHandler)
    }

    @Test
    fun startingAnAppletOpensTheAppletScreen() {
        FinClipManager.initialize(app)

        FinClipManager.startApplet(app, "demo-applet")
        // Runs the main looper so a start posted to it is recorded before nextStartedActivity is
        // read.
        shadowOf(android.os.Looper.getMainLooper()).idle()

        val started = shadowOf(app).nextStartedActivity
        assertNotNull("no applet screen was started", started)
        // The started class is loaded by name and checked with isAssignableFrom, so a subclass of
        // FinAppHomeActivity also passes.
        val screen = Class.forName(started.component!!.className)
        assertTrue("$screen is no applet screen", FinAppHomeActivity::class.java.isAssignableFrom(screen))
    }
}
