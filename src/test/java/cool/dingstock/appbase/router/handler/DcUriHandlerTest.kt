/*
 * Opens routes through PostTestSupport and checks which activity comes up. A login-guarded price
 * search with no signed-in user starts LoginIndexActivity. Full links on two other hosts open the
 * screens registered for their paths. The last test calls AppletOpenHandler.parseQueryParams
 * directly and needs no server.
 */
package cool.dingstock.appbase.router.handler

import cool.dingstock.appbase.mvp.DCActivity
import cool.dingstock.mine.activity.MineMallIndexActivity
import cool.dingstock.post.PostTestSupport
import cool.dingstock.price.activity.PriceSearchResultActivity
import cool.mobile.account.ui.login.index.LoginIndexActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The app's router takes every spelling of the app's own host as the one host. */
@RunWith(RobolectricTestRunner::class)
class DcUriHandlerTest {

    private val support = PostTestSupport

    @Test
    fun aSignedOutLoginAskOpensTheLoginScreen() {
        support.freshServer()
        // Nobody signs in after the reset, so loginUser is null and the screen starts the login
        // activity instead.
        val screen = support.open("/price/search") as DCActivity<*>
        assertNull(screen.loginUser)
        val next = shadowOf(screen).nextStartedActivity ?: throw AssertionError("nothing was started")
        assertEquals(LoginIndexActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun aLinkOnAnotherSpellingOpensTheScreenOfItsPath() {
        support.freshServer()
        assert(support.open("https://app.store.example/price/searchResult?keyword=Dunk") is PriceSearchResultActivity)
    }

    @Test
    fun aPathThatOnlyAnotherSpellingRegistersOpensFromTheAppHost() {
        support.freshServer()
        assert(support.open("https://app.shop.example/mine/mall") is MineMallIndexActivity)
    }

    @Test
    fun anAppletLinkKeepsAParameterValueThatHoldsAnEqualsSign() {
        // The path value itself holds '?' and '=', so each pair must split only at its first '='.
        // That leaves path mapped to the whole remainder, pages/item?sku=42.
        val params = AppletOpenHandler().parseQueryParams("https://app.shopdemo.example/applet/open?id=a1&path=pages/item?sku=42")
        assertEquals("pages/item?sku=42", params["path"])
    }
}
