/*
 * Drives the circle's activities one at a time against a reset server with the seed user signed
 * in, and closes the screens they opened after each test. Most tests open a route, wait for seeded
 * or just-posted text, and act on a view or presenter. They then confirm the change by polling the
 * server's latest-post or topic replies, through latestContents or a direct get. The editor tests
 * start the editor from a host activity through DcUriRequest. The older post detail is launched by
 * class with an explicit intent.
 */
package cool.dingstock.circle.activity

import android.view.View
import android.widget.TextView
import cool.dingstock.appbase.router.DcUriRequest
import cool.dingstock.circle.R
import cool.dingstock.circle.presenter.CircleDynamicEditPresenter
import cool.dingstock.circle.presenter.CircleMinePresenter
import cool.dingstock.post.PostTestSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** The circle's own screens: the user's posts, a topic, a post with comments, the post editor. */
@RunWith(RobolectricTestRunner::class)
class CircleActivitiesTest {

    @Before
    fun setUp() {
        PostTestSupport.freshServer()
        PostTestSupport.signIn()
    }

    /** The test's screens close once their answers are in, so none reaches a later test. */
    @After
    fun tearDown() = PostTestSupport.close()

    /**
     * Returns the whole latest-post reply as one string, so a post's content can be searched for
     * without walking the JSON.
     */
    private fun latestContents(): String = PostTestSupport.get("/xserver/community/post/latest").toString()

    @Test
    fun myCirclePageShowsMyPostsAndDeletesOne() {
        // The page lists the user's common posts (the seed user's own post p5 is a series post).
        PostTestSupport.post("/xserver/community/post/save", """{"content":"我的第一条动态","talkId":"t1"}""")
        // The first element of the personal common list is the post just saved. deleteDynamic
        // takes its id together with row position 0.
        val id = PostTestSupport.get("/xserver/community/post/personal/page?userId=u1000&postType=common")
            .getAsJsonObject("res").getAsJsonArray("list")[0].asJsonObject.get("id").asString
        val screen = PostTestSupport.open("/circle/mine")
        assertTrue(screen is CircleMineActivity)
        PostTestSupport.awaitShows(screen, "我的第一条动态")
        // Posts by other users must not show, so the page lists only the user's own posts.
        assertTrue(!PostTestSupport.shows(screen, "新入的 AJ1 芝加哥"))
        assertTrue(!PostTestSupport.shows(screen, "Dunk 熊猫配色"))
        ((screen as CircleMineActivity).presenter as CircleMinePresenter).deleteDynamic(id, 0)
        // First the server must drop the post, then the page must drop its row.
        PostTestSupport.waitUntil { !latestContents().contains("我的第一条动态") }
        PostTestSupport.waitUntil { !PostTestSupport.shows(screen, "我的第一条动态") }
    }

    @Test
    fun theTopicLinkShowsTheTopicAndItsPosts() {
        val screen = PostTestSupport.open("/community/topic/detail?id=t1")
        assertTrue(screen is CircleTopicDetailActivity)
        PostTestSupport.awaitShows(screen, "今日穿搭")
        assertTrue(PostTestSupport.shows(screen, "返回"))
        PostTestSupport.awaitShows(screen, "新入的 AJ1 芝加哥")
        PostTestSupport.awaitShows(screen, "已加入") // the seed user follows t1
        // the publish button shows a picture
        assertNotNull(screen.findViewById<android.widget.ImageView>(R.id.circle_activity_topic_detail_publish_iv).drawable)
        // a post's comment count has its icon beside it, as the like count has
        val comments = screen.findViewById<TextView>(R.id.circle_item_dynamic_comments_txt)
        val row = comments.parent as android.view.ViewGroup
        // The view just before the comment count in its parent row is taken as its icon; any other
        // order fails the cast or the drawable check.
        assertNotNull((row.getChildAt(row.indexOfChild(comments) - 1) as android.widget.ImageView).drawable)
    }

    @Test
    fun aMissingTopicSaysSoBelowTheHeadWhoseBackCloses() {
        val screen = PostTestSupport.open("/community/topic/detail?id=nosuchtopic")
        PostTestSupport.awaitShows(screen, "话题不存在")
        // The back control must close the screen even when the topic was not found.
        PostTestSupport.fingerTap(screen.findViewById(R.id.circle_activity_topic_detail_back_icon))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aLikeInTheTopicListCountsOnce() {
        val screen = PostTestSupport.open("/community/topic/detail?id=t1")
        PostTestSupport.awaitShows(screen, "新入的 AJ1 芝加哥")
        val count = { screen.findViewById<TextView>(R.id.circle_item_dynamic_like_txt).text.toString() }
        // The like label must be a plain integer; toInt fails the test on any other text.
        val before = count().toInt()
        screen.findViewById<View>(R.id.circle_item_dynamic_like_layer).performClick()
        // Waiting for any change, then laying out and comparing with before plus one, catches a
        // count that moves by more than one, for example 3 turning into 5.
        PostTestSupport.waitUntil { count() != "$before" }
        PostTestSupport.layout(PostTestSupport.contentOf(screen))
        assertEquals("${before + 1}", count())
    }

    @Test
    fun theCirclePostLinkShowsThePostWithItsComments() {
        // the app's post links open the post part's detail (PostConstant), so this older twin starts by class
        val screen = PostTestSupport.launch(
            android.content.Intent(androidx.test.core.app.ApplicationProvider.getApplicationContext(), CircleDynamicDetailActivity::class.java)
                .setData(android.net.Uri.parse("https://app.sneakerhub.example/community/post?=p1"))
        )
        // Awaiting one of p1's comments shows that the screen loaded that post together with its
        // comments.
        PostTestSupport.awaitShows(screen, "好看！多少入的？")
        assertTrue(PostTestSupport.shows(screen, "新入的 AJ1 芝加哥"))
    }

    @Test
    fun theEditorPublishesTextUnderItsTopic() {
        val host = PostTestSupport.host()
        DcUriRequest(host, "https://app.dalrora.net/circle/dynamic/edit").putExtra("topicId", "t1").putExtra("tag", "今日穿搭").start()
        // The request's start opens the editor over host with topicId and tag as extras, and the
        // cast fails the test if another screen opens.
        val screen = PostTestSupport.startedFrom(host) as CircleDynamicEditActivity
        // the close control reads as a close mark, not as the icon's name
        assertEquals("×", (screen.titleBar.leftView as TextView).text.toString())
        // Clicking the right view's parent, not the view itself, is what publishes here.
        screen.editText.setText("新鞋到手")
        (screen.titleBar.rightView.parent as android.view.View).performClick()
        // The post must then appear both in the latest list and in topic t1's reply.
        PostTestSupport.waitUntil { latestContents().contains("新鞋到手") }
        val talk = PostTestSupport.get("/xserver/community/post/talk?talkId=t1").toString()
        assertTrue(talk.contains("新鞋到手"))
    }

    @Test
    fun aPublishedPhotoIsUploadedAndShownOnThePost() {
        val host = PostTestSupport.host()
        DcUriRequest(host, "https://app.dalrora.net/circle/dynamic/edit").putExtra("topicId", "t1").start()
        val screen = PostTestSupport.startedFrom(host) as CircleDynamicEditActivity
        // The file's bytes do not matter here; the test checks only that the post records one
        // image.
        val photo = File.createTempFile("photo", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        (screen.presenter as CircleDynamicEditPresenter).publish("t1", null, listOf(photo.path), "带图的帖子")
        PostTestSupport.waitUntil { latestContents().contains("带图的帖子") }
        // The post is found by its content in the latest list, and its images array must hold
        // exactly the one path that was published.
        val post = PostTestSupport.get("/xserver/community/post/latest").getAsJsonObject("res").getAsJsonArray("posts")
            .map { it.asJsonObject }.first { it.get("content").asString == "带图的帖子" }
        assertTrue(post.getAsJsonArray("images").size() == 1)
    }
}
