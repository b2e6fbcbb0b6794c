/*
 * Opens the route screen by its full link, with no sign-in, and waits until the Lottie view pop_iv
 * has a composition, which proves the pop animation loaded.
 */
package cool.dingstock.bp.ui.bpRoute

import com.airbnb.lottie.LottieAnimationView
import cool.dingstock.box.BoxTestSupport
import cool.dingstock.bp.R
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The route screen starts and its pop animation loads from the app's assets. */
@RunWith(RobolectricTestRunner::class)
class BpRouteActivityTest {

    @Test
    fun startsWithItsPopAnimation() {
        BoxTestSupport.freshServer()
        val screen = BoxTestSupport.open("https://app.dalrora.net/home/bp/route") as BpRouteActivity
        val pop = screen.findViewById<LottieAnimationView>(R.id.pop_iv)
        // The animation loads asynchronously, so the test polls before asserting; checking at once
        // could still see a null composition.
        BoxTestSupport.waitUntil { pop.composition != null }
        assertNotNull(pop.composition)
    }
}
