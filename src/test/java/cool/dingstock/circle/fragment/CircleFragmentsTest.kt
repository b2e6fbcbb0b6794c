/*
 * Hosts each of the circle's tab fragments against a reset server with the seed user signed in and
 * waits for seeded text in its view. The topic test also publishes through the editor that a topic
 * tap opens and checks the post on the server.
 */
package cool.dingstock.circle.fragment

import android.widget.EditText
import cool.dingstock.appbase.widget.TitleBar
import cool.dingstock.circle.R
import cool.dingstock.post.PostTestSupport
import org.junit.Assert.assertEquals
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
    fun aTopicOpensItsEditorWithItsHintAndItsPostIsListedUnderIt() {
        // The publish instance of the topics tab is the one whose topic tap opens the editor, with
        // the topic's prompt as the editor's hint.
        val fragment = PostTestSupport.hostFragment(CircleTopicFragment.newPublishInstance())
        PostTestSupport.awaitShows(fragment.requireView(), "今日穿搭")
        PostTestSupport.clickText(fragment.requireView(), "今日穿搭")
        // The editor is read straight from the activity the tap started, so its views can be found
        // by id.
        val editor = PostTestSupport.startedFrom(fragment.requireActivity())
        val edit = editor.findViewById<EditText>(R.id.circle_activity_dynamic_edit_edit)
        assertEquals("今天穿了什么？", edit.hint.toString())
        edit.setText("话题里的新帖")
        (editor.findViewById<TitleBar>(R.id.circle_activity_dynamic_edit_titleBar).rightView.parent as android.view.View).performClick()
        // The post counts as published once topic t1's reply on the server contains it.
        PostTestSupport.waitUntil { PostTestSupport.get("/xserver/community/post/talk?talkId=t1").toString().contains("话题里的新帖") }
        // Finishing the editor keeps it from staying open into the next test.
        editor.finish()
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
        // Only a created view is checked for the messages tab; no seeded text is awaited.
        PostTestSupport.waitUntil { fragment.view != null }
    }
}
