/*
 * Checks the post list helpers with no server involved, each on a DynamicBinderAdapter bound to a
 * throwaway activity's lifecycle. Events posted on the default EventBus must edit the adapter's
 * list. CommentHelper must file a reply under the comment it mentions and undo that when the reply
 * is deleted. CardSizeHelper must derive the card size from the screen width.
 */
package cool.dingstock.post.helper

import androidx.appcompat.app.AppCompatActivity
import cool.dalrora.post.comment.CommentHelper
import cool.dingstock.appbase.entity.bean.circle.CircleDynamicBean
import cool.dingstock.appbase.entity.bean.circle.CircleDynamicDetailCommentsBean
import cool.dingstock.appbase.entity.event.circle.EventCommentCount
import cool.dingstock.appbase.entity.event.circle.EventCommentDel
import cool.dingstock.appbase.entity.event.circle.EventDynamicRemove
import cool.dalrora.appbase.entity.bean.circle.CircleMentionedBean
import cool.dingstock.lib_base.util.SizeUtils
import cool.dingstock.post.adapter.DynamicBinderAdapter
import cool.dingstock.post.item.DynamicItemBinder
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The rules the post lists rest on: list updates from other screens, comment placement, card size. */
@RunWith(RobolectricTestRunner::class)
class PostHelpersTest {

    /**
     * Builds an adapter with the post item binder registered, bound to a set-up activity's
     * lifecycle and holding the given posts in order; the event tests rely on this binding for the
     * adapter to react to bus events.
     */
    private fun adapterOf(vararg posts: CircleDynamicBean): DynamicBinderAdapter {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val adapter = DynamicBinderAdapter()
        adapter.addItemBinder(CircleDynamicBean::class.java, DynamicItemBinder(activity))
        adapter.bindLifecycle(activity.lifecycle)
        adapter.setList(posts.toList())
        return adapter
    }

    @Test
    fun aRemovedPostLeavesEveryList() {
        val adapter = adapterOf(CircleDynamicBean(id = "a"), CircleDynamicBean(id = "b"))
        // The assertion follows with no looper run, so the removal must happen while post itself
        // runs.
        EventBus.getDefault().post(EventDynamicRemove("a"))
        assertEquals(listOf("b"), adapter.data.map { (it as CircleDynamicBean).id })
    }

    @Test
    fun aCommentElsewhereCountsOnThePost() {
        val adapter = adapterOf(CircleDynamicBean(id = "a", commentCount = 2))
        EventBus.getDefault().post(EventCommentCount(true, "a"))
        // EventCommentCount(true, "a") counts as one added comment, so 2 becomes 3.
        assertEquals(3, (adapter.data[0] as CircleDynamicBean).commentCount)
    }

    @Test
    fun aReplyGoesUnderItsComment() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val adapter = DynamicBinderAdapter()
        adapter.bindLifecycle(activity.lifecycle)
        val parent = CircleDynamicDetailCommentsBean(objectId = "c1", mainId = "p1", subCommentsCount = 1)
        adapter.setList(listOf(parent))
        // The reply names c1 as the second CircleMentionedBean argument, which is what links it to
        // the parent comment in the adapter.
        val reply = CircleDynamicDetailCommentsBean(objectId = "c9", mainId = "p1", content = "x",
            mentioned = CircleMentionedBean(null, "c1"))
        CommentHelper.insertComment("p1", adapter, "comment", reply)
        // The count goes from 1 to 2, and the reply is placed at index 0 of the parent's
        // subComments.
        assertEquals(2, parent.subCommentsCount)
        assertEquals("c9", parent.subComments!![0].objectId)
    }

    @Test
    fun aDeletedReplyLowersItsCommentsReplyCount() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val adapter = DynamicBinderAdapter()
        adapter.bindLifecycle(activity.lifecycle)
        val parent = CircleDynamicDetailCommentsBean(objectId = "c1", mainId = "p1", subCommentsCount = 2,
            subComments = arrayListOf(CircleDynamicDetailCommentsBean(objectId = "c8"), CircleDynamicDetailCommentsBean(objectId = "c9")))
        adapter.setList(listOf(parent))
        // Removing c9 from the two replies drops the count from 2 to 1 and leaves only c8.
        CommentHelper.removeComment(EventCommentDel("c9"), "p1", adapter)
        assertEquals(1, parent.subCommentsCount)
        assertEquals(listOf("c8"), parent.subComments!!.map { it.objectId })
    }

    @Test
    fun cardsAreFourFifthsOfTheScreenWideAndHalfAsTall() {
        // init is called first. The width must then be 0.8 × the screen width and the height half
        // the width, each within 0.01; on a 1080-pixel-wide screen that gives 864 by 432.
        CardSizeHelper.init()
        assertEquals(SizeUtils.getScreenWidth() * 0.8f, CardSizeHelper.getCardWidth(), 0.01f)
        assertEquals(CardSizeHelper.cardWidth() / 2, CardSizeHelper.cardHeight(), 0.01f)
    }
}
