/*
 * Opens the sneaker pictures screen through the router with a product_id extra, against a reset
 * server. openPicturesOf is the shared entry: it starts the route from a host and returns whatever
 * activity that host started. The tests check that both section headings appear and that every
 * poster nickname the server lists for pr1 is on screen. They also check that the title bar sits
 * above the bottom input, that picture cells are no taller than wide, and that a route without a
 * product id leaves the page finishing.
 */
package cool.dingstock.shoes.ui.allPicture

import cool.dingstock.appbase.constant.ShoesConstant
import cool.dingstock.find.FindTestSupport
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import router.RouteBuilder

/** A sneaker's pictures: the official ones, then those its posts carry with who sent them. */
@RunWith(RobolectricTestRunner::class)
class AllPictureActivityTest {

    @Before
    fun setUp() {
        FindTestSupport.freshServer()
    }

    private fun openPicturesOf(productId: String): AllPictureActivity {
        val host = FindTestSupport.host()
        RouteBuilder(host, ShoesConstant.Uri.SHOES_PICTURE).withString("product_id", productId).start()
        return FindTestSupport.startedFrom(host) as AllPictureActivity
    }

    @Test
    fun thePicturesPageShowsBothSectionsAndThePostersNames() {
        val screen = openPicturesOf("pr1")
        // If the heading never appears, the failure is rethrown with every text on screen and the
        // latest toast attached, so a load error shown as a toast appears in the report.
        try {
            FindTestSupport.waitUntil { FindTestSupport.shows(screen, "实拍图") }
        } catch (e: AssertionError) {
            throw AssertionError("shown: ${FindTestSupport.texts(FindTestSupport.contentOf(screen))}, toast: " +
                org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), e)
        }
        val texts = FindTestSupport.texts(FindTestSupport.contentOf(screen))
        assertTrue(texts.toString(), texts.contains("官方图"))
        // pr1's real shots come from posts p1 (u1001) and p4 (u1004).
        val posters = FindTestSupport.get("/xserver/calendar/shoes/pics/all?productId=pr1")
            .getAsJsonArray("res")[1].asJsonObject.getAsJsonArray("images")
            .map { it.asJsonObject.getAsJsonObject("user").get("nickName").asString }
        // Guards against an empty list, which would let the loop below pass without checking
        // anything.
        assertTrue(posters.isNotEmpty())
        posters.forEach { assertTrue("$it in $texts", texts.contains(it)) }
    }

    @Test
    fun theTitleBarIsOnTopAndThePicturesAreSquareCells() {
        val screen = openPicturesOf("pr1")
        FindTestSupport.waitUntil { FindTestSupport.shows(screen, "官方图") }
        FindTestSupport.layout(FindTestSupport.contentOf(screen))
        assertTrue(screen.viewBinding.titleBar.top < screen.viewBinding.bottomInput.root.top)
        val cell = screen.viewBinding.pictureList.findViewById<android.view.View>(cool.dingstock.shoes.R.id.iv)
        // Height must be at least 1 and at most the width: a 300px-wide cell passes at height 300
        // but fails at 0 or 301.
        assertTrue(cell.height in 1..cell.width)
    }

    @Test
    fun withoutASneakerThePageCloses() {
        val host = FindTestSupport.host()
        RouteBuilder(host, ShoesConstant.Uri.SHOES_PICTURE).start()
        // Without product_id the activity is expected to finish itself as it is created.
        assertTrue(FindTestSupport.startedFrom(host).isFinishing)
    }
}
