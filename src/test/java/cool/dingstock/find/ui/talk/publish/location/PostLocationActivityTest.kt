/*
 * Tests the place picker. The picker is opened with a device Location in the route's extras and
 * answers with a LocationEntity as its activity result. The tests check that nearby places are
 * shown in order of distance, and that choosing one finishes the screen with the result code and
 * the chosen place's id. They also check that a load that cannot reach the server ends in a toast.
 */
package cool.dingstock.find.ui.talk.publish.location

import android.location.Location
import cool.dingstock.appbase.entity.bean.circle.LocationEntity
import cool.dingstock.find.FindTestSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import router.RouteBuilder

/** Choosing the place of a post: the places near the device, nearest first, and the choice returned. */
@RunWith(RobolectricTestRunner::class)
class PostLocationActivityTest {

    @Before
    fun setUp() {
        FindTestSupport.freshServer()
    }

    /** Opens the place picker as the post editor does, at People's Square in Shanghai. */
    private fun openAtPeoplesSquare(): PostLocationActivity {
        val host = FindTestSupport.host()
        // These coordinates are the device position the picker receives, and the expected order of
        // the three places depends on them.
        val here = Location("test").apply {
            latitude = 31.2304
            longitude = 121.4737
        }
        RouteBuilder(host, FindTestSupport.HOST + "/circle/location")
            .putExtra(PostLocationActivity.KEY_INTENT_LOCATION, here)
            .start()
        return FindTestSupport.startedFrom(host) as PostLocationActivity
    }

    @Test
    fun thePlacesNearTheDeviceAreListedNearestFirst() {
        val screen = openAtPeoplesSquare()
        FindTestSupport.waitUntil { FindTestSupport.shows(screen, "三里屯") }
        val texts = FindTestSupport.texts(FindTestSupport.contentOf(screen))
        // This is each expected name's first index among the shown texts. A missing name gives -1,
        // which the assertion rejects before it compares the order. For example, indexes 2, 5, 9
        // pass, while 2, 9, 5 fail.
        val order = listOf("人民广场", "静安寺", "三里屯").map { name -> texts.indexOfFirst { it == name } }
        assertTrue(texts.toString(), order.all { it >= 0 } && order == order.sorted())
    }

    @Test
    fun choosingAPlaceReturnsIt() {
        val screen = openAtPeoplesSquare()
        FindTestSupport.waitUntil { FindTestSupport.shows(screen, "静安寺") }
        FindTestSupport.clickText(FindTestSupport.contentOf(screen), "静安寺")
        assertTrue(screen.isFinishing)
        assertEquals(PostLocationActivity.RESULT_CODE, shadowOf(screen).resultCode)
        val place = shadowOf(screen).resultIntent.getParcelableExtra<LocationEntity>(PostLocationActivity.KEY_RESULT_LOCATION)
        assertEquals("pl2", place?.id)
    }

    /** With the server out of reach the picker says so instead of staying silent. */
    @Test
    fun placesThatCannotBeLoadedAreToldOf() {
        FindTestSupport.whileServerDown {
            openAtPeoplesSquare()
            // The wait is allowed 10 seconds because only the toast shows that the failed request
            // has finished.
            FindTestSupport.waitUntil(timeoutMs = 10_000) { ShadowToast.getTextOfLatestToast() != null }
        }
        assertEquals("网络连接失败", ShadowToast.getTextOfLatestToast())
    }
}
