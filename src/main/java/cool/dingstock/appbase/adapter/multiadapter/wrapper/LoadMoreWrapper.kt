/*
 * Wraps a RecyclerView adapter and adds one trailing row while paging is enabled. When that row is
 * bound (the list was scrolled to its end) the listener is asked for the next page once;
 * loadMoreComplete allows the next request, resetLoadMore starts over after a refresh.
 */
package cool.dingstock.appbase.adapter.multiadapter.wrapper

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

/**
 * Unchecked casts let the inner adapter be driven with plain RecyclerView.ViewHolder instances.
 */
@Suppress("UNCHECKED_CAST")
class LoadMoreWrapper(private val inner: RecyclerView.Adapter<out RecyclerView.ViewHolder>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnLoadMoreListener {
        fun onLoadMore()
    }

    /**
     * Only holders that the inner adapter created are passed to it, because footer holders are
     * filtered out before every call.
     */
    private val adapter = inner as RecyclerView.Adapter<RecyclerView.ViewHolder>

    @LayoutRes
    private var loadMoreLayout: Int = 0
    private var listener: OnLoadMoreListener? = null
    /**
     * Paging starts enabled, so the footer appears as soon as the inner list has rows; loading
     * blocks a second request until loadMoreComplete.
     */
    private var enabled = true
    private var loading = false

    init {
        // Inner positions are forwarded unchanged, which works because the footer always sits
        // after every inner row.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() = notifyDataSetChanged()
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = notifyItemRangeChanged(positionStart, itemCount)
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) =
                notifyItemRangeChanged(positionStart, itemCount, payload)
            // When an insert fills an empty list (the inner count equals the inserted count), the
            // footer appears at the same time: inserting 10 rows into an empty list with paging on
            // announces 11.
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = notifyItemRangeInserted(
                positionStart, itemCount + if (enabled && itemCount > 0 && adapter.itemCount == itemCount) 1 else 0
            )
            // Removing the last rows also removes the footer: removing 3 rows that leave 0
            // announces 4.
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = notifyItemRangeRemoved(
                positionStart, itemCount + if (enabled && itemCount > 0 && adapter.itemCount == 0) 1 else 0
            )
            // Moves fall back to a full refresh.
            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) =
                notifyDataSetChanged()
        })
    }

    fun setLoadMoreView(@LayoutRes layoutRes: Int) {
        loadMoreLayout = layoutRes
    }

    fun setOnLoadMoreListener(listener: OnLoadMoreListener?) {
        this.listener = listener
    }

    /** Shows or removes the trailing row. */
    fun setLoadMoreEnabled(enabled: Boolean) {
        if (this.enabled == enabled) return
        this.enabled = enabled
        // A full refresh, because the footer row appears or disappears.
        notifyDataSetChanged()
    }

    fun isLoadMoreEnabled(): Boolean = enabled

    /** The requested page arrived: the next one may be asked for. */
    fun loadMoreComplete() {
        loading = false
    }

    /**
     * Nothing is notified here, so a footer this re-enables shows only at the next redraw.
     */
    fun resetLoadMore() {
        loading = false
        enabled = true
    }

    /**
     * The footer needs at least one inner row, so an empty list shows no footer and asks for no
     * page.
     */
    private fun showsFooter() = enabled && adapter.itemCount > 0

    override fun getItemCount(): Int = adapter.itemCount + if (showsFooter()) 1 else 0

    /**
     * The footer's position equals the inner count: with 20 rows it is position 20, out of 21.
     */
    override fun getItemViewType(position: Int): Int =
        if (showsFooter() && position == adapter.itemCount) TYPE_LOAD_MORE else adapter.getItemViewType(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TYPE_LOAD_MORE) {
            val view: View = if (loadMoreLayout != 0) {
                LayoutInflater.from(parent.context).inflate(loadMoreLayout, parent, false)
            } else {
                // Without setLoadMoreView the footer is a bare ProgressBar.
                ProgressBar(parent.context)
            }
            return object : RecyclerView.ViewHolder(view) {}
        }
        return adapter.onCreateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder.itemViewType == TYPE_LOAD_MORE) {
            if (!loading && enabled) {
                // The flag is set before the posted call, so binding the footer again does not
                // repeat the request; posting runs the listener after the current layout pass, so
                // it can change the adapter safely.
                loading = true
                holder.itemView.post { listener?.onLoadMore() }
            }
            return
        }
        adapter.onBindViewHolder(holder, position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: List<Any>) {
        if (holder.itemViewType == TYPE_LOAD_MORE) {
            // A footer bound with payloads takes the same path as a full bind.
            onBindViewHolder(holder, position)
            return
        }
        adapter.onBindViewHolder(holder, position, payloads)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // Footer holders are never handed to the inner recycle hook.
        if (holder.itemViewType != TYPE_LOAD_MORE) adapter.onViewRecycled(holder)
    }

    companion object {
        /**
         * Any inner view type with this same value would be taken for the footer.
         */
        private const val TYPE_LOAD_MORE = Int.MAX_VALUE - 1
    }
}
