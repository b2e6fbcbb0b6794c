package app.applet

import android.content.Intent
import android.os.Looper
import com.syvonix.lib.applet.api.bridge.BridgeCallback
import com.syvonix.lib.applet.api.game.GameKeyboardModule
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.main.GameManager
import com.syvonix.lib.applet.model.Event
import com.syvonix.lib.applet.modules.common.broadcastPermission
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** API modules of an opened applet, called as the applet (or another applet's process) calls them. */
@RunWith(RobolectricTestRunner::class)
class AppletApiTest {

    /**
     * The action the location module listens for; both the readiness wait in openApplet and the
     * cross-applet broadcast test use it.
     */
    private val checkLocation = Intent("LocationModule.CHECK_LOCATION_BACKGROUND")

    @Before
    fun setUp() {
        AppletTestSupport.freshServer()
        AppletTestSupport.freshStore()
    }

    /** Opens the sample applet and runs the main looper until its API modules were created. */
    private fun openApplet(): FinAppHomeActivity {
        val screen = AppletTestSupport.open("https://app.shopdemo.example/applet/open?id=sample-applet") as FinAppHomeActivity
        // Polls for about 8 s at most, moving the main looper's clock on by 20 ms and sleeping 20
        // ms each round so background work can post back; the assert after the loop fails the test
        // if the receiver never appeared.
        val end = System.currentTimeMillis() + 8000
        while (shadowOf(screen.application).getReceiversForIntent(checkLocation).isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        assertTrue("the API modules were not created", shadowOf(screen.application).getReceiversForIntent(checkLocation).isNotEmpty())
        return screen
    }

    @Test
    fun reportEventAnswersTheApplet() {
        val screen = openApplet()
        // BridgeCallback keeps the applet's answer in result. The assert reads it right after
        // invoke without running the looper, so the answer must arrive before invoke returns.
        val answer = BridgeCallback(Event("reportEvent", null), null)
        screen.getHost().appletHost.getApiManager().invoke("reportEvent", JSONObject().put("eventId", "opened"), answer)
        assertEquals("""{"errMsg":"reportEvent:ok"}""", answer.result)
    }

    @Test
    fun openingATempFileForWritingKeepsItsContent() {
        val screen = openApplet()
        val file = File(screen.getHost().appConfig.getLocalFileAbsolutePath(screen, "finfile://tmp_kept.txt"))
        file.parentFile!!.mkdirs()
        file.writeText("kept")
        screen.getHost().appletHost.getApiManager().handleSync(Event("openSync", """{"filePath":"finfile://tmp_kept.txt","flag":"w"}"""))
        assertEquals("kept", file.readText())
    }

    @Test
    fun aFileOutsideTheAppletsFoldersIsNotReadByItsPath() {
        val screen = openApplet()
        val api = screen.getHost().appletHost.getApiManager()
        // read returns readFileSync's answer as JSON text; the !! fails the test if handleSync
        // gives null.
        fun read(path: String) = api.handleSync(Event("readFileSync", JSONObject().put("filePath", path).put("encoding", "utf8").toString()))!!
        val hostFile = File(screen.filesDir, "notes.txt").apply { writeText("host") }
        val own = File(screen.getHost().appConfig.getLocalFileAbsolutePath(screen, "finfile://usr/notes.txt"))
        own.parentFile!!.mkdirs()
        own.writeText("own")
        assertTrue(read(hostFile.absolutePath).contains("readFileSync:fail"))
        assertTrue(read(own.absolutePath).contains("\"data\":\"own\""))
        assertTrue(read("finfile://usr/notes.txt").contains("\"data\":\"own\""))
    }

    @Test
    fun aFolderOutsideTheAppletsFoldersIsNotListedByStat() {
        val screen = openApplet()
        val api = screen.getHost().appletHost.getApiManager()
        File(screen.filesDir, "notes.txt").writeText("host")
        // A recursive stat of the host's filesDir must not list notes.txt, and the answer is the
        // assert message so a failure shows it; the second stat checks that the applet's own usr
        // folder still succeeds.
        val answer = api.handleSync(Event("statSync", JSONObject().put("path", screen.filesDir.absolutePath).put("recursive", true).toString()))!!
        assertFalse(answer, answer.contains("notes.txt"))
        assertTrue(api.handleSync(Event("statSync", """{"path":"finfile://usr"}"""))!!.contains("statSync:ok"))
    }

    @Test
    fun anotherAppletsBackgroundLocationCheckLeavesAnAppletThatNeverLocatedRunning() {
        val screen = openApplet()
        // The broadcast names another applet as sender and carries the app's broadcast permission;
        // this applet never asked for a location, so it must keep running.
        screen.sendBroadcast(Intent(checkLocation).putExtra("sender", "another-applet"), screen.broadcastPermission())
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(screen.isFinishing)
    }

    @Test
    fun aGameKeyboardShownTwiceSendsNoInputWhenItCloses() {
        val screen = openApplet()
        val service = screen.getHost().appletHost.getServiceManager()
        // Gives the game manager this applet's service and API manager; the last assert reads the
        // script that reached that service's WebView.
        GameManager.from(screen).setServiceContext(service, screen.getHost().appletHost.getApiManager())
        val keyboard = GameKeyboardModule(screen).getApis()
        val show = """{"defaultValue":"hi","multiple":false,"maxLength":20,"confirmHold":false,"confirmType":"done"}"""
        val shown = BridgeCallback(Event("showGameKeyboard", null), null)
        // The keyboard is shown twice with the same options and callback, then hidden once.
        repeat(2) { keyboard.getValue("showGameKeyboard").invokeAsync("showGameKeyboard", show, shown) }
        val hidden = BridgeCallback(Event("hideGameKeyboard", null), null)

        keyboard.getValue("hideGameKeyboard").invokeAsync("hideGameKeyboard", "{}", hidden)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("""{"errMsg":"hideGameKeyboard:ok"}""", hidden.result)
        // The last script run in the service WebView must be onKeyboardComplete carrying the
        // default value hi.
        assertEquals(
            """javascript:ServiceJSBridge.subscribeHandler("onKeyboardComplete",{"value":"hi"})""",
            shadowOf(AppletTestSupport.serviceOf(service)).lastEvaluatedJavascript
        )
    }
}
