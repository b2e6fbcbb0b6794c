/*
 * Backs a ViewPager with pages built from ViewBinding objects that are reused instead of created
 * anew. instantiateItem takes a binding from recycledViews or asks the subclass to create one,
 * tags the root view with it and binds the item. destroyItem reads the tag back, unbinds and
 * returns the binding to the pool. Subclasses supply creation, binding and unbinding, and
 * replaceData swaps the shared list in place.
 */
package cool.dingstock.appbase.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.PagerAdapter
import cool.dingstock.appbase.R
import java.util.LinkedList

/**
 * 复用ViewBinding的PagerAdapter
 */
abstract class CacheViewPagerAdapter<T, VB : ViewBinding>(
    val context: Context,
    val data: ArrayList<T>
) : PagerAdapter() {

    var refreshAll = false
    var pageWidth = 1f
    val recycledViews = LinkedList<VB>()
    private val boundItems = HashMap<VB, T>()

    /**
     * When refreshAll is true every page reports POSITION_NONE, so notifyDataSetChanged makes the
     * ViewPager destroy and rebuild all pages instead of keeping them.
     */
    override fun getItemPosition(`object`: Any): Int {
        return if (refreshAll) PagerAdapter.POSITION_NONE else super.getItemPosition(`object`)
    }

    @Suppress("UNCHECKED_CAST")
    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        val view = any as View
        container.removeView(view)
        // The tag set in instantiateItem is how a removed view leads back to its binding for
        // unbinding and reuse.
        val vh = view.getTag(R.id.cache_vp_tag) as VB
        unbindItem(position, boundItems.remove(vh) as T, vh)
        recycledViews.add(vh)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Bindings are added at the end and taken from the front, so the oldest released one is
        // reused first.
        val viewHolder: VB =
            if (recycledViews.size == 0) createBinding(container) else recycledViews.removeFirst()
        viewHolder.root.setTag(R.id.cache_vp_tag, viewHolder)
        boundItems[viewHolder] = data[position]
        bindItem(position, data[position], viewHolder)
        container.addView(viewHolder.root)
        return viewHolder.root
    }

    fun replaceData(list: ArrayList<T>) {
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    abstract fun bindItem(position: Int, item: T, binding: VB)
    abstract fun unbindItem(position: Int, item: T, binding: VB)
    abstract fun createBinding(container: ViewGroup): VB

    override fun getCount(): Int {
        return data.size
    }

    override fun isViewFromObject(view: View, any: Any): Boolean {
        return view === any
    }
}
