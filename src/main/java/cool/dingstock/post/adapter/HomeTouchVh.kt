/*
 * Holds one HomeCardItem as both the row view and the card the adapter binds data into.
 */
package cool.dingstock.post.adapter

import androidx.recyclerview.widget.RecyclerView
import cool.dingstock.post.widget.card.HomeCardItem

class HomeTouchVh(private val cardItem: HomeCardItem) : RecyclerView.ViewHolder(cardItem) {

    fun getCardItem(): HomeCardItem {
        return cardItem
    }
}
