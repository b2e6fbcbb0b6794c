/*
 * Feeds lines of text to a flipping view. replaceItems swaps the whole list and notifies
 * observers. Each line shows as a row that opens a search for its own text when tapped.
 */
package com.dalrora.feature.purchase.ui.index

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.dalrora.feature.purchase.R
import com.dalrora.feature.purchase.databinding.CommunityLayoutItemScrollBinding
import com.dalrora.feature.purchase.router.Navigation
import cool.dingstock.appbase.util.setOnShakeProofClickListener

class ViewFlipperAdapter(val context: Context) : BaseAdapter() {
    private val items = mutableListOf<String>()

    fun replaceItems(list: List<String>) {
        items.clear()
        // Items are copied, so later changes to the caller's list do not show until replaceItems
        // is called again.
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(position: Int): String {
        return items[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A recycled row is bound again instead of being inflated again.
        val view = convertView ?: LayoutInflater.from(context)
            .inflate(R.layout.community_layout_item_scroll, parent, false)
        val binding = CommunityLayoutItemScrollBinding.bind(view)
        val item = items[position]
        binding.tvMessage.text = item
        // The listener is set on every bind, so a reused row searches for its current text and not
        // the one it first showed.
        view.setOnShakeProofClickListener {
            Navigation.toSearch(context, item)
        }
        return view
    }
}
