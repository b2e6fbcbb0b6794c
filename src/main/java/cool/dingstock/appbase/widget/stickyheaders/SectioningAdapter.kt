/*
 * RecyclerView adapter over sections: each section has an optional header row followed by its
 * item rows. Subclasses say how many sections there are, how many items each holds, whether a
 * section has a header and each item's type, and create and bind header and item holders. The
 * row layout is worked out again on notifyAllSectionsDataSetChanged (and whenever the row count
 * is asked for after a change).
 */
package cool.dingstock.appbase.widget.stickyheaders

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class SectioningAdapter : RecyclerView.Adapter<SectioningAdapter.ViewHolder>() {

    open class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /** Section of the row last bound to this holder. */
        var section: Int = 0
            internal set

        open fun isHeader(): Boolean = false
    }

    open class ItemViewHolder(itemView: View) : ViewHolder(itemView) {
        /** Index of the row's item within its section. */
        var positionInSection: Int = 0
            internal set
    }

    open class HeaderViewHolder(itemView: View) : ViewHolder(itemView) {
        override fun isHeader(): Boolean = true
    }

    /** One adapter row: a section's header (itemIndex -1) or one of its items. */
    private class Row(val section: Int, val itemIndex: Int)

    private var rows: List<Row>? = null

    open fun getSectionCount(): Int = 0

    open fun getItemCountInSection(sectionIndex: Int): Int = 0

    open fun hasSectionHeader(sectionIndex: Int): Boolean = false

    /** Type of an item row, 0 and up; rows of one type share holders. */
    open fun getItemType(sectionIndex: Int, itemIndex: Int): Int = 0

    open fun onCreateItemViewHolder(parent: ViewGroup, itemType: Int): ItemViewHolder? = null

    open fun onCreateHeaderViewHolder(parent: ViewGroup, headerType: Int): HeaderViewHolder? = null

    open fun onBindItemViewHolder(viewHolder: ItemViewHolder, sectionIndex: Int, itemIndex: Int, itemType: Int) {}

    open fun onBindHeaderViewHolder(viewHolder: HeaderViewHolder, sectionIndex: Int, headerType: Int) {}

    /** Rebuilds the rows from the section counts and redraws the list. */
    fun notifyAllSectionsDataSetChanged() {
        rows = null
        notifyDataSetChanged()
    }

    private fun rows(): List<Row> {
        rows?.let { return it }
        val list = ArrayList<Row>()
        for (section in 0 until getSectionCount()) {
            if (hasSectionHeader(section)) list.add(Row(section, -1))
            for (item in 0 until getItemCountInSection(section)) list.add(Row(section, item))
        }
        rows = list
        return list
    }

    override fun getItemCount(): Int = rows().size

    /** Headers and items never share a view type: the low bit tells them apart. */
    override fun getItemViewType(position: Int): Int {
        val row = rows()[position]
        return if (row.itemIndex < 0) TYPE_HEADER else (getItemType(row.section, row.itemIndex) shl 1) or TYPE_ITEM
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return if (viewType and 1 == TYPE_HEADER) {
            onCreateHeaderViewHolder(parent, viewType shr 1)
                ?: throw IllegalStateException("No header holder for type ${viewType shr 1}")
        } else {
            onCreateItemViewHolder(parent, viewType shr 1)
                ?: throw IllegalStateException("No item holder for type ${viewType shr 1}")
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val row = rows()[position]
        holder.section = row.section
        if (row.itemIndex < 0) {
            onBindHeaderViewHolder(holder as HeaderViewHolder, row.section, 0)
        } else {
            (holder as ItemViewHolder).positionInSection = row.itemIndex
            onBindItemViewHolder(holder, row.section, row.itemIndex, getItemType(row.section, row.itemIndex))
        }
    }

    private companion object {
        const val TYPE_HEADER = 0
        const val TYPE_ITEM = 1
    }
}
