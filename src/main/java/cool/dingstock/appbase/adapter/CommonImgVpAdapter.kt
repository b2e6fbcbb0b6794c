/*
 * Shows a fixed list of views in a ViewPager, one page per view, and keeps the views alive after
 * their pages are left.
 */
package cool.dingstock.appbase.adapter

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

class CommonImgVpAdapter(val views: List<View>) : PagerAdapter() {

    override fun getItemPosition(obj: Any) = views.indexOf(obj)

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // A negative remainder is shifted into range.
        var pos = position % views.size
        if (pos < 0) {
            pos += views.size
        }
        val view: View = views[pos]
        val parent = view.parent
        // A view can have only one parent, so it is detached from its previous one before being
        // added again.
        if (parent != null) {
            val group = parent as ViewGroup
            group.removeView(view)
        }
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // 视图在instantiateItem中复用，这里不移除
    }

    override fun getCount(): Int = views.size

    override fun isViewFromObject(view: View, obj: Any) = view === obj
}
