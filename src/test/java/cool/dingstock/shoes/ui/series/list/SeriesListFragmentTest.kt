/*
 * Gets the sneaker tab the way the sale page does, through the router service named
 * seriesListFragment. showTab adds the tab to a host activity's content and idles the main looper
 * before returning it. Each test first waits for the first brand's series to show, so that load's
 * reply has landed before anything else happens. The tests check the default brand's sections,
 * switching to adidas, opening a series page with its seriesId, and that the header leaves room
 * for both lists.
 */
package cool.dingstock.shoes.ui.series.list

import android.os.Looper
import androidx.fragment.app.Fragment
import com.sankuai.waimai.router.Router
import cool.dalrora.appbase.serviceloader.ISeriesListFragmentServer
import cool.dingstock.find.FindTestSupport
import cool.dingstock.shoes.ui.series.details.SeriesDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The sneaker tab of the sale page: brands down the side, the chosen brand's series by section. */
@RunWith(RobolectricTestRunner::class)
class SeriesListFragmentTest {

    @Before
    fun setUp() {
        FindTestSupport.freshServer()
    }

    /** The tab as the sale page gets it (the "seriesListFragment" service), shown in a page. */
    private fun showTab(): Pair<androidx.appcompat.app.AppCompatActivity, Fragment> {
        // A null service means nothing is registered under that name, so the test fails with a
        // message instead of a null pointer.
        val server = Router.getService(ISeriesListFragmentServer::class.java, "seriesListFragment")
            ?: throw AssertionError("no seriesListFragment service registered")
        val fragment = server.getSeriesListFragment()
        assertTrue(fragment is SeriesListFragment)
        val host = FindTestSupport.host()
        // commitNow attaches the fragment at once, and idling the looper runs what it posted, so
        // the view exists when showTab returns.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return host to fragment
    }

    @Test
    fun theTabShowsTheBrandsAndTheFirstBrandsSeries() {
        val (_, fragment) = showTab()
        FindTestSupport.waitUntil { FindTestSupport.shows(fragment.requireView(), "Air Jordan 1") }
        val texts = FindTestSupport.texts(fragment.requireView())
        assertTrue(texts.toString(), texts.containsAll(listOf("Nike", "adidas", "热门系列", "Dunk Low", "Air Jordan 1")))
        // Yeezy 350 belongs to another brand, so its absence shows that only the first brand's
        // series are listed.
        assertTrue(texts.toString(), texts.none { it == "Yeezy 350" })
    }

    @Test
    fun choosingABrandShowsItsSeries() {
        val (_, fragment) = showTab()
        // The first brand's series must be in before the tap, or its late reply can replace adidas'.
        FindTestSupport.waitUntil { FindTestSupport.shows(fragment.requireView(), "Air Jordan 1") }
        FindTestSupport.clickText(fragment.requireView(), "adidas")
        FindTestSupport.waitUntil { FindTestSupport.shows(fragment.requireView(), "Yeezy 350") }
        val texts = FindTestSupport.texts(fragment.requireView())
        // 经典系列 present with Dunk Low gone shows the list was replaced, not appended to.
        assertTrue(texts.toString(), texts.contains("经典系列") && texts.none { it == "Dunk Low" })
    }

    @Test
    fun aSeriesOpensItsPage() {
        val (host, fragment) = showTab()
        FindTestSupport.waitUntil { FindTestSupport.shows(fragment.requireView(), "Air Jordan 1") }
        FindTestSupport.clickText(fragment.requireView(), "Air Jordan 1")
        val page = FindTestSupport.startedFrom(host)
        assertTrue(page is SeriesDetailsActivity)
        // Tapping Air Jordan 1 must pass s2 as the seriesId query parameter of the opened page's
        // link.
        assertEquals("s2", page.intent.data?.getQueryParameter("seriesId"))
        // Let the opened page's load land within this test, not during the next test's start.
        FindTestSupport.waitUntil { (page as SeriesDetailsActivity).viewModel.details != null }
    }

    @Test
    fun theBrandsAndSeriesListsGetRoomOnThePage() {
        val (_, fragment) = showTab()
        FindTestSupport.waitUntil { FindTestSupport.shows(fragment.requireView(), "Air Jordan 1") }
        val root = fragment.requireView()
        FindTestSupport.layout(root)
        val header = root.findViewById<android.view.View>(cool.dingstock.shoes.R.id.brand_header)
        val brands = root.findViewById<android.view.View>(cool.dingstock.shoes.R.id.brand_rv)
        val series = root.findViewById<android.view.View>(cool.dingstock.shoes.R.id.section_rv)
        // The header must take under a quarter of the root: on a 2000px root it must be below
        // 500px.
        assertTrue("header ${header.height}px of ${root.height}px", header.height < root.height / 4)
        // Both lists must get a height above zero.
        assertTrue("brands ${brands.height}px, series ${series.height}px", brands.height > 0 && series.height > 0)
    }
}
