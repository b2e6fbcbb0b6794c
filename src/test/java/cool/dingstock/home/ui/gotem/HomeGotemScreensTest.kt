package cool.dingstock.home.ui.gotem

import cool.dingstock.home.R
import cool.dingstock.home.ui.gotem.content.HomeGotemContentActivity
import cool.dingstock.home.ui.gotem.index.HomeGotemIndexActivity
import cool.dingstock.post.PostTestSupport
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The got'em list shows what the app's helper answers; a record shows the link's title and closes. */
@RunWith(RobolectricTestRunner::class)
class HomeGotemScreensTest {

    private val support = PostTestSupport

    @Test
    fun theListOpensFromTheLabLinkAndShowsTheHelpersAnswer() {
        support.freshServer()
        val screen = support.open("https://app.sneakerhub.example/gotem/index")
        assertTrue(screen is HomeGotemIndexActivity)
        support.awaitShows(screen, "Got'em")
        // the load error below the title bar leaves its back arrow to the finger
        support.awaitShows(screen, "加载失败")
        support.fingerTap(screen.findViewById(R.id.common_titlebar_left_icon))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aRecordShowsItsTitleAndItsCloseIconCloses() {
        support.freshServer()
        val screen = support.open("/gotem/content?title=AJ1&subtitle=Chicago") as HomeGotemContentActivity
        support.awaitShows(screen, "AJ1")
        support.clickText(support.contentOf(screen), "×")
        assertTrue(screen.isFinishing)
    }
}
