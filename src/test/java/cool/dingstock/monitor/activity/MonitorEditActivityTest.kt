/*
 * Drives the monitor edit screen on a reset server with the seed account signed in. Rows are found
 * by their visible text and tapped through their nearest clickable ancestor, and the subscriptions
 * the server reports are checked after saving.
 */
package cool.dingstock.monitor.activity

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cool.dingstock.monitor.MonitorTestSupport
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The legacy monitor edit screen: the server's areas and the user's subscribed channels; toggling
 * a channel and saving subscribes to it on the server. No screen or route of the app opens it, so
 * it is started directly.
 */
@RunWith(RobolectricTestRunner::class)
class MonitorEditActivityTest {

    @Before
    fun setUp() {
        MonitorTestSupport.freshServer()
        MonitorTestSupport.signIn()
    }

    /**
     * The whole subscription reply as JSON text, so a channel id can be checked with contains.
     */
    private fun subscribed(): String = MonitorTestSupport.get("/xserver/monitor/subscribe/get").toString()

    /** Taps the row or button that shows exactly text. */
    private fun tap(root: View, text: String) {
        MonitorTestSupport.layout(root)
        fun find(v: View): View? {
            // Hidden views and their subtrees are skipped, so text in a collapsed section cannot
            // be tapped.
            if (v.visibility != View.VISIBLE) return null
            if (v is TextView && v.text.toString() == text) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        // Searching depth first, the first visible TextView whose whole text equals text wins;
        // partial matches do not count.
        var v: View? = find(root) ?: throw AssertionError("\"$text\" not shown; shown: ${MonitorTestSupport.texts(root)}")
        // The text itself is often not clickable, so the search climbs parents until one has a
        // click listener; reaching the top with none fails the tap.
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        (v ?: throw AssertionError("\"$text\" is not clickable")).performClick()
    }

    @Test
    fun showsTheAreasAndTheSubscribedChannels() {
        val screen = Robolectric.buildActivity(MonitorEditActivity::class.java).setup().get()
        val root = MonitorTestSupport.contentOf(screen)
        MonitorTestSupport.awaitShows(root, "线下门店")
        MonitorTestSupport.awaitShows(root, "SNKRS 补货")
        assertTrue(MonitorTestSupport.shows(root, "已订阅"))
    }

    @Test
    fun savingAToggledChannelSubscribesToIt() {
        // Precondition: the seed data does not subscribe to ch-store-sh.
        assertTrue(!subscribed().contains("ch-store-sh"))
        val screen = Robolectric.buildActivity(MonitorEditActivity::class.java).setup().get()
        val root = MonitorTestSupport.contentOf(screen)
        MonitorTestSupport.awaitShows(root, "线下门店")
        // Tapping the area shows its channels, which the next wait relies on.
        tap(root, "线下门店")
        MonitorTestSupport.awaitShows(root, "上海门店")
        tap(root, "上海门店")
        tap(root, "保存")
        // Only the server's answer proves the save; the screen itself is not checked.
        MonitorTestSupport.waitUntil { subscribed().contains("ch-store-sh") }
    }

    @Test
    fun aRestrictedChannelAsksForVipInsteadOfBeingToggled() {
        val screen = Robolectric.buildActivity(MonitorEditActivity::class.java).setup().get()
        val root = MonitorTestSupport.contentOf(screen)
        MonitorTestSupport.awaitShows(root, "线下门店")
        tap(root, "官网渠道")
        MonitorTestSupport.awaitShows(root, "adidas 官网")
        tap(root, "adidas 官网")
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog != null && dialog.isShowing)
        assertTrue(MonitorTestSupport.shows(dialog.window!!.decorView, "该渠道仅限会员订阅"))
        dialog.dismiss()
        // nothing was toggled: saving sends nothing and the server still lacks the channel
        tap(root, "保存")
        // The success toast marks that the save has finished, so the check that follows does not
        // run early.
        MonitorTestSupport.waitUntil { ShadowToast.getTextOfLatestToast() == "保存成功" }
        assertFalse(subscribed().contains("ch-adidas"))
    }
}
