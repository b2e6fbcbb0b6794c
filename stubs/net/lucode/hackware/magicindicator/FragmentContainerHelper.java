// Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator): drives one or
// more MagicIndicators without a ViewPager (for tabs that switch fragments or data in place). A
// selection is played to the indicators as a short page scroll, or as a jump when not smooth.
package net.lucode.hackware.magicindicator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

public class FragmentContainerHelper {
    private static final int SCROLL_STATE_IDLE = 0;
    private static final int SCROLL_STATE_SETTLING = 2;

    private final List<MagicIndicator> mMagicIndicators = new ArrayList<>();
    private ValueAnimator mScrollAnimator;
    private int mLastSelectedIndex;
    private int mDuration = 150;

    public FragmentContainerHelper() {
    }

    public FragmentContainerHelper(MagicIndicator magicIndicator) {
        mMagicIndicators.add(magicIndicator);
    }

    public void attachMagicIndicator(MagicIndicator magicIndicator) {
        mMagicIndicators.add(magicIndicator);
    }

    public void setDuration(int duration) {
        mDuration = duration;
    }

    public void handlePageSelected(int selectedIndex) {
        handlePageSelected(selectedIndex, true);
    }

    public void handlePageSelected(final int selectedIndex, boolean smooth) {
        if (mLastSelectedIndex == selectedIndex) {
            return;
        }
        if (mScrollAnimator != null && mScrollAnimator.isRunning()) {
            mScrollAnimator.cancel();
        }
        // A smooth move that interrupts a running one restarts here from the last selected index,
        // so the indicator jumps back first. The library instead starts the new animation from the
        // running animator's current value.
        final int fromIndex = mLastSelectedIndex;
        mLastSelectedIndex = selectedIndex;
        dispatchPageSelected(selectedIndex);
        if (!smooth) {
            dispatchPageScrollStateChanged(SCROLL_STATE_SETTLING);
            dispatchPageScrolled(selectedIndex, 0f, 0);
            dispatchPageScrollStateChanged(SCROLL_STATE_IDLE);
            return;
        }
        dispatchPageScrollStateChanged(SCROLL_STATE_SETTLING);
        mScrollAnimator = ValueAnimator.ofFloat(fromIndex, selectedIndex);
        mScrollAnimator.setDuration(mDuration);
        // The interpolator is fixed in this stub. The library lets it be set with setInterpolator.
        mScrollAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        mScrollAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float positionOffsetSum = (float) animation.getAnimatedValue();
                int position = (int) Math.floor(positionOffsetSum);
                float positionOffset = positionOffsetSum - position;
                dispatchPageScrolled(position, positionOffset, 0);
            }
        });
        mScrollAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean mCancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                mCancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (mCancelled) {
                    return;
                }
                dispatchPageScrollStateChanged(SCROLL_STATE_IDLE);
                dispatchPageScrolled(selectedIndex, 0f, 0);
            }
        });
        mScrollAnimator.start();
    }

    private void dispatchPageSelected(int pageIndex) {
        for (MagicIndicator magicIndicator : mMagicIndicators) {
            magicIndicator.onPageSelected(pageIndex);
        }
    }

    private void dispatchPageScrollStateChanged(int state) {
        for (MagicIndicator magicIndicator : mMagicIndicators) {
            magicIndicator.onPageScrollStateChanged(state);
        }
    }

    private void dispatchPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        for (MagicIndicator magicIndicator : mMagicIndicators) {
            magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }
}
