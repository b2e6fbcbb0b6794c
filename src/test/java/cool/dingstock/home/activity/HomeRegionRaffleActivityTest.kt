/*
 * Checks the region raffle screen for a signed-in user. Its pager must have one page per
 * subscribed region, its rows must show the seeded raffles, and several views must sit where
 * expected. openWithRows opens the link and waits until a known raffle row shows. box turns a
 * view's window position and size into a Rect so tests can compare edges after an explicit layout.
 * The last test also walks the view tree to check that no shown text starts with Icon.
 */
package cool.dingstock.home.activity

import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import cool.dingstock.home.HomeTestSupport
import cool.dingstock.home.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The region raffles: a tab per region the user subscribed to, each page that region's raffles. */
@RunWith(RobolectricTestRunner::class)
class HomeRegionRaffleActivityTest {

    @Before
    fun setUp() {
        HomeTestSupport.freshServer()
        HomeTestSupport.signIn()
    }

    @Test
    fun showsATabPerSubscribedRegionAndItsRaffles() {
        val screen = HomeTestSupport.open("https://app.dalrora.net/region/raffle")
        assertTrue(screen is HomeRegionRaffleActivity)
        val pager = screen.findViewById<ViewPager>(R.id.home_activity_region_raffle_page)
        // The seed user subscribed to the online region only.
        HomeTestSupport.waitUntil { pager.adapter?.count == 1 }
        HomeTestSupport.waitUntil {
            HomeTestSupport.texts(HomeTestSupport.contentOf(screen)).contains("Air Jordan 1 Low Travis Scott")
        }
        val texts = HomeTestSupport.texts(HomeTestSupport.contentOf(screen))
        assertTrue(texts.toString(), texts.contains("线上"))
        assertTrue(texts.toString(), texts.contains("Yeezy Boost 350 V2 Bone"))
        // Asserted again after the rows have arrived, so a second tab added late would still fail
        // the test.
        assertEquals(1, pager.adapter?.count)
    }

    private fun openWithRows(): android.app.Activity {
        val screen = HomeTestSupport.open("https://app.dalrora.net/region/raffle")
        HomeTestSupport.awaitShows(screen, "Air Jordan 1 Low Travis Scott")
        return screen
    }

    /**
     * getLocationInWindow fills the array with x then y; adding width and height gives right and
     * bottom, so x 10, y 40 and a 30 by 20 view make Rect(10, 40, 40, 60).
     */
    private fun box(v: View) = IntArray(2).also { v.getLocationInWindow(it) }.let { Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) }

    @Test
    fun aJoinedRowsLabelStandsOnAColouredPlateBesideTheBrand() {
        val screen = openWithRows()
        val joined = screen.findViewById<TextView>(R.id.home_item_region_detail_joined_txt)
        joined.performClick()
        // the label is bound again once the join's answer has reloaded the row: wait for its joined look
        HomeTestSupport.waitUntil { joined.text.startsWith("已参与") && joined.currentTextColor == Color.WHITE }
        HomeTestSupport.layout(HomeTestSupport.contentOf(screen))
        // current picks the active state's drawable; anything but a GradientDrawable yields null
        // here and fails the assert.
        val plate = (joined.background?.current as? GradientDrawable)?.color?.defaultColor
        assertTrue("plate $plate", plate != null && plate != Color.WHITE && Color.alpha(plate) > 0)
        val logo = box(screen.findViewById(R.id.home_item_region_detail_iv))
        val name = box(screen.findViewById(R.id.home_item_region_detail_name_txt))
        // name.top < logo.bottom means the two overlap vertically, so the name sits in the logo's
        // row to its right; a width above 28 px rules out a collapsed logo.
        assertTrue("logo $logo, name $name", logo.width() > 28 && name.left >= logo.right && name.top < logo.bottom)
    }

    @Test
    fun manageSitsBesideTheRegionTabsAboveThePages() {
        val screen = openWithRows()
        HomeTestSupport.layout(HomeTestSupport.contentOf(screen))
        val manage = box(screen.findViewById(R.id.home_activity_region_raffle_tab_setting))
        val tabs = box(screen.findViewById(R.id.home_activity_region_raffle_tab))
        assertTrue("管理 $manage, tabs $tabs", manage.left >= tabs.right && manage.top < tabs.bottom && manage.width() > 0)
    }

    @Test
    fun aProductGroupRowLiesBesideItsPictureWithIconsForLikeAndDislike() {
        val screen = openWithRows()
        val content = HomeTestSupport.contentOf(screen)
        HomeTestSupport.layout(content)
        val picture = box(screen.findViewById(R.id.home_item_region_raffle_product_iv))
        val name = box(screen.findViewById(R.id.home_item_region_raffle_product_name_txt))
        val dislike = box(screen.findViewById(R.id.home_item_region_raffle_dislike_layer))
        val like = box(screen.findViewById(R.id.home_item_region_raffle_like_layer))
        assertTrue("picture $picture, name $name", name.left >= picture.right && name.top < picture.bottom)
        // The like mark must start right of the dislike mark, share its row and have a width, so
        // both marks are placed side by side.
        assertTrue("dislike $dislike, like $like", like.left >= dislike.right && like.top < dislike.bottom && like.width() > 0)
        val shown = mutableListOf<String>()
        fun walk(v: View) {
            // isShown is false when the view or any ancestor is not visible, so unlike
            // HomeTestSupport.texts this collects only what is really on screen.
            if (v is TextView && v.isShown) shown.add(v.text.toString())
            if (v is android.view.ViewGroup) (0 until v.childCount).forEach { walk(v.getChildAt(it)) }
        }
        walk(content)
        // Any shown text starting with Icon fails the test, so the like and dislike marks must
        // show as something other than such a text.
        assertTrue(shown.toString(), shown.none { it.startsWith("Icon") })
    }
}
