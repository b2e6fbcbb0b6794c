/*
 * Abstract RecyclerView adapter base whose item list is a public, mutable ArrayList that starts
 * empty by default.
 */
package cool.dalrora.lib_base.widget.card.touch

import androidx.recyclerview.widget.RecyclerView

abstract class TouchCardAdapter<T,VH: RecyclerView.ViewHolder>(val data: ArrayList<T> = ArrayList()) : RecyclerView.Adapter<VH>() {

}
