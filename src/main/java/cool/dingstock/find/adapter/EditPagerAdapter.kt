/*
 * Feeds a ViewPager2 from a fixed fragment list; page count is fragmentAccount (default 2), not
 * list size, so the list needs that many entries.
 */
package cool.dingstock.find.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class EditPagerAdapter(
    fragmentActivity: FragmentActivity,
    val list: List<Fragment>,
    val fragmentAccount: Int = 2
) : FragmentStateAdapter(fragmentActivity) {
    override fun createFragment(position: Int): Fragment {
        return list[position]
    }

    override fun getItemCount(): Int = fragmentAccount
}
