/*
 * Shows one editable price row for each Price in a RecyclerView, bound through data binding. Rows
 * are read from the constructor list items, not from the ListAdapter's submitted list, so both
 * onBindViewHolder and getItemCount follow items. showTitle toggles the size label, and
 * needChangeImeOptions controls the keyboard action on each row.
 */
package cool.dingstock.find.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import cool.dingstock.appbase.entity.bean.sku.Price
import cool.dingstock.appbase.ext.limitDecimalInput
import cool.dingstock.find.R
import cool.dingstock.find.databinding.ItemEditPriceBinding

class EditPriceAdapter(
    val items: MutableList<Price>,
    var showTitle: Boolean = true,
    var needChangeImeOptions: Boolean = true
) :
    ListAdapter<Price, EditPriceAdapter.ViewHolder>(
        object : DiffUtil.ItemCallback<Price>() {
            override fun areItemsTheSame(oldItem: Price, newItem: Price): Boolean {
                // Items match only when they are the same object.
                return oldItem === newItem
            }

            override fun areContentsTheSame(oldItem: Price, newItem: Price): Boolean {
                // Contents count as equal when size matches; other Price fields are not compared.
                return oldItem.size == newItem.size
            }
        }
    ) {
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position], position)
    }

    inner class ViewHolder(
        private val binding: ItemEditPriceBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Price, position: Int) {
            binding.priceEt.limitDecimalInput(6, 1)
            if (needChangeImeOptions) {
                // With 3 items, positions 0 and 1 get Next and position 2 gets Done, so the
                // keyboard moves from row to row and closes on the last.
                binding.priceEt.imeOptions = if (position == (items.size - 1)) {
                    EditorInfo.IME_ACTION_DONE
                } else {
                    EditorInfo.IME_ACTION_NEXT
                }
            }
            binding.price = item
            binding.sizeVisible = showTitle
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<ItemEditPriceBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_edit_price,
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount() = items.size
}
