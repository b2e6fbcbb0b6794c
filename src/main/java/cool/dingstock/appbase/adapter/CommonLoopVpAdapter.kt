/*
 * Makes a ViewPager appear to loop endlessly over a list of views by reporting a huge page count
 * and mapping each position back onto the list. The same view objects serve every lap, so
 * destroyItem leaves them in place.
 */
package cool.dingstock.appbase.adapter

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import cool.dingstock.lib_base.util.CollectionUtil
import java.util.ArrayList

/**
 * 项目内公用循环PagerAdapter
 */
class CommonLoopVpAdapter(val views: ArrayList<View>) : PagerAdapter() {

    /**
     * One or more views gives Integer.MAX_VALUE pages, and an empty list gives 0.
     */
    override fun getCount(): Int {
        return if (CollectionUtil.isEmpty(views)) 0 else
            if (views.size > 1) Integer.MAX_VALUE else
                if (views.size == 1) Integer.MAX_VALUE else 0
    }

    override fun getItemPosition(obj: Any): Int {
        return views.indexOf(obj)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Example: with 3 views, position 7 maps to index 1. A negative remainder would be shifted
        // into range.
        var pos = position % views.size
        if (pos < 0) {
            pos += views.size
        }
        val view: View = views[pos]
        val parent = view.parent
        // Because the views are reused, one may still sit in a container and must be removed
        // before it is added again.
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

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }
}
