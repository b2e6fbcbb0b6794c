/*
 * Base for the per-type handlers of a MultiTypeAdapter. A subclass creates holders and binds items
 * of type T, and it may override the holder lifecycle hooks. The link to the adapter is held in
 * _adapter. This link must be set before adapter, getItems or setItems is used, or an
 * IllegalStateException is thrown. The optional hooks do nothing, give -1 as the id and return
 * false on a failed recycle by default. bindPayloads falls back to a full bind.
 */
package cool.dingstock.appbase.adapter.multiadapter.core

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class ItemViewDelegate<T, VH : RecyclerView.ViewHolder> {

    /**
     * This is null until something outside this class assigns it. The adapter getter depends on
     * that assignment.
     */
    var _adapter: MultiTypeAdapter? = null

    val adapter: MultiTypeAdapter
        get() {
            // Fails fast with a message about registering the delegate, instead of a bare null
            // error.
            if (_adapter == null) {
                throw IllegalStateException("This $this has not been attached to MultiTypeAdapter yet. " +
                        "You should not call the method before registering the delegate.")
            }
            return _adapter!!
        }

    /**
     * call when to bind itemView's element.
     * If using a ItemViewDelegate, the implement class  should store the views to avoid calling findViewById everytime.
     * If using a ItemViewBinder, it can get views by binding this item view.
     */
    abstract fun bind(holder: VH, item: T)

    /**
     * will be called if you overwrite [onBindViewHolder(var1: VH,var2: Int, payloads: MutableList<*>)]
     * the default implement fun invoked logic [bind(holder,item)]
     */
    open fun bindPayloads(holder: VH, item: T, payloads: List<Any>) = bind(holder, item)


    /**
     * create a ViewHolder which containing ItemView.
     * In general, you should bind the ItemView by layout resource.
     * see more at [LayoutInflater].
     */
    abstract fun createViewHolder(context: Context, parent: ViewGroup): VH

    /**the adapter  bind of your bean , Position of current viewHolder.  */
    fun getHolderPosition(holder: RecyclerView.ViewHolder): Int = holder.adapterPosition

    /**Get registered adapter data collection */
    fun getItems(): List<Any> = adapter.items

    /**
     * Replaces the adapter's whole list. Every delegate that shares this adapter reads the new
     * list through getItems.
     */
    fun setItems(value: List<Any>) {
        adapter.items = value
    }

    /** the id of the item, -1 by default */
    open fun getItemId(item: T): Long {
        // Every item gets the same -1 unless a subclass overrides this.
        return -1
    }

    /** Called when a view created by this adapter has been recycled. */
    open fun onViewRecycled(holder: VH) {
    }

    /**
     * Called when a view created by this adapter has been attached to a window.
     *
     * This can be used as a reasonable signal that the view is about to be seen
     * by the user. If the adapter previously freed any resources in
     * [.onViewDetachedFromWindow]
     * those resources should be restored here.
     *
     * @param holder Holder of the view being attached
     */
    open fun onViewAttachedToWindow(holder: VH) {

    }

    /**
     * Called when a view created by this adapter has been detached from its window.
     * Becoming detached from the window is not necessarily a permanent condition;
     * the consumer of an Adapter's views may choose to cache views offscreen while they
     * are not visible, attaching and detaching them as appropriate.
     *
     * @param holder Holder of the view being detached
     */
    open fun onViewDetachedFromWindow(holder: VH) {
    }

    /**
     * Called by the RecyclerView if a ViewHolder is enqueued to the RecycledViewPool
     * but fails to be recycled. The default behavior is to allow the
     * ViewHolder to be destroyed.
     *
     * @param holder The ViewHolder containing the View that could not be recycled,
     * which was enqueued to the cache and is about to be
     * destroyed
     * @return True if the View should be recycled, false otherwise. Note that if this method
     * returns `true`, RecyclerView *will ignore* the `holder` and will not
     * attempt to recycle it. This is the default behavior.
     * @see androidx.recyclerview.widget.RecyclerView.Adapter.onFailedToRecycleView
     */
    open fun onFailedToRecycleView(holder: VH): Boolean {
        return false
    }

}
