/*
 * Inflates a TopicItemView holder in a bare activity and binds it twice. A topic with a name, a
 * description and the arrow shown gives a title prefixed with #, the description and a visible
 * arrow. Rebinding the same holder with hideArrow set must make the arrow GONE, so bind has to set
 * visibility on every call.
 */
package cool.dingstock.uicommon.find.list

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import cool.dingstock.appbase.entity.bean.topic.TalkTopicEntity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TopicItemViewTest {

    @Test
    fun aTopicRowShowsTheHashNameTheDescriptionAndTheArrowUnlessHidden() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val binder = TopicItemView()
        val holder = binder.inflateViewHolder(LayoutInflater.from(activity), FrameLayout(activity))
        binder.bind(holder, TalkTopicEntity().apply { name = "球鞋"; desc = "聊聊球鞋"; hideArrow = false })
        assertEquals("#球鞋", holder.titleView.text.toString())
        assertEquals("聊聊球鞋", holder.tvDesc.text.toString())
        assertEquals(View.VISIBLE, holder.arrowView.visibility)
        binder.bind(holder, TalkTopicEntity().apply { name = "潮玩"; hideArrow = true })
        assertEquals("#潮玩", holder.titleView.text.toString())
        assertEquals(View.GONE, holder.arrowView.visibility)
    }
}
