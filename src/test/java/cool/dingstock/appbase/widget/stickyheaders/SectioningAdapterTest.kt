/*
 * Checks how SectioningAdapter flattens sections into adapter rows, using a small Adapter subclass
 * built from (title, items) pairs. The texts helper creates and binds a holder for every position
 * through the base class's own onCreateViewHolder and onBindViewHolder, so the strings it returns
 * follow the row order the base class computes. The tests cover the order of headers and items,
 * separate view types for headers and for each item type, and the rows after the data list is
 * replaced and notifyAllSectionsDataSetChanged is called.
 */
package cool.dingstock.appbase.widget.stickyheaders

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SectioningAdapterTest {

    /** Sections of strings; a section's header is its title, shown only for non-empty titles. */
    private class Adapter(var sections: List<Pair<String, List<String>>>) : SectioningAdapter() {
        override fun getSectionCount() = sections.size
        override fun getItemCountInSection(sectionIndex: Int) = sections[sectionIndex].second.size
        override fun hasSectionHeader(sectionIndex: Int) = sections[sectionIndex].first.isNotEmpty()
        /**
         * Item type 1 is for items whose text starts with "*", and type 0 is for the rest, so
         * "*a2" is type 1 and "a1" is type 0.
         */
        override fun getItemType(sectionIndex: Int, itemIndex: Int) =
            if (sections[sectionIndex].second[itemIndex].startsWith("*")) 1 else 0

        override fun onCreateHeaderViewHolder(parent: ViewGroup, headerType: Int) =
            HeaderViewHolder(TextView(parent.context))

        /**
         * The item type is stored in the view's tag, so a test can read back which type the base
         * class passed to this factory.
         */
        override fun onCreateItemViewHolder(parent: ViewGroup, itemType: Int) =
            ItemViewHolder(TextView(parent.context).apply { tag = itemType })

        override fun onBindHeaderViewHolder(viewHolder: HeaderViewHolder, sectionIndex: Int, headerType: Int) {
            (viewHolder.itemView as TextView).text = sections[sectionIndex].first
        }

        override fun onBindItemViewHolder(viewHolder: ItemViewHolder, sectionIndex: Int, itemIndex: Int, itemType: Int) {
            (viewHolder.itemView as TextView).text = sections[sectionIndex].second[itemIndex]
        }
    }

    private fun texts(adapter: Adapter): List<String> {
        val parent = FrameLayout(ApplicationProvider.getApplicationContext())
        // Each position gets a fresh holder that is never recycled, so a row's text comes only
        // from its own bind.
        return (0 until adapter.itemCount).map { pos ->
            val holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(pos))
            adapter.onBindViewHolder(holder, pos)
            (holder.itemView as TextView).text.toString()
        }
    }

    @Test
    fun eachSectionIsItsHeaderThenItsItems() {
        val adapter = Adapter(listOf("A" to listOf("a1", "a2"), "" to listOf("b1"), "C" to emptyList()))
        // Rows: A's header and its 2 items (3), then b1 with no header because the title is empty
        // (1), then C's header with no items (1), giving 5 rows in all.
        assertEquals(listOf("A", "a1", "a2", "b1", "C"), texts(adapter))
    }

    @Test
    fun headersAndItemTypesGetTheirOwnViewTypes() {
        val adapter = Adapter(listOf("A" to listOf("a1", "*a2")))
        val types = (0 until adapter.itemCount).map { adapter.getItemViewType(it) }
        // The rows are header, a1 (type 0) and *a2 (type 1), so three distinct view types are
        // expected.
        assertEquals(3, types.toSet().size)
        val parent = FrameLayout(ApplicationProvider.getApplicationContext())
        val header = adapter.onCreateViewHolder(parent, types[0])
        assertTrue(header.isHeader())
        // types[2] is the view type of *a2, so the created item view must carry tag 1.
        assertEquals(1, adapter.onCreateViewHolder(parent, types[2]).itemView.tag)
        val item = adapter.onCreateViewHolder(parent, types[2])
        adapter.onBindViewHolder(item, 2)
        // Position 2 is the second item of section 0, so its positionInSection is 1.
        assertEquals(1, (item as SectioningAdapter.ItemViewHolder).positionInSection)
        assertEquals(View.VISIBLE, item.itemView.visibility)
    }

    @Test
    fun theRowsFollowTheDataAfterNotifyAllSectionsDataSetChanged() {
        val adapter = Adapter(listOf("A" to listOf("a1")))
        // One header plus one item.
        assertEquals(2, adapter.itemCount)
        adapter.sections = listOf("A" to listOf("a1", "a2", "a3"), "B" to listOf("b1"))
        adapter.notifyAllSectionsDataSetChanged()
        assertEquals(listOf("A", "a1", "a2", "a3", "B", "b1"), texts(adapter))
    }
}
