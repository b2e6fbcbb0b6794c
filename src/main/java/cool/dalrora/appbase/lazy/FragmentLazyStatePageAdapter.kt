/*
 * Pager adapter that serves fragments and titles by position from lists the caller owns. It uses
 * the resume-only-current behavior, so only the visible page reaches the resumed state.
 */
package cool.dalrora.appbase.lazy

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

open class FragmentLazyStatePageAdapter(
    fragmentManager: FragmentManager,
    /**
     *  存放Fragment的集合
     */
    private val fragmentList: MutableList<Fragment>,
    private val titleList: MutableList<String>
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    /**
     * titleList must be at least as long as fragmentList, because the page count comes from
     * fragmentList.
     */
    override fun getPageTitle(position: Int): String {
        return titleList[position]
    }

    override fun getCount(): Int {
        return fragmentList.size
    }

    override fun getItem(position: Int): Fragment {
        return fragmentList[position]
    }

    /**
     * POSITION_NONE makes the pager drop every page on notifyDataSetChanged, so pages are rebuilt
     * from the current lists.
     */
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }
}
