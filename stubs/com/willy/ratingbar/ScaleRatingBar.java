/*
 * Stand-in for SimpleRatingBar (com.willy.ratingbar): the rating bar whose stars pop (grow and
 * settle back) when the user's touch fills them.
 */
package com.willy.ratingbar;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

public class ScaleRatingBar extends BaseRatingBar {
    private float popScale = 1f;
    private int popFrom;
    private int popTo;
    private ValueAnimator popAnimator;

    public ScaleRatingBar(Context context) {
        super(context);
    }

    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScaleRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void setRating(float value, boolean fromUser) {
        float before = rating;
        super.setRating(value, fromUser);
        if (fromUser && rating > before) {
            popFrom = (int) Math.floor(before);
            popTo = (int) Math.ceil(rating) - 1;
            if (popAnimator != null) popAnimator.cancel();
            popAnimator = ValueAnimator.ofFloat(1.2f, 1f);
            popAnimator.setDuration(150);
            popAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    popScale = (Float) animation.getAnimatedValue();
                    invalidate();
                }
            });
            popAnimator.start();
        }
    }

    @Override
    protected float starScale(int index) {
        return index >= popFrom && index <= popTo ? popScale : 1f;
    }
}
