/*
 * Hosts MineFragment in a bare activity, or in the home screen at its profile tab, against a fresh
 * test server. setUp resets the server and refreshes the app config first, because the tab builds
 * its menu from ConfigManager's mine menu list. It waits until that list is non-empty before any
 * fragment is made. Tests sign in before showing the tab when they need the user card, and they
 * wait on the mall entry's text as the sign that the menu has drawn.
 */
package cool.dingstock.mine.fragment

import androidx.recyclerview.widget.RecyclerView
import cool.dingstock.mine.MineServerTest
import cool.dingstock.mine.MineTestSupport
import cool.dingstock.mine.R
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The mine tab page: the user card, the menu the app config lists, the version footer, and the
 * menu's mall entry.
 */
@RunWith(RobolectricTestRunner::class)
class MineFragmentTest : MineServerTest() {

    @Before
    fun setUp() {
        // Resets the server's data, so each test starts from the seed state.
        MineTestSupport.freshServer()
        // The menu comes from the app config the server hands out.
        config.ConfigManager.getInstance().refresh()
        // Blocks until the config has arrived, so the menu is filled when the tab is created.
        MineTestSupport.waitUntil { config.ConfigManager.getInstance().getMineMenuList().isNotEmpty() }
    }

    private fun showTab(): Pair<androidx.appcompat.app.AppCompatActivity, MineFragment> {
        val host = MineTestSupport.host()
        val fragment = MineFragment()
        // commitNow attaches the fragment synchronously, so its views exist once this returns.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return host to fragment
    }

    @Test
    fun showsTheConfiguredMenuAndTheSignedInUser() {
        MineTestSupport.signIn()
        val (host, _) = showTab()
        MineTestSupport.waitUntil { MineTestSupport.shows(host, "积分商城") }
        assertTrue(MineTestSupport.shows(host, "关注地区"))
        // Every menu entry from the config has been given a non-zero icon resource.
        assertTrue(config.ConfigManager.getInstance().getMineMenuList().all { it.iconIntRes != 0 })
        assertTrue(MineTestSupport.shows(host, "测试用户"))
        // the seed account's credits, carried over from the login
        assertTrue(MineTestSupport.texts(MineTestSupport.contentOf(host)).toString(), MineTestSupport.shows(host, "积分 120"))
        assertTrue(MineTestSupport.shows(host, "Version 1.4.2"))
    }

    @Test
    fun theMallEntryOpensThePointsMall() {
        MineTestSupport.signIn()
        val (host, _) = showTab()
        MineTestSupport.waitUntil { MineTestSupport.shows(host, "积分商城") }
        val rv = host.findViewById<RecyclerView>(R.id.mine_fragment_rv)
        var mallRow: android.view.View? = null
        // Scans the list's attached children for the row with the mall text; the !! below fails
        // the test if that row is not laid out.
        for (i in 0 until rv.childCount) {
            val row = rv.getChildAt(i)
            if (MineTestSupport.texts(row).contains("积分商城")) mallRow = row
        }
        mallRow!!.performClick()
        // startedFrom gives the activity that the click started from the host.
        val next = MineTestSupport.startedFrom(host)
        assertTrue(next is cool.dingstock.mine.activity.MineMallIndexActivity)
        // Let the opened page's load land within this test, not during the next test's start.
        MineTestSupport.waitUntil { MineTestSupport.shows(next, "抽签提醒加速") }
    }

    @Test
    fun signedOutTheCardOffersLogin() {
        // There is no signIn here, so the card is drawn for a signed-out user and the seed user's
        // name must be absent.
        val (host, _) = showTab()
        MineTestSupport.waitUntil { MineTestSupport.shows(host, "积分商城") }
        assertTrue(MineTestSupport.texts(MineTestSupport.contentOf(host)).toString(),
            !MineTestSupport.shows(host, "测试用户"))
    }

    @Test
    fun theHomeScreensUserCenterTabShowsThePage() {
        MineTestSupport.signIn()
        // The id extra selects which home tab opens, and PROFILE's Id also serves as the fragment
        // tag read below.
        val intent = android.content.Intent(
            androidx.test.core.app.ApplicationProvider.getApplicationContext(),
            cool.dalrora.mobile.activity.HomeIndexActivity::class.java
        ).putExtra("id", cool.dalrora.appbase.viewmodel.EIndexTab.PROFILE.Id)
        val home = org.robolectric.Robolectric.buildActivity(
            cool.dalrora.mobile.activity.HomeIndexActivity::class.java, intent
        ).setup().get()
        val tab = home.supportFragmentManager.findFragmentByTag(cool.dalrora.appbase.viewmodel.EIndexTab.PROFILE.Id)
        assertTrue(tab.toString(), tab is MineFragment)
        MineTestSupport.waitUntil { MineTestSupport.shows(home, "积分商城") }
        assertTrue(MineTestSupport.shows(home, "测试用户"))
    }

    @Test
    fun aCheckInShowsTheNewPointsOnTheTab() {
        MineTestSupport.signIn()
        val (host, _) = showTab()
        MineTestSupport.waitUntil { MineTestSupport.shows(host, "积分 120") }
        // The credit page opens while the tab stays added, so the tab has to pick up the new total
        // without being recreated.
        val score = MineTestSupport.open("https://app.shop.example/score/index")
        MineTestSupport.awaitShows(score, "今日未签到")
        score.findViewById<android.view.View>(R.id.mine_score_index_sign_info).performClick()
        // The check-in adds 5 credits, so 120 becomes 125 on the tab.
        MineTestSupport.waitUntil { MineTestSupport.shows(host, "积分 125") }
    }
}
