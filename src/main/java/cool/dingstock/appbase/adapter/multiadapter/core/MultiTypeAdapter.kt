/*
 * RecyclerView adapter over a list of any objects, where each item class is served by the
 * ItemViewDelegate registered for it (or a subclass's registration). The view type of a row is the
 * index of its registration, moved by the linker when one class has several delegates. Taps and
 * long presses on rows are reported with the item and its position.
 */
package cool.dingstock.appbase.adapter.multiadapter.core

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

open class MultiTypeAdapter @JvmOverloads constructor(
    open var items: List<Any> = emptyList(),
    open val initialCapacity: Int = 0,
    open var types: Types = MutableTypes(initialCapacity)
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A null listener means taps or long presses on rows are ignored; the listeners receive the
     * view, the holder, the item and its position.
     */
    private var onItemClickListener: OnItemClickListener<Any>? = null
    private var onItemLongClickListener: OnItemLongClickListener<Any>? = null

    /** Same list as [items]. */
    val data: List<Any> get() = items

    /**
     * Registering a class again first drops its earlier entries, so the new delegate replaces
     * them; the new entry is paired with a DefaultLinker.
     */
    fun <T> register(clazz: Class<T>, delegate: ItemViewDelegate<T, *>) {
        unregisterAllTypesIfNeeded(clazz)
        register(Type(clazz, delegate, DefaultLinker()))
    }

    /**
     * Adds the entry without removing earlier ones for the class, so several delegates can serve
     * one class and the linker picks among them; the delegate is given a reference to this
     * adapter.
     */
    fun <T> register(type: Type<T>) {
        types.register(type)
        type.delegate._adapter = this
    }

    private fun unregisterAllTypesIfNeeded(clazz: Class<*>) {
        types.unregister(clazz)
    }

    fun setOnItemClickListener(listener: OnItemClickListener<Any>?) {
        onItemClickListener = listener
    }

    fun setOnItemLongClickListener(listener: OnItemLongClickListener<Any>?) {
        onItemLongClickListener = listener
    }

    /** Replaces the items and redraws. */
    fun setList(list: List<Any>) {
        // The list is kept by reference, so later changes to the caller's list show only after a
        // notify.
        items = list
        notifyDataSetChanged()
    }

    /** Appends to the items (they must be a mutable list) and redraws. */
    @Suppress("UNCHECKED_CAST")
    fun addData(list: List<Any>) {
        (items as MutableList<Any>).addAll(list)
        notifyDataSetChanged()
    }

    /**
     * A row's view type is the registry index plus the linker's offset, e.g. a class registered at
     * index 2 whose linker returns 1 gives type 3; onCreateViewHolder and
     * getOutDelegateByViewHolder use that number directly as an index.
     */
    override fun getItemViewType(position: Int): Int = indexInTypesOf(position, items[position])

    override fun onCreateViewHolder(parent: ViewGroup, indexViewType: Int): RecyclerView.ViewHolder {
        return types.getType<Any>(indexViewType).delegate.createViewHolder(parent.context, parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        onBindViewHolder(holder, position, emptyList())
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: List<Any>) {
        val item = items[position]
        val delegate = getOutDelegateByViewHolder(holder)
        // Non-empty payloads mean a partial update, so the delegate patches the row instead of
        // binding it fully.
        if (payloads.isEmpty()) delegate.bind(holder, item) else delegate.bindPayloads(holder, item, payloads)
        // The listeners are set again on every bind and read adapterPosition when tapped, so a row
        // that has moved reports its current item; NO_POSITION, for a row being removed, is
        // ignored.
        holder.itemView.setOnClickListener { v ->
            val pos = holder.adapterPosition
            if (pos != RecyclerView.NO_POSITION) onItemClickListener?.onItemClick(v, holder, items[pos], pos)
        }
        holder.itemView.setOnLongClickListener { v ->
            val pos = holder.adapterPosition
            if (pos == RecyclerView.NO_POSITION) return@setOnLongClickListener false
            // With no long-press listener this returns false, so the press is not consumed.
            onItemLongClickListener?.onItemLongClick(v, holder, items[pos], pos) ?: false
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * Stable ids come from the delegate that serves the row's view type, so each delegate decides
     * how its items are identified.
     */
    override fun getItemId(position: Int): Long {
        val item = items[position]
        val itemViewType = getItemViewType(position)
        return types.getType<Any>(itemViewType).delegate.getItemId(item)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        getOutDelegateByViewHolder(holder).onViewRecycled(holder)
    }

    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean {
        return getOutDelegateByViewHolder(holder).onFailedToRecycleView(holder)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        getOutDelegateByViewHolder(holder).onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        getOutDelegateByViewHolder(holder).onViewDetachedFromWindow(holder)
    }

    @Suppress("UNCHECKED_CAST")
    private fun getOutDelegateByViewHolder(holder: RecyclerView.ViewHolder): ItemViewDelegate<Any, RecyclerView.ViewHolder> {
        // The cast is unchecked: each holder is passed back to the delegate that created it for
        // its view type.
        return types.getType<Any>(holder.itemViewType).delegate as ItemViewDelegate<Any, RecyclerView.ViewHolder>
    }

    @Throws(DelegateNotFoundException::class)
    internal fun indexInTypesOf(position: Int, item: Any): Int {
        // indexOf matches the exact class first, then a registered supertype.
        val index = types.indexOf(item.javaClass)
        if (index != -1) {
            val linker = types.getType<Any>(index).linker
            return index + linker.link(position, item)
        }
        // An item whose class has no registration fails here, when RecyclerView asks for the row's
        // view type.
        throw DelegateNotFoundException(item.javaClass)
    }
}
