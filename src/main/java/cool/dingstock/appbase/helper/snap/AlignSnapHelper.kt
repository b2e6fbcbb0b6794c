/*
 * Snap helper for a horizontal (or vertical) list that lines the snapped item up with the list by
 * a Gravity: START/TOP to the list's start edge, END/BOTTOM to its end edge, otherwise its centre.
 * snapToPosition (also snapToTargetExistingView) scrolls the laid-out item at a position into that
 * place.
 */
package cool.dingstock.appbase.helper.snap

import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class AlignSnapHelper(private val gravity: Int) : LinearSnapHelper() {

    /**
     * Set by attachToRecyclerView, so it is null before attaching and after attaching to null;
     * snapToPosition does nothing while it is null.
     */
    private var recyclerView: RecyclerView? = null

    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        this.recyclerView = recyclerView
        super.attachToRecyclerView(recyclerView)
    }

    /**
     * Gives {dx, dy} for smoothScrollBy, each the signed distance from the view's aligned point to
     * the list's, left at 0 on an axis that cannot scroll. With START gravity, a view whose
     * decorated start is at 120 in a list with 16 px start padding gives dx 104, and scrolling by
     * 104 puts its edge on the padding.
     */
    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray {
        val out = IntArray(2)
        if (layoutManager.canScrollHorizontally()) {
            out[0] = distance(targetView, OrientationHelper.createHorizontalHelper(layoutManager))
        }
        if (layoutManager.canScrollVertically()) {
            out[1] = distance(targetView, OrientationHelper.createVerticalHelper(layoutManager))
        }
        return out
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        // A layout manager that scrolls both ways is measured vertically. Only attached children
        // are compared; with the strict comparison the first child wins a tie, and no children
        // means null.
        val helper = when {
            layoutManager.canScrollVertically() -> OrientationHelper.createVerticalHelper(layoutManager)
            layoutManager.canScrollHorizontally() -> OrientationHelper.createHorizontalHelper(layoutManager)
            else -> return null
        }
        var closest: View? = null
        var best = Int.MAX_VALUE
        for (i in 0 until layoutManager.childCount) {
            val child = layoutManager.getChildAt(i) ?: continue
            val d = abs(distance(child, helper))
            if (d < best) {
                best = d
                closest = child
            }
        }
        return closest
    }

    /**
     * Any other gravity, CENTER included, takes the centre case. Example: decorated start 300 and
     * width 200 put the view's centre at 400; start padding 0 and total space 720 put the list's
     * at 360, so the distance is 40.
     */
    private fun distance(view: View, helper: OrientationHelper): Int {
        return when (gravity) {
            Gravity.START, Gravity.LEFT, Gravity.TOP -> helper.getDecoratedStart(view) - helper.startAfterPadding
            Gravity.END, Gravity.RIGHT, Gravity.BOTTOM -> helper.getDecoratedEnd(view) - helper.endAfterPadding
            else -> helper.getDecoratedStart(view) + helper.getDecoratedMeasurement(view) / 2 -
                    (helper.startAfterPadding + helper.totalSpace / 2)
        }
    }

    /**
     * Only an item laid out now can be aligned; for any other position findViewByPosition gives
     * null and nothing scrolls.
     */
    fun snapToPosition(position: Int) {
        val list = recyclerView ?: return
        val layoutManager = list.layoutManager ?: return
        val view = layoutManager.findViewByPosition(position) ?: return
        val distance = calculateDistanceToFinalSnap(layoutManager, view)
        if (distance[0] != 0 || distance[1] != 0) {
            list.smoothScrollBy(distance[0], distance[1])
        }
    }

    fun snapToTargetExistingView(position: Int) = snapToPosition(position)
}
