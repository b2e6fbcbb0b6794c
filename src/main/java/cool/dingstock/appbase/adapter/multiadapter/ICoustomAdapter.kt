/*
 * Lets an adapter bind a given holder at a position through one call.
 */
package cool.dingstock.appbase.adapter.multiadapter

import androidx.recyclerview.widget.RecyclerView

interface ICoustomAdapter {
    fun bindHolder(holder: RecyclerView.ViewHolder, position: Int)
}
