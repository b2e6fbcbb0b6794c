// Stand-in for the NewbieGuide library (com.app.hubert.guide): one page of a guide: its
// highlights, an optional full-screen layout, and the dim colour around the highlights.
package com.app.hubert.guide.model;

import android.graphics.RectF;
import android.view.View;

import androidx.annotation.LayoutRes;

import java.util.ArrayList;
import java.util.List;

public class GuidePage {
    private final List<HighLight> mHighLights = new ArrayList<>();
    private boolean mEverywhereCancelable = true;
    private int mBackgroundColor = 0xb2000000;
    private int mLayoutResId;
    private int[] mClickToDismissIds = new int[0];

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    public GuidePage addHighLight(View view) {
        return addHighLight(view, HighLight.Shape.RECTANGLE, 0, 0, null);
    }

    public GuidePage addHighLight(View view, HighLight.Shape shape, HighlightOptions options) {
        return addHighLight(view, shape, 0, 0, options);
    }

    public GuidePage addHighLight(View view, HighLight.Shape shape, int round, int padding,
                                  HighlightOptions options) {
        mHighLights.add(new HighlightView(view, shape, round, padding, options));
        return this;
    }

    public GuidePage addHighLight(RectF rectF, RelativeGuide relativeGuide) {
        HighlightOptions options = new HighlightOptions.Builder().setRelativeGuide(relativeGuide).build();
        mHighLights.add(new HighlightRectF(rectF, HighLight.Shape.RECTANGLE, 0, options));
        return this;
    }

    /** A layout laid over the whole page; tapping any of the given ids moves the guide on. */
    public GuidePage setLayoutRes(@LayoutRes int resId, int... clickToDismissIds) {
        mLayoutResId = resId;
        mClickToDismissIds = clickToDismissIds == null ? new int[0] : clickToDismissIds;
        return this;
    }

    public GuidePage setEverywhereCancelable(boolean everywhereCancelable) {
        mEverywhereCancelable = everywhereCancelable;
        return this;
    }

    public GuidePage setBackgroundColor(int backgroundColor) {
        mBackgroundColor = backgroundColor;
        return this;
    }

    public List<HighLight> getHighLights() {
        return mHighLights;
    }

    public boolean isEverywhereCancelable() {
        return mEverywhereCancelable;
    }

    public int getBackgroundColor() {
        return mBackgroundColor;
    }

    public int getLayoutResId() {
        return mLayoutResId;
    }

    public int[] getClickToDismissIds() {
        return mClickToDismissIds;
    }
}
