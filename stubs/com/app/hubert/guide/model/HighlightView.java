// Stand-in for the NewbieGuide library (com.app.hubert.guide): a highlight around a view, grown by
// padding on every side.
package com.app.hubert.guide.model;

import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import com.app.hubert.guide.util.ViewUtils;

public class HighlightView implements HighLight {
    private final View mTarget;
    private final Shape mShape;
    private final int mRound;
    private final int mPadding;
    private final HighlightOptions mOptions;
    private RectF mRectF;

    public HighlightView(View target, Shape shape, int round, int padding, HighlightOptions options) {
        mTarget = target;
        mShape = shape;
        mRound = round;
        mPadding = padding;
        mOptions = options;
    }

    @Override
    public Shape getShape() {
        return mShape;
    }

    @Override
    public RectF getRectF(View overlay) {
        Rect rect = ViewUtils.getLocationInView(overlay, mTarget);
        mRectF = new RectF(rect.left - mPadding, rect.top - mPadding,
                rect.right + mPadding, rect.bottom + mPadding);
        return mRectF;
    }

    @Override
    public float getRadius() {
        if (mRectF != null) {
            return Math.max(mRectF.width(), mRectF.height()) / 2f;
        }
        return Math.max(mTarget.getWidth(), mTarget.getHeight()) / 2f + mPadding;
    }

    @Override
    public int getRound() {
        return mRound;
    }

    @Override
    public HighlightOptions getOptions() {
        return mOptions;
    }
}
