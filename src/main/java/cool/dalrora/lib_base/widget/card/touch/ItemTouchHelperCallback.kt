/*
 * Drag behaviour of a card stack: the top card can be swiped away in any direction; a swiped card
 * goes to the back of the adapter's data, so the stack cycles. Every change of the drag state
 * (idle, dragging, swiped away) is told to the listener.
 */
package cool.dalrora.lib_base.widget.card.touch

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

class ItemTouchHelperCallback(private val adapter: TouchCardAdapter<*, *>) : ItemTouchHelper.Callback() {

    enum class DragStateEnum { IDLE, DRAGGING, SWIPED }

    private var listener: ((DragStateEnum) -> Unit)? = null

    fun setOnDragStateChangedListener(listener: (DragStateEnum) -> Unit) {
        this.listener = listener
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val top = viewHolder.bindingAdapterPosition == 0
        val dirs = if (top) ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT or ItemTouchHelper.UP or ItemTouchHelper.DOWN else 0
        return makeMovementFlags(0, dirs)
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val position = viewHolder.bindingAdapterPosition
        if (position < 0 || position >= adapter.data.size) return
        @Suppress("UNCHECKED_CAST")
        moveToBack(adapter.data as ArrayList<Any?>, position)
        adapter.notifyDataSetChanged()
        listener?.invoke(DragStateEnum.SWIPED)
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        listener?.invoke(if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) DragStateEnum.IDLE else DragStateEnum.DRAGGING)
    }

    private fun <T> moveToBack(list: ArrayList<T>, position: Int) {
        list.add(list.removeAt(position))
    }
}
