/*
 * Tests the city picker, both as an activity opened by router link and as a dialog fragment.
 * Before each test a subscriber is registered on the default EventBus, and it is unregistered
 * after the test. It collects every CityBean that a tap sends back. The tests check the listed
 * groups, what one tap sends and that the screen closes, and that retrying after a failed load
 * shows the cities.
 */
package cool.dingstock.find.ui.talk.publish.city

import android.view.View
import cool.dingstock.appbase.entity.bean.circle.CityBean
import cool.dingstock.find.FindTestSupport
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Choosing the city shown with a post: the server's city groups, and the choice sent back. */
@RunWith(RobolectricTestRunner::class)
class SelectCityActivityTest {

    /**
     * Keeps every city posted while it is registered, in order of arrival. An empty list means
     * nothing was sent.
     */
    class Chosen {
        val cities = ArrayList<CityBean>()

        @Subscribe
        fun onCity(city: CityBean) {
            cities.add(city)
        }
    }

    private val chosen = Chosen()

    @Before
    fun setUp() {
        FindTestSupport.freshServer()
        EventBus.getDefault().register(chosen)
    }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(chosen)
    }

    @Test
    fun theCityPickerListsTheServersCityGroups() {
        val screen = FindTestSupport.open("/circle/select/city")
        assertTrue(screen is SelectCityActivity)
        FindTestSupport.waitUntil { FindTestSupport.shows(screen, "热门城市") }
        val texts = FindTestSupport.texts(FindTestSupport.contentOf(screen))
        assertTrue(texts.toString(), texts.containsAll(listOf("上海市", "北京市", "广州市", "成都市")))
    }

    @Test
    fun tappingACitySendsItWithItsPlaceAndCloses() {
        val screen = FindTestSupport.open("/circle/select/city")
        FindTestSupport.waitUntil { FindTestSupport.shows(screen, "北京市") }
        FindTestSupport.clickText(FindTestSupport.contentOf(screen), "北京市")
        // Comparing with a one-element list checks that the tap sent exactly one city.
        assertEquals(listOf(CityBean("北京市", 39.9042, 116.4074)), chosen.cities)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun theCityPickerSheetUncoversTheCitiesARetryLoads() {
        val sheet = SelectCityDialogFragment()
        // The sheet is shown while the server is down, so its first load fails and the status view
        // stays up. The retry runs after the block, once the server is back.
        FindTestSupport.whileServerDown {
            sheet.show(FindTestSupport.host().supportFragmentManager, "city")
            FindTestSupport.waitUntil { sheet.view != null && sheet.mStatusView.isShowing }
        }
        sheet.requireView().findViewById<View>(cool.dingstock.appbase.R.id.reload_tv).performClick()
        FindTestSupport.waitUntil { FindTestSupport.shows(sheet.requireView(), "北京市") }
        assertTrue(!sheet.mStatusView.isShowing)
    }
}
