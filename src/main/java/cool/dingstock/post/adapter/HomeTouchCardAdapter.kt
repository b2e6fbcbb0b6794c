/*
 * Binds a list of TransverseCardData to HomeCardItem views for a touch card stack. Each card is
 * sized from CardSizeHelper when it is created, and clicks go to an optional listener.
 */
package cool.dingstock.post.adapter

import android.content.Context
import android.view.ViewGroup
import cool.dingstock.appbase.entity.bean.home.TransverseCardData
import cool.dingstock.appbase.util.setOnShakeProofClickListener
import cool.dalrora.lib_base.widget.card.touch.TouchCardAdapter
import cool.dingstock.post.helper.CardSizeHelper
import cool.dingstock.post.widget.card.HomeCardItem

class HomeTouchCardAdapter(val context: Context) :
    TouchCardAdapter<TransverseCardData, HomeTouchVh>() {

    var onItemClickListener: OnItemClickListener? = null

    override fun onBindViewHolder(holder: HomeTouchVh, i: Int) {
        // The first argument counts from the end: with 5 items, position 0 gets 4 and position 4
        // gets 0.
        holder.getCardItem().setData(data.size - i - 1, data[i])
        holder.getCardItem().setOnShakeProofClickListener {
            // Reads the item by the bound index at click time; with no listener set, the click
            // does nothing.
            onItemClickListener?.invoke(data[i])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): HomeTouchVh {
        val item = HomeCardItem(context, null)
        item.setSize(CardSizeHelper.getCardWidth().toInt(), CardSizeHelper.getCardHeight().toInt())
        return HomeTouchVh(
            item
        )
    }

    fun setOnItemClick(onItemClick: (TransverseCardData)-> Unit) {
        this.onItemClickListener = onItemClick
    }

    override fun getItemCount(): Int {
        return data.size
    }
}

typealias OnItemClickListener = (TransverseCardData) -> Unit
