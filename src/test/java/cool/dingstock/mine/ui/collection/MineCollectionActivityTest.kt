/*
 * Collects one of u1001's posts through a direct server request, then opens the collection route
 * and waits for that post's text to appear.
 */
package cool.dingstock.mine.ui.collection

import cool.dingstock.mine.MineTestSupport
import cool.dingstock.mine.SignedInMineTest
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import router.RouterHost

/** The user's collected posts (route /mine/collection): a post collected on the server shows up. */
@RunWith(RobolectricTestRunner::class)
class MineCollectionActivityTest : SignedInMineTest() {

    @Test
    fun listsThePostsTheUserCollected() {
        val posts = MineTestSupport.get("/xserver/community/post/personal/page?userId=u1001").getAsJsonObject("res")
            .getAsJsonArray("list")
        // Takes the first post with non-null content, so there is text to look for.
        val post = posts.first { it.asJsonObject.has("content") && !it.asJsonObject.get("content").isJsonNull }.asJsonObject
        val postId = post.get("id").asString
        MineTestSupport.post("/xserver/community/post/collect", """{"postId":"$postId","collect":true}""")

        val screen = MineTestSupport.open(RouterHost.BASE_URI + "/mine/collection")
        assertTrue(screen is MineCollectionActivity)
        val content = post.get("content").asString
        // Only the first 10 characters are looked for; take(10) yields the whole text when it is
        // shorter.
        MineTestSupport.waitUntil { MineTestSupport.shows(screen, content.take(10)) }
    }
}
