/*
 * Drives PushManagerDialog for category mc-sneaker against a fresh test server with a signed-in
 * user. show() attaches the dialog to a bare activity and drains the main looper. row() lays the
 * view out and picks the list row whose text matches. subscribed() reads a channel's flag back
 * from the server's channel list. The tests check that the channel names appear, that a tap on a
 * row's button flips the server flag, the row's left-to-right layout and close button, and that
 * the button's word colour differs from its card colour.
 */
package cool.dalrora.monitor.dialog

import android.os.Looper
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import cool.dalrora.monitor.R
import cool.dingstock.monitor.MonitorTestSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The push settings of a category's channels. */
@RunWith(RobolectricTestRunner::class)
class PushManagerDialogTest {

    @Before
    fun setUp() {
        // The server is reset before the sign-in, so the flags that subscribed() reads start from
        // the seed.
        MonitorTestSupport.freshServer()
        MonitorTestSupport.signIn()
    }

    /**
     * Fetches the category's channel list and returns the subscribed flag of the channel with that
     * id; first throws NoSuchElementException when no channel has the id.
     */
    private fun subscribed(channelId: String): Boolean =
        MonitorTestSupport.get("/xserver/monitor/category/channel/list?id=mc-sneaker").getAsJsonArray("res")
            .map { it.asJsonObject }.first { it.get("id").asString == channelId }.get("subscribed").asBoolean

    private fun show(): PushManagerDialog {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = PushManagerDialog().apply { categoryId = "mc-sneaker" }
        dialog.show(host.supportFragmentManager, "PushManagerDialog")
        // Idling the main looper lets the fragment transaction commit, so requireView() then
        // returns the dialog's view.
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    @Test
    fun listsTheCategorysChannels() {
        val dialog = show()
        val root = dialog.requireView()
        MonitorTestSupport.awaitShows(root, "SNKRS 补货")
        MonitorTestSupport.awaitShows(root, "adidas 官网")
    }

    @Test
    fun theButtonOfAChannelWithoutPushTurnsItOnOnTheServer() {
        val dialog = show()
        val root = dialog.requireView()
        MonitorTestSupport.awaitShows(root, "SNKRS 补货")
        // The seeded channel starts unsubscribed, so the later wait shows that the click changed
        // it.
        assertEquals(false, subscribed("ch-store-sh"))
        row(root, "上海门店").findViewById<View>(R.id.card_btn).performClick()
        // The click's request completes off the test thread, so the test polls the server until
        // the flag reads true.
        MonitorTestSupport.waitUntil { subscribed("ch-store-sh") }
    }

    private fun row(root: View, name: String): ViewGroup {
        val list = root.findViewById<RecyclerView>(R.id.rv)
        // Layout gives the RecyclerView its children; only rows that are attached are searched,
        // and first throws if none of them shows the name.
        MonitorTestSupport.layout(root)
        return (0 until list.childCount).map { list.getChildAt(it) as ViewGroup }.first { MonitorTestSupport.shows(it, name) }
    }

    @Test
    fun theSheetHasItsTitleACloseAndRowsSideBySide() {
        val dialog = show()
        val root = dialog.requireView()
        MonitorTestSupport.awaitShows(root, "SNKRS 补货")
        val row = row(root, "SNKRS 补货")
        // Maps a view id to that view's drawing rect in the row's coordinates, so nested views can
        // be compared on one scale.
        val box = { id: Int -> Rect().also { r -> row.findViewById<View>(id).let { it.getDrawingRect(r); row.offsetDescendantRectToMyCoords(it, r) } } }
        // icon, name and button on one line, left to right
        assertTrue(box(R.id.iv).right <= box(R.id.tv_name).left && box(R.id.tv_name).right <= box(R.id.card_btn).left)
        // The button's top is above the icon's bottom, so the button sits on the icon's line
        // rather than under it.
        assertTrue(box(R.id.card_btn).top < box(R.id.iv).bottom)
        assertTrue(MonitorTestSupport.shows(root, "推送设置"))
        val close = root.findViewById<View>(R.id.close_iv)
        assertTrue(close.width > 0 && close.height > 0)
        close.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The click plus a looper drain removes the fragment, so isAdded turns false.
        assertFalse(dialog.isAdded)
    }

    @Test
    fun theMembersOnlyButtonsWordStandsOutFromTheButton() {
        val root = show().requireView()
        MonitorTestSupport.awaitShows(root, "adidas 官网")
        val row = row(root, "adidas 官网")
        val card = row.findViewById<CardView>(R.id.card_btn).cardBackgroundColor.defaultColor
        // The card's default background colour and the state text's colour must differ.
        assertNotEquals(card, row.findViewById<TextView>(R.id.tv_state).currentTextColor)
    }
}
