package cool.dingstock.mine.activity

import cool.dingstock.mine.MineTestSupport
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The debug page the version footer opens: the app, its server, the device and the push id. */
@RunWith(RobolectricTestRunner::class)
class MineDebugIndexActivityTest {

    @Test
    fun showsTheAppAndItsServer() {
        MineTestSupport.freshServer()
        val screen = MineTestSupport.open("https://app.example/mine/debug")
        assertTrue(screen is MineDebugIndexActivity)
        MineTestSupport.waitUntil { MineTestSupport.shows(screen, "服务器:") }
        assertTrue(MineTestSupport.shows(screen, MineTestSupport.server.url().trimEnd('/')))
        assertTrue(MineTestSupport.shows(screen, "未登录"))
        assertTrue(MineTestSupport.shows(screen, "APP信息"))
    }
}
