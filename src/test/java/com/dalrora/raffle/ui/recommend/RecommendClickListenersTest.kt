package com.dalrora.raffle.ui.recommend

import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.dalrora.feature.purchase.PurchaseTestSupport
import com.dalrora.raffle.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The recommend page's clicks go through the app's router: the offline section's settings icon
 * asks for the tide settings link (a route no screen registers, so the router hands it on the way
 * it does any unknown link of the app's host: to the in-app browser with the link as its url);
 * the "all" click opens the region raffles for a signed-in user and the login page otherwise.
 */
@RunWith(RobolectricTestRunner::class)
class RecommendClickListenersTest {

    @Before
    fun setUp() {
        PurchaseTestSupport.freshServer()
    }

    private fun page(): Pair<SaleRecommendFragment, androidx.appcompat.app.AppCompatActivity> {
        val fragment = SaleRecommendFragment()
        val host = PurchaseTestSupport.host()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return fragment to host
    }

    private fun find(root: View, match: (View) -> Boolean): View? {
        if (match(root)) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), match)?.let { return it }
        return null
    }

    @Test
    fun theOfflineSectionsSettingsIconAsksTheRouterForTheTideSettingsLink() {
        val (fragment, host) = page()
        val rows = fragment.viewBinding.rvMainContent
        PurchaseTestSupport.waitUntil { PurchaseTestSupport.texts(rows).contains("近期上架") }
        val icon = find(rows) { it.id == R.id.iv_set && it.visibility == View.VISIBLE }
        assertNotNull("no settings icon shown", icon)
        icon!!.performClick()
        val next = PurchaseTestSupport.nextStarted(host) ?: throw AssertionError("the click started nothing")
        assertEquals("cool.dingstock.appbase.webview.DCWebViewActivity", next.component?.className)
        val link = Uri.parse(next.data!!.getQueryParameter("url"))
        assertEquals("app.shop.example", link.host)
        assertEquals("/raffle/tide/set", link.path)
        assertEquals(TideSetPageId.TIDE_SET_HOME, link.getQueryParameter("page_id"))
    }

    @Test
    fun theAllClickOpensTheRegionRafflesForASignedInUser() {
        PurchaseTestSupport.signIn()
        val (fragment, host) = page()
        PageAllClickListener(PageConvertHelper(host), fragment).invoke(fragment.requireView())
        val next = PurchaseTestSupport.nextStarted(host) ?: throw AssertionError("the click started nothing")
        assertEquals("cool.dingstock.home.activity.HomeRegionRaffleActivity", next.component?.className)
    }

    @Test
    fun theAllClickAsksASignedOutUserToLogIn() {
        val (fragment, host) = page()
        PageAllClickListener(PageConvertHelper(host), fragment).invoke(fragment.requireView())
        val next = PurchaseTestSupport.nextStarted(host) ?: throw AssertionError("the click started nothing")
        assertEquals("cool.mobile.account.ui.login.index.LoginIndexActivity", next.component?.className)
        assertEquals(null, PurchaseTestSupport.nextStarted(host))
    }
}
