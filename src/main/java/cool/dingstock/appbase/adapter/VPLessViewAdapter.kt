/*
 * Serves a fixed list of already built fragments to a ViewPager, and only the current fragment
 * reaches the resumed state. saveState returns null, so no fragment states are written into the
 * ViewPager's saved state.
 */
package cool.dingstock.appbase.adapter

import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import cool.dingstock.appbase.mvp.BaseFragment

class VPLessViewAdapter(fm: FragmentManager, private val fragments: List<BaseFragment>) :
    FragmentStatePagerAdapter(
        fm,
        BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
    ) {
    override fun getCount() = fragments.size
    override fun getItem(position: Int): Fragment = fragments[position]
    override fun saveState(): Parcelable? {
        return null
    }
}
