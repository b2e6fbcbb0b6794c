/*
 * Binds VoteEntity items in a RecyclerView inside a bare activity, through a MultiTypeAdapter with
 * VoteItemView registered as their binder. It then swaps the entity behind the second row and
 * rebinds that row with a partial payload. The assertions read voteContent from both entities
 * afterwards. Each entity must still hold its own text, so a rebind must neither write the old row
 * text into the new option nor change the option the row showed before.
 */
package cool.dalrora.post.dialog.vote

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.vote.VoteEntity
import cool.dingstock.appbase.adapter.multiadapter.core.MultiTypeAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The vote editor's option rows: what a row shows is what its own option holds. */
@RunWith(RobolectricTestRunner::class)
class VoteItemViewTest {

    @Test
    fun aRowRefreshedInPlaceLeavesTheOptionItShowedBefore() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val first = VoteEntity("熊猫")
        val second = VoteEntity("芝加哥")
        val third = VoteEntity("倒钩")
        val adapter = MultiTypeAdapter()
        adapter.register(VoteEntity::class.java, VoteItemView())
        val list = RecyclerView(activity)
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = adapter
        activity.setContentView(list)
        // setList fills the adapter, and the following layout binds one row for each option.
        adapter.setList(listOf(first, second))
        layout(list)
        // The second row now shows the third option and is refreshed where it stands.
        adapter.items = listOf(first, third)
        adapter.notifyItemChanged(1, "content")
        layout(list)
        assertEquals("芝加哥", second.voteContent)
        assertEquals("倒钩", third.voteContent)
    }

    private fun layout(list: RecyclerView) {
        // Runs pending main-thread work, then measures and lays out at a fixed 1080x2200, so the
        // RecyclerView creates and binds its rows without a real window pass.
        shadowOf(Looper.getMainLooper()).idle()
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2200, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 2200)
    }
}
