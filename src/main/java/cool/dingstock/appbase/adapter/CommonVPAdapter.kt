/*
 * ViewPager adapter over a list of ready-made page views; each page shows its view from the list.
 * After changing the list, notifyDataSetChanged redraws all pages.
 */
package cool.dingstock.appbase.adapter

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

class CommonVPAdapter(private val views: List<View>) : PagerAdapter() {

    override fun getCount(): Int = views.size

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = views[position]
        (view.parent as? ViewGroup)?.removeView(view)
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    /** Pages are rebuilt from the list, so removed or reordered views show correctly. */
    override fun getItemPosition(`object`: Any): Int = POSITION_NONE
}
