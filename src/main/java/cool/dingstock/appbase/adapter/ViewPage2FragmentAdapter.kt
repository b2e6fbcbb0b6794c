/*
 * ViewPager2 adapter over a list of fragments set with setFragments; each page is its fragment.
 */
package cool.dingstock.appbase.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

open class ViewPage2FragmentAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    private val fragments = ArrayList<Fragment>()

    /** Replaces the pages; call notifyDataSetChanged afterwards. */
    fun setFragments(list: List<Fragment>) {
        fragments.clear()
        fragments.addAll(list)
    }

    fun getFragments(): List<Fragment> = fragments

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]

    override fun getItemId(position: Int): Long = fragments[position].hashCode().toLong()

    override fun containsItem(itemId: Long): Boolean = fragments.any { it.hashCode().toLong() == itemId }
}
