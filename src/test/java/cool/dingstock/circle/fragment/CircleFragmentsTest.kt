package cool.dingstock.circle.fragment

import cool.dingstock.post.PostTestSupport
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The circle's tabs: its feed, its topics and its messages. */
@RunWith(RobolectricTestRunner::class)
class CircleFragmentsTest {

    @Before
    fun setUp() {
        PostTestSupport.freshServer()
        PostTestSupport.signIn()
    }

    @Test
    fun theFeedShowsThePostsAndTheRecommendedTopics() {
        val fragment = PostTestSupport.hostFragment(CircleDynamicFragment.newInstance())
        PostTestSupport.awaitShows(fragment.requireView(), "新入的 AJ1 芝加哥")
        PostTestSupport.awaitShows(fragment.requireView(), "推荐话题")
    }

    @Test
    fun theTopicsTabListsTheTopics() {
        val fragment = PostTestSupport.hostFragment(CircleTopicFragment.newCircleInstance())
        PostTestSupport.awaitShows(fragment.requireView(), "今日穿搭")
    }

    @Test
    fun theIndexShowsTheFeedTab() {
        val fragment = PostTestSupport.hostFragment(CircleIndexFragment())
        PostTestSupport.awaitShows(fragment.requireView(), "动态")
        PostTestSupport.awaitShows(fragment.requireView(), "新入的 AJ1 芝加哥")
    }

    @Test
    fun theMessagesTabLoads() {
        val fragment = PostTestSupport.hostFragment(CircleMessageFragment())
        PostTestSupport.waitUntil { fragment.view != null }
    }
}
