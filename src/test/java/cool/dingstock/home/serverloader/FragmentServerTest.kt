/*
 * Checks the home tab service registered as "home_category": which fragment it builds for a
 * category, and what arguments it puts on that fragment. The web-tab case also attaches the
 * fragment to a host activity and runs the main looper, so the page the web view loaded can be
 * read back.
 */
package cool.dingstock.home.serverloader

import android.os.Looper
import com.sankuai.waimai.router.Router
import cool.dalrora.appbase.serviceloader.home.IHomeFragmentServer
import cool.dingstock.appbase.entity.bean.home.HomeCategoryBean
import cool.dingstock.appbase.webview.DCWebView
import cool.dingstock.home.HomeTestSupport
import cool.dingstock.home.fragment.HomeFashionFragment
import cool.dingstock.home.fragment.HomeH5Fragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The home tab service the home screens look up ("home_category"). */
@RunWith(RobolectricTestRunner::class)
class FragmentServerTest {

    @Before
    fun setUp() {
        HomeTestSupport.freshServer()
    }

    private fun server(): IHomeFragmentServer =
        Router.getService(IHomeFragmentServer::class.java, "home_category")
            ?: throw AssertionError("no home_category service registered")

    @Test
    fun aStreetWearCategoryGetsTheFashionTabWithItsCategory() {
        // The streetwear type selects the fashion tab. The whole bean comes back under the
        // "category" key, and the equality check compares it with the one passed in.
        val category = HomeCategoryBean(objectId = "cat-streetwear", name = "潮流", type = "streetwear")
        val fragment = server().getHomeFragmentByCategory(category)
        assertTrue(fragment is HomeFashionFragment)
        assertEquals(category, fragment.arguments?.getParcelable<HomeCategoryBean>("category"))
    }

    @Test
    fun noCategoryGetsAnEmptyWebTab() {
        // With null the service still returns a web tab, but with no arguments bundle at all
        // rather than an empty one.
        val fragment = server().getHomeFragment(null)
        assertTrue(fragment is HomeH5Fragment)
        assertEquals(null, fragment.arguments)
    }

    @Test
    fun aWebCategoryShowsItsPage() {
        // The link points at the test server, so the loaded URL can be compared with it verbatim.
        val link = HomeTestSupport.server.url() + "pages/help"
        val fragment = server().getHomeFragment(HomeCategoryBean(objectId = "cat-h5", type = "h5", link = link))
        val host = HomeTestSupport.host()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Idling the main looper lets view creation and the queued page load run before the URL is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        val web = fragment.requireView().findViewById<DCWebView>(cool.dingstock.home.R.id.home_h5_fragment_webview)
        assertNotNull(web)
        // The loaded URL is read from the Robolectric shadow of the platform WebView that
        // DCWebView exposes through its view property.
        assertEquals(link, shadowOf(web.view as android.webkit.WebView).lastLoadedUrl)
        HomeTestSupport.assertTextsApart(fragment.requireView())
    }
}
