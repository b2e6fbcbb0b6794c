/*
 * Turns pager callbacks into per-index select, deselect, enter and leave events for one listener,
 * along with the fraction each index has moved. Call setTotalCount first and keep scrollState in
 * step with the pager; onPageSelected and onPageScrolled then drive everything. Two tables shared
 * by all methods stop repeat callbacks: one records which indices are already deselected, and the
 * other records how far each index has left.
 */
package cool.dingstock.appbase.uikit.widget.magicindicator

import android.util.SparseArray
import android.util.SparseBooleanArray

class NavigatorHelper {
    private var mScrollState = ScrollState.SCROLL_STATE_IDLE
    private var mCurrentIndex: Int = 0
    private var mLastIndex: Int = 0
    private var mTotalCount: Int = 0
    private var mLastPositionOffsetSum: Float = 0.toFloat()
    private var mScrollListener: OnNavigatorScrollListener? = null
    /**
     * This is true for an index already reported as deselected, so deselect fires only once until
     * that index is selected again.
     */
    private val mDeselectedStates = SparseBooleanArray()
    /**
     * For each index, records how far it has left: leave stores its percent, and enter stores 1
     * minus its percent. A value of 1 means fully out, and a missing entry reads as 0, which means
     * fully in.
     */
    private val mEnterPercents = SparseArray<Float>()
    private var mFollowTouch = false // 指示器是否跟随手指滚动，或者滚动到页面边缘后再进行indicate

    interface OnNavigatorScrollListener {
        fun onEnter(
                index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean
        )

        fun onLeave(
                index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean
        )

        fun onSelected(index: Int, totalCount: Int)

        fun onDeselected(index: Int, totalCount: Int)
    }

    /**
     * Saves the previous index so leave can keep reporting it. It then selects the new page and
     * deselects every other index not already deselected.
     */
    fun onPageSelected(position: Int) {
        mLastIndex = mCurrentIndex
        mCurrentIndex = position
        this.select(position)
        for (i in 0 until mTotalCount) {
            if (i != mCurrentIndex && mDeselectedStates.get(i).not()) {
                this.deselect(i)
            }
        }
    }

    fun onPageScrolled(
            position: Int, positionOffset: Float, positionOffsetPixels: Int
    ) {
        // Example: position 1 with offset 0.8 gives a sum of 1.8.
        val currentPositionOffsetSum = position + positionOffset
        val isNavigatorScrollForward =
                mLastPositionOffsetSum <= currentPositionOffsetSum  // 要是总偏移量向前滚动则为true
        if (mScrollState != ScrollState.SCROLL_STATE_IDLE) { // 拖动或者惯性滑动的时候
            if (currentPositionOffsetSum == mLastPositionOffsetSum) {  // 偏移量未变化时不处理
                return
            }

            var offsetPosition = position + 1  // 计算正偏移量的时候使用
            var isForward = true

            // An offset of 0 while the sum has not decreased means the page landed on a whole
            // index. Example: sum 1.0 takes the else branch below, where leave(0, 1.0) and
            // enter(1, 1.0) finish the move.
            if (positionOffset == 0f && isNavigatorScrollForward) {
                offsetPosition = position - 1
                isForward = false
            }

            // 可能发生选中跳跃，不走onSelected回调，因此在这里调用onLeave
            for (i in 0 until mTotalCount) {
                if (i != position && i != offsetPosition) { // 保留左右两端的状态，其余情况直接满格（即选中1，没选中0）
                    if (mEnterPercents.get(i, 0f) != 1f) { // 避免已经满格，还继续回调
                        this.leave(i, 1.0f, isNavigatorScrollForward, true)
                    }
                }
            }

            when {
                isForward -> {
                    if (isNavigatorScrollForward) {
                        // positionOffset一定大于0，例如1.8f，那么1.8f就包含两层意思
                        // position + positionOffset = 1.8f, 表示位置下标为1的项leave了80%, 下标为2的项enter了80%
                        this.leave(
                                position, positionOffset, true, false
                        ) // leave(1, 0.8f, true)
                        this.enter(
                                offsetPosition, positionOffset, true, false
                        ) // enter(1+1, 0.8f, true)
                    } else {
                        // position + positionOffset = 0.2f, 表示位置下标为0的项enter了80%, 下标为1的项leave了80%
                        val reversePositionOffset = 1.0f - positionOffset
                        this.leave(
                                offsetPosition, reversePositionOffset, false, false
                        ) // leave(0+1, 0.8f, false)
                        this.enter(
                                position, reversePositionOffset, false, false
                        ) // enter(0, 0.8f, false)
                    }
                }
                else -> {
                    // 向前滚动到整数位置：上一项离开，当前项进入
                    val reversePositionOffset = 1.0f - positionOffset
                    this.leave(
                            offsetPosition, reversePositionOffset, isNavigatorScrollForward, false
                    )
                    this.enter(
                            position, reversePositionOffset, isNavigatorScrollForward, false
                    )
                }
            }
        } else { // 非拖动或者惯性滑动
            // When idle, all state snaps into place: every other index is deselected and forced
            // fully out. The table checks stop those calls from repeating, but enter and select on
            // the current index fire on every idle call.
            for (i in 0 until mTotalCount) {
                if (i != mCurrentIndex) {
                    if (mDeselectedStates.get(i).not()) {
                        this.deselect(i)
                    }
                    if (mEnterPercents.get(i, 0f) != 1f) {
                        this.leave(i, 1.0f, false, true)
                    }
                }
            }
            enter(mCurrentIndex, 1.0f, false, true)
            this.select(mCurrentIndex)
        }

        // Saved on every call, idle included, for the next direction test.
        mLastPositionOffsetSum = currentPositionOffsetSum
    }

    fun select(index: Int) {
        if (mScrollListener != null) {
            mScrollListener!!.onSelected(index, mTotalCount)
        }

        mDeselectedStates.put(index, false)
    }

    fun deselect(index: Int) {
        if (mScrollListener != null) {
            mScrollListener!!.onDeselected(index, mTotalCount)
        }

        mDeselectedStates.put(index, true)
    }

    fun leave(
            index: Int, leavePercent: Float, leftToRight: Boolean, force: Boolean,
    ) {
        // Leave reaches the listener only when following touch, when dragging, when forced, for
        // the previously selected index, or for a direct neighbour of the current index that is
        // not yet fully out. During settling, all other indices are left out.
        if (mFollowTouch || index == mLastIndex || mScrollState == ScrollState.SCROLL_STATE_DRAGGING
                || ((index == mCurrentIndex - 1 || index == mCurrentIndex + 1) && mEnterPercents.get(index, 0f) != 1f)
                || force) {
            if (mScrollListener != null) {
                mScrollListener!!.onLeave(index, mTotalCount, leavePercent, leftToRight)
            }

            mEnterPercents.put(index, leavePercent)
        }

    }

    fun enter(
            index: Int, enterPercent: Float, leftToRight: Boolean, force: Boolean,
    ) {
        // This is narrower than leave. Outside dragging, follow-touch mode or force, only the
        // current index gets onEnter.
        if (mFollowTouch || index == mCurrentIndex || mScrollState == ScrollState.SCROLL_STATE_DRAGGING
                || force) {
            if (mScrollListener != null) {
                mScrollListener!!.onEnter(index, mTotalCount, enterPercent, leftToRight)
            }

            // Example: enter 0.8 stores 0.2, which keeps the table in leave units.
            mEnterPercents.put(index, 1.0f - enterPercent)
        }
    }

    /**
     * Clears both tables, so every index reads as not deselected and fully in until new events
     * arrive.
     */
    fun setTotalCount(totalCount: Int) {
        mTotalCount = totalCount
        mDeselectedStates.clear()
        mEnterPercents.clear()
    }

    val totalCount: Int
        get() = mTotalCount

    /**
     * The owner must update this from the pager, because onPageScrolled branches on idle and leave
     * and enter test for dragging.
     */
    var scrollState: Int
        get() = mScrollState
        set(scrollState) {
            mScrollState = scrollState
        }

    val currentIndex: Int
        get() = mCurrentIndex

    fun setOnNavigatorScrollListener(listener: OnNavigatorScrollListener?) {
        mScrollListener = listener
    }

    /**
     * When true, every leave and enter call reaches the listener whatever its index.
     */
    fun setFollowTouch(followTouch: Boolean) {
        mFollowTouch = followTouch
    }
}
