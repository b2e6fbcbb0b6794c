/*
 * Tracks how far a vertical RecyclerView has scrolled by caching item heights after each layout
 * and summing them on demand. onLayoutCompleted fills itemHeights for the visible items, and
 * calculateScrollOffset adds the cached heights above the first visible item and subtracts that
 * item's top.
 */
package cool.dingstock.appbase.recyclerview

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 获取recyclerview 滑动距离
 *
 * recyclerview.addOnScrollListener { recyclerView, dx, dy ->
 *  val offset = (recyclerView.layoutManager as OffsetLinearLayoutManager).calculateScrollOffset()
 *  tvScrollDistance.text = "滚动距离:${offset}"
 * }
 */
class OffsetLinearLayoutManager(context: Context?) : LinearLayoutManager(context) {

	/**
	 * Maps adapter position to its last measured height; entries persist across layouts so rows
	 * scrolled out of view still count.
	 */
	val itemHeights = HashMap<Int, Int>()

	fun calculateScrollOffset(): Int {
		if (childCount == 0) {
			return 0
		}
		try {
			val firstVisibleItemPosition = findFirstVisibleItemPosition()
			val firstChild: View? = findViewByPosition(firstVisibleItemPosition)

			var scrollOffset = 0
			// Example: cached heights 100 and 120 for positions 0 and 1, and first visible
			// position 2 with top -30, give 220 + 30 = 250. Unmeasured positions add 0.
			for (i in 0 until firstVisibleItemPosition) {
				scrollOffset += itemHeights[i]?:0
			}
			scrollOffset -= firstChild?.top?:0
			return scrollOffset
		} catch (e: Exception) {
		}
		return 0
	}

	@SuppressLint("RestrictedApi")
	override fun onLayoutCompleted(state: RecyclerView.State?) {
		super.onLayoutCompleted(state)
		// 在布局完成后Item高度，存入itemHeights
		val firstPosition = findFirstVisibleItemPosition()
		val lastPosition = findLastVisibleItemPosition()
		// A negative position means nothing is visible, so nothing is cached.
		if (firstPosition < 0 || lastPosition < 0 || lastPosition < firstPosition) {
			return
		}
		for (i in firstPosition..lastPosition) {
			val itemHeight = findViewByPosition(i)?.height
			if (itemHeight != null) {
				itemHeights[i] = itemHeight
			}
		}
	}
}
