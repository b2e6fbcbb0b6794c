/*
 * Tests the app's start: the application class, boot's countdown and skip leading to home, home's
 * tabs and routing, and the order of home's pop-up chain (update prompt, clipboard party code,
 * config picture). Robolectric records a started activity without creating it, so most tests build
 * each next screen by hand from the intent the previous one started. Tests that change
 * ConfigManager's shared config refresh it back afterwards.
 */
package cool.dingstock.mobile

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import config.ConfigManager
import cool.dalrora.mobile.activity.HomeIndexActivity
import cool.dingstock.appbase.router.DcUriRequest
import cool.dingstock.appbase.webview.DCWebViewActivity
import cool.dingstock.appbase.widget.dialog.CommonImgDialogActivity
import cool.dingstock.appbase.widget.dialog.CommonPartyDialogActivity
import cool.dingstock.appbase.widget.dialog.UpdateVerDialogActivity
import cool.dingstock.home.HomeTestSupport
import cool.dingstock.mobile.activity.BootActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import router.RouterHost
import server.StubServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun theAppStartsWithItsOwnApplication() {
        // Robolectric picks the application class from the manifest, so this confirms that
        // MobileApplication, or a subclass of it, is the one running.
        assertTrue(ApplicationProvider.getApplicationContext<android.app.Application>() is MobileApplication)
    }

    @Test
    fun bootCountsDownThenOpensTheHomeScreenThroughTheRouter() {
        val boot = Robolectric.buildActivity(BootActivity::class.java).setup().get()
        // After one second nothing has started yet; after four seconds in all, the countdown is
        // over and the home intent has been recorded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(null, shadowOf(boot).nextStartedActivity)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val next = shadowOf(boot).nextStartedActivity
        assertNotNull("boot opened nothing", next)
        assertEquals(HomeIndexActivity::class.java.name, next.component?.className)
        assertTrue(boot.isFinishing)
    }

    @Test
    fun skipOpensTheHomeScreenAtOnce() {
        val boot = Robolectric.buildActivity(BootActivity::class.java).setup().get()
        // Calls the skip handler directly with the countdown text view as the clicked view, then
        // idles the main looper so any posted work runs before the check.
        boot.onSkipClick(boot.timeTxt!!)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(HomeIndexActivity::class.java.name, shadowOf(boot).nextStartedActivity?.component?.className)
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun theHomeScreenFromTheLauncherShowsTheNewestSeedPostOnScreen() {
        cool.dingstock.home.HomeTestSupport.freshServer()
        val boot = Robolectric.buildActivity(BootActivity::class.java).setup().get()
        boot.onSkipClick(boot.timeTxt!!)
        shadowOf(Looper.getMainLooper()).idle()
        // Builds home from the very intent boot started, so whatever extras the router added reach
        // it.
        val home = Robolectric.buildActivity(HomeIndexActivity::class.java, shadowOf(boot).nextStartedActivity).setup().visible().get()
        val screen = home.window.decorView
        val box = android.graphics.Rect()
        // Each poll runs the looper for 100 ms of clock time and looks for the seed post's title
        // shown unclipped, meaning its visible rectangle is as tall as the view.
        cool.dingstock.home.HomeTestSupport.waitUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val found = ArrayList<android.view.View>()
            screen.findViewsWithText(found, "新入的 AJ1 芝加哥", android.view.View.FIND_VIEWS_WITH_TEXT)
            found.any { it.isShown && it.getGlobalVisibleRect(box) && box.height() == it.height }
        }
        // any stops at the first match, so box holds that view's rectangle in window coordinates,
        // which must lie within the decor's height.
        assertTrue("$box", box.bottom <= screen.height && box.top >= 0)
    }

    @Test
    fun theHomeScreenShowsATabPerEntryOfTheTabFile() {
        val home = Robolectric.buildActivity(HomeIndexActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val tabs = home.findViewById<TabLayout>(R.id.home_activity_bottom_tab_view)
        // Checks for at least three tabs rather than an exact count, so the test does not pin the
        // tab file's contents.
        assertTrue("no tabs", tabs.tabCount >= 3)
        assertNotNull("no tab selected", tabs.getTabAt(tabs.selectedTabPosition))
        assertNotNull(home.supportFragmentManager.findFragmentById(R.id.home_activity_container))
    }

    @Test
    fun aRouteOpensItsScreenThroughTheRouter() {
        val home = Robolectric.buildActivity(HomeIndexActivity::class.java).setup().get()
        DcUriRequest(home, RouterHost.baseUri() + "/browser/internal").start()
        shadowOf(Looper.getMainLooper()).idle()
        // the home's pop-up chain may have started its update prompt first
        val next = generateSequence { shadowOf(home).nextStartedActivity }.firstOrNull { it.component?.className != UpdateVerDialogActivity::class.java.name }
        assertEquals(DCWebViewActivity::class.java.name, next?.component?.className)
        val screen = Robolectric.buildActivity(DCWebViewActivity::class.java, next).setup().get()
        assertTrue(!screen.isFinishing)
    }

    /** The screens a newly opened home started by itself once its pop-ups were fetched. */
    private fun startedByANewHome(server: StubServer, update: Boolean): Intent {
        // Refreshes the shared config and waits until the presence of updateConfig matches update,
        // so the home built next sees the wanted state.
        ConfigManager.getInstance().refresh()
        HomeTestSupport.waitUntil { (ConfigManager.getInstance().getConfigData()?.updateConfig != null) == update }
        // Counts the config requests already made, so the wait below ends only on the request this
        // new home sends.
        val asked = server.requests().count { it.startsWith("GET /xserver/home/config") }
        val home = Robolectric.buildActivity(HomeIndexActivity::class.java).setup().get()
        HomeTestSupport.waitUntil { server.requests().count { it.startsWith("GET /xserver/home/config") } > asked }
        // The extra 300 ms of wall time and the idle let the reply's work reach the main looper
        // before the started intents are read.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        var offered: Intent? = null
        HomeTestSupport.waitUntil {
            // Drains every started intent on each poll and keeps the last update prompt; any other
            // pop-ups are dropped.
            generateSequence { shadowOf(home).nextStartedActivity }.forEach { if (it.component?.className == UpdateVerDialogActivity::class.java.name) offered = it }
            offered != null
        }
        return offered!!
    }

    @Test
    fun theHomeOffersTheUpdateTheConfigAnnouncesAndNothingWithoutOne() {
        val server = HomeTestSupport.freshServer()
        // the stand-in's config announces an update
        val store = StubServer::class.java.getDeclaredField("store").apply { isAccessible = true }.get(server)
        val config = store.javaClass.getDeclaredMethod("file", String::class.java).apply { isAccessible = true }.invoke(store, "config") as JsonObject
        config.getAsJsonObject("appconfig").add("updateConfig", JsonParser.parseString("""{"version":"9.9.9","content":"新版本"}"""))
        assertFalse(Robolectric.buildActivity(UpdateVerDialogActivity::class.java, startedByANewHome(server, true)).setup().get().isFinishing)
        // After reset() puts the seed data back, the home is asked for the case with no update,
        // and the prompt finishes itself at once.
        server.reset()
        assertTrue(Robolectric.buildActivity(UpdateVerDialogActivity::class.java, startedByANewHome(server, false)).setup().get().isFinishing)
    }

    /** The pop-up a new home starts once the update prompt it opened (none announced) has closed. */
    private fun startedAfterTheUpdatePrompt(clip: String?): List<Intent> {
        val server = HomeTestSupport.freshServer()
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        if (clip != null) (app.getSystemService(android.content.Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager)
            .setPrimaryClip(android.content.ClipData.newPlainText("", clip))
        // Destroying the prompt drives its closing here; the chain's next steps are then read from
        // the application's started activities, not the home's.
        Robolectric.buildActivity(UpdateVerDialogActivity::class.java, startedByANewHome(server, false)).setup().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        return generateSequence { shadowOf(app).nextStartedActivity }.toList()
    }

    @Test
    fun aPartyCodeOnTheClipboardBringsItsPopUpOnceTheUpdatePromptHasClosed() {
        val started = startedAfterTheUpdatePrompt("#DS PARTY2024")
        val party = started.first { it.component?.className == CommonPartyDialogActivity::class.java.name }
        // it shows the party's picture; once it has closed, the home config's pop-up follows
        assertTrue("${party.extras}", party.getStringExtra("imageUrl")!!.endsWith("party.png"))
        // Closing the party pop-up the same way lets the chain go on, and its next start is again
        // recorded on the application.
        Robolectric.buildActivity(CommonPartyDialogActivity::class.java, party).setup().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        assertEquals(CommonImgDialogActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }

    @Test
    fun withNoPartyCodeTheHomeConfigsPopUpFollowsTheUpdatePrompt() {
        val started = startedAfterTheUpdatePrompt(null).map { it.component?.className }
        assertTrue("$started", CommonImgDialogActivity::class.java.name in started)
        // with no picture in the home config it closes itself, and the home stays in front
        assertTrue(Robolectric.buildActivity(CommonImgDialogActivity::class.java).setup().get().isFinishing)
    }

    @Test
    fun aStepWhoseFetchFailedIsLeftOutOfTheChain() {
        HomeTestSupport.freshServer()
        val home = HomeTestSupport.host()
        // no config held (a first start without network): the update step can't be made
        ConfigManager::class.java.getDeclaredField("configData").apply { isAccessible = true }.set(ConfigManager.getInstance(), null)
        try {
            // A new PopManager runs the chain against the host activity; with no config held, the
            // first start must be the config picture.
            cool.dingstock.appbase.pop.PopManager().startPopChain(home)
            var started: String? = null
            HomeTestSupport.waitUntil { started = shadowOf(home).nextStartedActivity?.component?.className; started != null }
            assertEquals(CommonImgDialogActivity::class.java.name, started)
        } finally {
            // The finally restores the shared config that the field was cleared on, even if the
            // check fails, so later tests find one.
            ConfigManager.getInstance().refresh()
            HomeTestSupport.waitUntil { ConfigManager.getInstance().getConfigData() != null }
        }
    }

    @Test
    fun theStartShowsTheScreenUnderAPromptThatClosedItself() {
        val home = HomeTestSupport.host()
        // The started prompt finishes itself, so follow must return the host that was under it,
        // the same instance.
        home.startActivity(Intent(home, UpdateVerDialogActivity::class.java))
        assertSame(home, LaunchApp.follow(home))
    }
}
