// Stand-in for the barrage (danmaku) library (com.youku.rrtoyewx.barragelibrary): a view across
// which queued text bubbles drift from the right edge to the left. The height is split into rows
// of the bubble height; a queued bubble enters the first row whose last bubble has fully come in
// (plus a gap); bubbles that find no free row wait and are tried again shortly. start() begins
// sending bubbles, pause()/resume() freeze and continue the ones on
// screen, stop() removes them all and empties the queue.
package com.youku.rrtoyewx.barragelibrary;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class BarrageView extends FrameLayout {
    private static final long DISPATCH_INTERVAL_MS = 300;

    private final LinkedList<NormalBarrageItem> mQueue = new LinkedList<>();
    private final List<ObjectAnimator> mRunning = new ArrayList<>();
    private final List<View> mRowTails = new ArrayList<>();
    private boolean mStarted;
    private boolean mPaused;

    private final Runnable mDispatcher = new Runnable() {
        @Override
        public void run() {
            dispatch();
            if (mStarted && !mPaused && !mQueue.isEmpty()) {
                postDelayed(this, DISPATCH_INTERVAL_MS);
            }
        }
    };

    public BarrageView(Context context) {
        super(context);
        setClipChildren(true);
    }

    public BarrageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClipChildren(true);
    }

    public void addItem(NormalBarrageItem item) {
        if (item == null) {
            return;
        }
        mQueue.add(item);
        if (mStarted && !mPaused) {
            removeCallbacks(mDispatcher);
            post(mDispatcher);
        }
    }

    public void start() {
        if (mStarted) {
            return;
        }
        mStarted = true;
        mPaused = false;
        post(mDispatcher);
    }

    public void pause() {
        mPaused = true;
        removeCallbacks(mDispatcher);
        for (ObjectAnimator animator : mRunning) {
            animator.pause();
        }
    }

    public void resume() {
        if (!mStarted) {
            return;
        }
        mPaused = false;
        for (ObjectAnimator animator : mRunning) {
            animator.resume();
        }
        removeCallbacks(mDispatcher);
        post(mDispatcher);
    }

    public void stop() {
        mStarted = false;
        mPaused = false;
        removeCallbacks(mDispatcher);
        for (ObjectAnimator animator : new ArrayList<>(mRunning)) {
            animator.cancel();
        }
        mRunning.clear();
        mQueue.clear();
        mRowTails.clear();
        removeAllViews();
    }

    private void dispatch() {
        if (mQueue.isEmpty() || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        NormalBarrageItem item = mQueue.peek();
        int rowHeight = Math.max(1, item.getHeightPx());
        int rows = Math.max(1, getHeight() / rowHeight);
        while (mRowTails.size() < rows) {
            mRowTails.add(null);
        }
        int gap = rowHeight;
        for (int row = 0; row < rows && !mQueue.isEmpty(); row++) {
            View tail = mRowTails.get(row);
            if (tail != null && tail.getParent() == this
                    && tail.getTranslationX() + tail.getWidth() + gap > getWidth()) {
                continue;
            }
            launch(mQueue.poll(), row);
        }
    }

    private void launch(NormalBarrageItem item, int row) {
        final TextView view = item.createView();
        int rowHeight = Math.max(1, item.getHeightPx());
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, rowHeight);
        lp.topMargin = row * rowHeight;
        view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(rowHeight, MeasureSpec.EXACTLY));
        int itemWidth = view.getMeasuredWidth();
        addView(view, lp);
        view.setTranslationX(getWidth());
        mRowTails.set(row, view);

        float distance = getWidth() + itemWidth;
        long duration = (long) (distance / Math.max(0.01f, item.speedPxPerMs));
        final ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, getWidth(), -itemWidth);
        animator.setDuration(duration);
        animator.setInterpolator(item.interpolator);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mRunning.remove(animator);
                removeView(view);
            }
        });
        mRunning.add(animator);
        animator.start();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (mStarted && !mPaused) {
            removeCallbacks(mDispatcher);
            post(mDispatcher);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(mDispatcher);
    }
}
