// Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator): turns pager
// events into per-tab select/deselect and enter/leave callbacks with the fraction moved, so the
// title views can follow a swipe.
package net.lucode.hackware.magicindicator;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

public class NavigatorHelper {
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;

    public interface OnNavigatorScrollListener {
        void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);

        void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

        void onSelected(int index, int totalCount);

        void onDeselected(int index, int totalCount);
    }

    private final SparseBooleanArray mDeselectedItems = new SparseBooleanArray();
    /** How far each tab has left its selected look: 0 fully in, 1 fully out. */
    private final SparseArray<Float> mLeavedPercents = new SparseArray<>();
    private int mTotalCount;
    private int mCurrentIndex;
    private int mScrollState = SCROLL_STATE_IDLE;
    private float mLastPositionOffsetSum;
    private OnNavigatorScrollListener mListener;

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mTotalCount <= 0) {
            return;
        }
        float sum = position + positionOffset;
        boolean leftToRight = mLastPositionOffsetSum <= sum;
        if (mScrollState != SCROLL_STATE_IDLE) {
            if (sum == mLastPositionOffsetSum) {
                return;
            }
            int next = position + 1;
            for (int i = 0; i < mTotalCount; i++) {
                if (i == position || i == next) {
                    continue;
                }
                if (mLeavedPercents.get(i, 0f) != 1f) {
                    leave(i, 1f, leftToRight);
                }
            }
            // Whatever the swipe direction, this stub reports position as leaving and position + 1
            // as entering, each by positionOffset. On a right-to-left swipe the library swaps the
            // two and reports 1 - positionOffset instead.
            if (position >= 0 && position < mTotalCount) {
                leave(position, positionOffset, leftToRight);
            }
            if (next < mTotalCount) {
                enter(next, positionOffset, leftToRight);
            }
        } else {
            for (int i = 0; i < mTotalCount; i++) {
                if (i == mCurrentIndex) {
                    continue;
                }
                if (!mDeselectedItems.get(i)) {
                    deselect(i);
                }
                if (mLeavedPercents.get(i, 0f) != 1f) {
                    leave(i, 1f, false);
                }
            }
            enter(mCurrentIndex, 1f, false);
            select(mCurrentIndex);
        }
        mLastPositionOffsetSum = sum;
    }

    public void onPageSelected(int position) {
        mCurrentIndex = position;
        select(position);
        for (int i = 0; i < mTotalCount; i++) {
            if (i != position && !mDeselectedItems.get(i)) {
                deselect(i);
            }
        }
    }

    private void select(int index) {
        if (index < 0 || index >= mTotalCount) {
            return;
        }
        if (mListener != null) {
            mListener.onSelected(index, mTotalCount);
        }
        mDeselectedItems.put(index, false);
    }

    private void deselect(int index) {
        if (mListener != null) {
            mListener.onDeselected(index, mTotalCount);
        }
        mDeselectedItems.put(index, true);
    }

    private void enter(int index, float enterPercent, boolean leftToRight) {
        if (index < 0 || index >= mTotalCount) {
            return;
        }
        if (mListener != null) {
            mListener.onEnter(index, mTotalCount, enterPercent, leftToRight);
        }
        mLeavedPercents.put(index, 1f - enterPercent);
    }

    private void leave(int index, float leavePercent, boolean leftToRight) {
        if (mListener != null) {
            mListener.onLeave(index, mTotalCount, leavePercent, leftToRight);
        }
        mLeavedPercents.put(index, leavePercent);
    }

    public void setTotalCount(int totalCount) {
        mTotalCount = totalCount;
        if (mCurrentIndex >= totalCount) {
            mCurrentIndex = Math.max(0, totalCount - 1);
        }
        mDeselectedItems.clear();
        mLeavedPercents.clear();
    }

    public int getTotalCount() {
        return mTotalCount;
    }

    public int getCurrentIndex() {
        return mCurrentIndex;
    }

    public int getScrollState() {
        return mScrollState;
    }

    public void setScrollState(int scrollState) {
        mScrollState = scrollState;
    }

    public void setNavigatorScrollListener(OnNavigatorScrollListener listener) {
        mListener = listener;
    }
}
