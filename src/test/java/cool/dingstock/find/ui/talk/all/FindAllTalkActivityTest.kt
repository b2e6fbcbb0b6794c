package cool.dingstock.find.ui.talk.all

import cool.dingstock.find.FindTestSupport
import cool.dingstock.find.ui.talk.detail.FindTalkDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The list of all talks (id N), opened from the discover page's "全部话题". */
@RunWith(RobolectricTestRunner::class)
class FindAllTalkActivityTest {

    @Before
    fun setUp() {
        FindTestSupport.freshServer()
    }

    /** The test's screens close once their answers are in, so none reaches a later test. */
    @After
    fun tearDown() = FindTestSupport.close()

    @Test
    fun theAllTalksLinkListsEveryTopicOfTheServer() {
        val screen = FindTestSupport.open("/find/all?id=N")
        assertTrue(screen is FindAllTalkActivity)
        FindTestSupport.waitUntil { (screen as FindAllTalkActivity).pageAdapter.data.size == 3 }
        val texts = FindTestSupport.texts(FindTestSupport.contentOf(screen)).joinToString("|")
        assertTrue(texts, texts.contains("今日穿搭") && texts.contains("抽签交流") && texts.contains("球鞋交易"))
        FindTestSupport.assertTextsApart(FindTestSupport.contentOf(screen))
    }

    @Test
    fun aTopicOpensItsTalkPage() {
        val screen = FindTestSupport.open("/find/all?id=N")
        FindTestSupport.waitUntil { (screen as FindAllTalkActivity).pageAdapter.data.size == 3 }
        FindTestSupport.clickText(FindTestSupport.contentOf(screen), "抽签交流")
        val talk = FindTestSupport.startedFrom(screen)
        assertTrue(talk is FindTalkDetailActivity)
        assertEquals("t2", talk.intent.data?.getQueryParameter("topic_id"))
        // Let the opened page's load land within this test, not during the next test's start.
        FindTestSupport.waitUntil { FindTestSupport.shows(talk, "抽签交流") }
    }

    @Test
    fun aUsersIdListsOnlyTheTopicsThatUserFollows() {
        // u1004 follows only the trading topic in the seed data.
        val vm = FindAllTalkViewModel()
        vm.userId = "u1004"
        vm.refresh()
        FindTestSupport.waitUntil { vm.refreshTopicsLiveData.value != null || vm.stateLiveData.value != null }
        assertEquals(listOf("球鞋交易"), vm.refreshTopicsLiveData.value?.map { it.name })
    }

    @Test
    fun noUserIdAsksTheServerNothing() {
        val vm = FindAllTalkViewModel()
        vm.userId = null
        vm.refresh()
        // With no user id refresh returns before any request: nothing is pending to wait for.
        FindTestSupport.waitUntil { true }
        assertEquals(null, vm.refreshTopicsLiveData.value)
        assertEquals(null, vm.stateLiveData.value)
    }
}
