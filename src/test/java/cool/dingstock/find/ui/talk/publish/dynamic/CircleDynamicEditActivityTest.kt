package cool.dingstock.find.ui.talk.publish.dynamic

import android.widget.EditText
import cool.dingstock.find.FindTestSupport
import cool.dingstock.find.R
import cool.dingstock.find.ui.party.PartyDetailsActivity
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Writing a post with a topic or for a party, and what the server then lists with them. */
@RunWith(RobolectricTestRunner::class)
class CircleDynamicEditActivityTest {

    @Before
    fun setUp() {
        FindTestSupport.freshServer()
        FindTestSupport.signIn()
    }

    /** The test's screens close once their answers are in, so none reaches a later test. */
    @After
    fun tearDown() = FindTestSupport.close()

    private fun contents(path: String, list: String): List<String> =
        FindTestSupport.get(path).getAsJsonObject("res").getAsJsonArray(list)
            .map { it.asJsonObject.get("content").asString }

    /** Types into the editor as a user does: the box and the publish word have room on the screen. */
    private fun write(screen: CircleDynamicEditActivity, text: String) {
        val edit = screen.findViewById<EditText>(R.id.circle_activity_dynamic_edit_edit)
        FindTestSupport.layout(FindTestSupport.contentOf(screen))
        assertTrue("editor ${edit.width}x${edit.height}", edit.isShown && edit.width > 0 && edit.height > 0)
        edit.setText(text)
        assertTrue(screen.tvPublish.isEnabled)
        assertTrue("publish ${screen.tvPublish.width}x${screen.tvPublish.height}", screen.tvPublish.width > 0 && screen.tvPublish.height > 0)
        FindTestSupport.assertTextsApart(FindTestSupport.contentOf(screen))
    }

    @Test
    fun aPostWithARecommendedTopicIsListedUnderThatTopic() {
        val screen = FindTestSupport.open("/circle/edit?IS_SHOW_DEAL=false") as CircleDynamicEditActivity
        FindTestSupport.waitUntil { FindTestSupport.shows(screen, "今日穿搭") }
        FindTestSupport.clickText(FindTestSupport.contentOf(screen), "今日穿搭")
        write(screen, "周末穿了熊猫 Dunk")
        FindTestSupport.clickText(FindTestSupport.contentOf(screen), screen.tvPublish.text.toString())
        FindTestSupport.waitUntil {
            contents("/xserver/community/talk/detail?id=t1", "list").contains("周末穿了熊猫 Dunk")
        }
    }

    @Test
    fun joiningAPartyPostsIntoIt() {
        val party = FindTestSupport.open("/community/partyDetails?id=act1") as PartyDetailsActivity
        FindTestSupport.waitUntil { FindTestSupport.shows(party, "夏日穿搭大赛") }
        party.viewBinding.joinLayer.performClick()
        val screen = FindTestSupport.startedFrom(party) as CircleDynamicEditActivity
        // The editor names the party it posts into.
        assertTrue(FindTestSupport.shows(screen, "夏日穿搭大赛"))
        write(screen, "我的夏日穿搭")
        screen.tvPublish.performClick()
        FindTestSupport.waitUntil {
            contents("/xserver/community/activity/detail?id=act1", "list").contains("我的夏日穿搭")
        }
    }
}
