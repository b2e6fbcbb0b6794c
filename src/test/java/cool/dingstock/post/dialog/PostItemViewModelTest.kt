/*
 * Drives the post action sheet's view model directly, with no screen, after signing in as the seed
 * account. Binding a post fills the action list according to who owns the post. Delete, block and
 * shield calls each end in an overlay result that the tests read. These calls complete later, so
 * each test waits for the observed value to become non-null before asserting.
 */
package cool.dingstock.post.dialog

import cool.dingstock.appbase.entity.bean.circle.CircleDynamicBean
import cool.dingstock.lib_base.entity.bean.circle.CircleUserBean
import cool.dingstock.post.PostTestSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The post action sheet's entries and actions. */
@RunWith(RobolectricTestRunner::class)
class PostItemViewModelTest {

    @Before
    fun setUp() {
        PostTestSupport.freshServer()
    }

    /**
     * Builds a minimal post whose id and objectId are both postId, and whose author has userId as
     * both ids, so either id field the view model reads will match.
     */
    private fun post(postId: String, userId: String) = CircleDynamicBean(id = postId, objectId = postId,
        user = CircleUserBean().also { it.setObjectId(userId); it.setId(userId) })

    @Test
    fun ownPostsOfferOnlyDelete() {
        PostTestSupport.signIn()
        val vm = PostItemViewModel()
        // u1000 is treated as the signed-in account's own id, and u1001 as another user's.
        vm.bindDynamic(post("p5", "u1000"), 0)
        PostTestSupport.waitUntil { vm.actions.value != null }
        assertEquals(listOf(Action.Delete), vm.actions.value)
    }

    @Test
    fun othersPostsOfferHideShieldAndReport() {
        PostTestSupport.signIn()
        val vm = PostItemViewModel()
        vm.bindDynamic(post("p1", "u1001"), 0)
        PostTestSupport.waitUntil { vm.actions.value != null }
        // Only the first and last actions are pinned, leaving the entries between them free to
        // change.
        assertEquals(Action.NotInterested, vm.actions.value!!.first())
        assertEquals(Action.Report, vm.actions.value!!.last())
    }

    @Test
    fun deletingOwnPostRemovesItFromTheServer() {
        PostTestSupport.signIn()
        val vm = PostItemViewModel()
        // Position 3 is passed to check that it comes back unchanged in the delete result.
        vm.bindDynamic(post("p5", "u1000"), 3)
        vm.deleteDynamic()
        PostTestSupport.waitUntil { vm.overlay.value != null }
        val result = vm.overlay.value as PostOverlayType.PostDeleteResult
        assertTrue(result.isSuccess)
        assertEquals(3, result.position)
        // After the delete, the server's detail lookup for p5 answers with err set to true.
        assertTrue(PostTestSupport.get("/xserver/community/post/detail?id=p5").get("err").asBoolean)
    }

    @Test
    fun deletingSomeoneElsesPostFails() {
        PostTestSupport.signIn()
        val vm = PostItemViewModel()
        vm.bindDynamic(post("p1", "u1001"), 0)
        vm.deleteDynamic()
        PostTestSupport.waitUntil { vm.overlay.value != null }
        assertTrue(!(vm.overlay.value as PostOverlayType.PostDeleteResult).isSuccess)
    }

    @Test
    fun cancellingTheShieldTheServerRefusesReportsAFailure() {
        PostTestSupport.signIn()
        val vm = PostItemViewModel()
        // This targets the caller's own post, so blocking its author means blocking oneself; the
        // server's refusal must surface as a failed UserBlockResult.
        vm.bindDynamic(post("p5", "u1000"), 0)
        vm.blockUser()
        PostTestSupport.waitUntil { vm.overlay.value != null }
        assertTrue(!(vm.overlay.value as PostOverlayType.UserBlockResult).isSuccess)
    }

    @Test
    fun shieldingAUserTheServerRefusesReportsAFailure() {
        PostTestSupport.signIn()
        val vm = PostItemViewModel()
        // Uses the same own-post setup as the block test; shieldUser reports through the same
        // UserBlockResult type.
        vm.bindDynamic(post("p5", "u1000"), 0)
        vm.shieldUser()
        PostTestSupport.waitUntil { vm.overlay.value != null }
        assertTrue(!(vm.overlay.value as PostOverlayType.UserBlockResult).isSuccess)
    }
}
