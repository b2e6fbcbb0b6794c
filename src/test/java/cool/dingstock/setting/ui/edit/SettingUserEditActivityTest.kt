package cool.dingstock.setting.ui.edit

import android.widget.EditText
import android.view.View
import cool.dingstock.appbase.widget.TitleBar
import cool.dingstock.monitor.MonitorTestSupport
import cool.dingstock.uicommon.setting.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Editing the signed-in user's profile. */
@RunWith(RobolectricTestRunner::class)
class SettingUserEditActivityTest {

    private lateinit var nickname: String

    @Before
    fun setUp() {
        MonitorTestSupport.freshServer()
        nickname = MonitorTestSupport.signIn().nickName!!
    }

    private fun serverUser() = MonitorTestSupport.get("/xserver/user/u/detail").getAsJsonObject("res")

    @Test
    fun opensByItsRouteAndShowsTheProfile() {
        val screen = MonitorTestSupport.open("/setting/userEdit")
        assertTrue(screen is SettingUserEditActivity)
        MonitorTestSupport.awaitShows(screen, nickname)
        MonitorTestSupport.awaitShows(screen, MonitorTestSupport.MOBILE)
        MonitorTestSupport.assertTextsApart(MonitorTestSupport.contentOf(screen))
    }

    @Test
    fun savingAChangedBioWritesItToTheServer() {
        val screen = MonitorTestSupport.open("/setting/userEdit")
        MonitorTestSupport.awaitShows(screen, nickname)
        screen.findViewById<EditText>(R.id.edt_signature).setText("只买球鞋")
        // the save button is the title bar's right view; its holder takes the tap
        val titleBar = screen.findViewById<TitleBar>(R.id.title_bar)
        (titleBar.rightView.parent as View).performClick()
        MonitorTestSupport.waitUntil { serverUser().get("desc")?.asString == "只买球鞋" }
        assertEquals(nickname, serverUser().get("nickName").asString)
        MonitorTestSupport.waitUntil { screen.isFinishing }
    }
}
