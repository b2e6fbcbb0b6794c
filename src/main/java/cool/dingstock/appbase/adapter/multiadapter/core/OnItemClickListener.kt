/*
 * Callback for a tap on an item. It gets the view, holder, item and position, and the view and
 * holder may be null.
 */
package cool.dingstock.appbase.adapter.multiadapter.core

import android.view.View
import androidx.recyclerview.widget.RecyclerView

interface OnItemClickListener<T> {

    fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, item: T, position: Int)

}
