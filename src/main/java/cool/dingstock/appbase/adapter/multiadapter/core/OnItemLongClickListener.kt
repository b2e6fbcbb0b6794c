/*
 * Long-press callback with the same arguments as the click callback, except that it returns a
 * Boolean.
 */
package cool.dingstock.appbase.adapter.multiadapter.core

import android.view.View
import androidx.recyclerview.widget.RecyclerView

interface OnItemLongClickListener<T> {

    fun onItemLongClick(view: View?, holder: RecyclerView.ViewHolder?, item: T, position: Int): Boolean

}
