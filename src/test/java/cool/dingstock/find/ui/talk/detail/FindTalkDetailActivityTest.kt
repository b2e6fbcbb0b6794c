package cool.dingstock.find.ui.talk.detail

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cool.dingstock.find.FindTestSupport
import cool.dingstock.find.R
import cool.dingstock.find.ui.dialog.filter.TalkTradingFilterDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** A talk (话题) page: the topic's name and description above the posts sent with it. */
@RunWith(RobolectricTestRunner::class)
class FindTalkDetailActivityTest {

    @Before
    fun setUp() {
        FindTestSupport.freshServer()
    }

    /** The test's screens close once their answers are in, so none reaches a later test. */
    @After
    fun tearDown() = FindTestSupport.close()

    @Test
    fun theTalkLinkShowsTheTopicAndItsPosts() {
        val screen = FindTestSupport.open("/community/talk?topic_id=t1")
        assertTrue(screen is FindTalkDetailActivity)
        FindTestSupport.waitUntil { FindTestSupport.shows(screen, "今日穿搭") }
        assertTrue(FindTestSupport.shows(screen, "晒出你的上脚照"))
        FindTestSupport.waitUntil { FindTestSupport.shows(screen, "新入的 AJ1 芝加哥") }
        FindTestSupport.assertTextsApart(FindTestSupport.contentOf(screen))
        assertTrue(screen.findViewById<View>(R.id.group_item_dynamic_user_name_txt).left >= screen.findViewById<View>(R.id.group_item_dynamic_user_head_iv).right)
    }

    @Test
    fun theOlderIdParameterOpensTheSameTopic() {
        val screen = FindTestSupport.open("/community/talk?id=t2")
        FindTestSupport.waitUntil { FindTestSupport.shows(screen, "抽签交流") }
    }

    @Test
    fun aMissingTopicSaysSoBelowTheTitleBarWhoseBackCloses() {
        val screen = FindTestSupport.open("/community/talk?id=nosuchtopic")
        FindTestSupport.awaitShows(screen, "话题不存在")
        // the overlay stays drawn over the header as that rises
        val header = screen.findViewById<View>(R.id.appBar)
        header.elevation = 40f
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        var overlay: View = FindTestSupport.viewWithText(FindTestSupport.contentOf(screen), "话题不存在")!!
        while (overlay.parent !== header.parent) overlay = overlay.parent as View
        assertTrue(overlay.z >= header.z)
        FindTestSupport.fingerTap(screen.findViewById(R.id.iv_back))
        assertTrue(screen.isFinishing)
    }

    /** 球鞋交易's 筛选 sheet: 上海市 and 42 chosen by finger and applied by its 确定 (which has a size) go out in the trading search. */
    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun theTradingFilterAppliesAChosenCityAndSize() {
        config.ConfigManager.getInstance().refresh() // the sheet's types and sizes, as the app loads them at its start
        FindTestSupport.waitUntil { config.ConfigManager.getInstance().getConfig().dealConfig?.typeList?.isNotEmpty() == true }
        val screen = FindTestSupport.open("/community/talk?topic_id=t3") as FindTalkDetailActivity
        FindTestSupport.awaitShows(screen, "出一双 AJ1 芝加哥")
        FindTestSupport.fingerTap(screen.findViewById(R.id.filter_layer))
        val sheet = (screen.supportFragmentManager.findFragmentByTag("filterDialog") as TalkTradingFilterDialog).requireView()
        fun chip(text: String): View {
            fun find(v: View): View? = if (v is TextView && v.text.toString() == text) v
                else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
            return find(sheet) ?: throw AssertionError("the sheet shows no $text")
        }
        FindTestSupport.fingerTap(chip("上海市"))
        FindTestSupport.fingerTap(chip("42"))
        val confirm = sheet.findViewById<View>(R.id.confirm_button)
        assertTrue("确定 has no size", confirm.width > 0 && confirm.height > 0)
        FindTestSupport.fingerTap(confirm)
        FindTestSupport.waitUntil { FindTestSupport.server.requests().contains("POST /xserver/search/post/deal") }
        val sent = screen.viewModel.filter!!
        assertEquals(listOf("上海市"), sent.goodsAddress.list)
        assertEquals(listOf("42"), sent.sizeList.list)
        FindTestSupport.settle()
        FindTestSupport.awaitShows(screen, "出一双 AJ1 芝加哥") // the Shanghai deal in 42 is what the filter finds, once
        assertEquals(1, FindTestSupport.texts(FindTestSupport.contentOf(screen)).count { it.contains("出一双 AJ1 芝加哥") })
    }
}
