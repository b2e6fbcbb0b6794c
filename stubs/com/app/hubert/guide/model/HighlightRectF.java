// Stand-in for the NewbieGuide library (com.app.hubert.guide): a highlight over a fixed area given
// in the overlay's coordinates.
package com.app.hubert.guide.model;

import android.graphics.RectF;
import android.view.View;

public class HighlightRectF implements HighLight {
    private final RectF mRectF;
    private final Shape mShape;
    private final int mRound;
    private final HighlightOptions mOptions;

    public HighlightRectF(RectF rectF, Shape shape, int round, HighlightOptions options) {
        mRectF = rectF;
        mShape = shape;
        mRound = round;
        mOptions = options;
    }

    @Override
    public Shape getShape() {
        return mShape;
    }

    @Override
    public RectF getRectF(View overlay) {
        return mRectF;
    }

    @Override
    public float getRadius() {
        return Math.max(mRectF.width(), mRectF.height()) / 2f;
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
