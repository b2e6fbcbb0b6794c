package cool.dingstock.home.fragment

import cool.dingstock.home.HomeTestSupport
import cool.mobile.account.share.ShareDialog
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** A region's raffle rows (/region/raffle): a row's actions reach the app's share, SMS editor and alarm. */
@RunWith(RobolectricTestRunner::class)
class HomeRegionRaffleFragmentTest {

    @Before
    fun setUp() {
        HomeTestSupport.freshServer()
        HomeTestSupport.signIn()
    }

    @After
    fun tearDown() = HomeTestSupport.close()

    @Test
    fun aRowsShareOpensTheShareSheet() {
        val screen = HomeTestSupport.open("https://app.dalrora.net/region/raffle")
        HomeTestSupport.awaitShows(screen, "Air Jordan 1 Low Travis Scott")
        HomeTestSupport.clickText(HomeTestSupport.contentOf(screen), "分享")
        val sheet = ShadowDialog.getLatestDialog()
        assertTrue("sheet $sheet", sheet is ShareDialog && sheet.isShowing)
        sheet.dismiss()
    }
}
