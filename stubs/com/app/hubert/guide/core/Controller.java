// Stand-in for the NewbieGuide library (com.app.hubert.guide): runs one guide: unless it may
// always show, it shows only while its label's count (kept in the "NewbieGuide" preferences) is
// below the allowed count; it lays the pages one after another over the activity's content and
// removes itself after the last one.
package com.app.hubert.guide.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.NewbieGuide;

public class Controller {
    private final Builder mBuilder;
    private final SharedPreferences mPrefs;
    private GuideLayout mCurrentLayout;
    private int mCurrentIndex = -1;
    private boolean mShowing;

    Controller(Builder builder) {
        mBuilder = builder;
        mPrefs = builder.activity.getSharedPreferences(NewbieGuide.PREF_NAME, Context.MODE_PRIVATE);
    }

    public void show() {
        if (mShowing || mBuilder.guidePages.isEmpty()) {
            return;
        }
        if (mBuilder.activity.isFinishing()) {
            return;
        }
        String label = mBuilder.label;
        if (!mBuilder.alwaysShow && !TextUtils.isEmpty(label)
                && mPrefs.getInt(label, 0) >= mBuilder.showCounts) {
            return;
        }
        mShowing = true;
        if (!TextUtils.isEmpty(label)) {
            mPrefs.edit().putInt(label, mPrefs.getInt(label, 0) + 1).apply();
        }
        showPage(0);
        if (mBuilder.onGuideChangedListener != null) {
            mBuilder.onGuideChangedListener.onShowed(this);
        }
    }

    public void showPage(int index) {
        if (index < 0 || index >= mBuilder.guidePages.size()) {
            return;
        }
        removeCurrentLayout();
        mCurrentIndex = index;
        mCurrentLayout = new GuideLayout(mBuilder.activity, mBuilder.guidePages.get(index), this);
        ViewGroup content = mBuilder.activity.findViewById(android.R.id.content);
        content.addView(mCurrentLayout, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Moves to the next page, or removes the guide after the last one. */
    public void showNextPage() {
        if (mCurrentIndex + 1 < mBuilder.guidePages.size()) {
            showPage(mCurrentIndex + 1);
        } else {
            remove();
        }
    }

    public void remove() {
        if (!mShowing) {
            return;
        }
        mShowing = false;
        removeCurrentLayout();
        if (mBuilder.onGuideChangedListener != null) {
            mBuilder.onGuideChangedListener.onRemoved(this);
        }
    }

    public boolean isShowing() {
        return mShowing;
    }

    /** Forgets the label's show count, so the guide may show again. */
    public void resetLabel() {
        if (!TextUtils.isEmpty(mBuilder.label)) {
            mPrefs.edit().putInt(mBuilder.label, 0).apply();
        }
    }

    private void removeCurrentLayout() {
        if (mCurrentLayout != null && mCurrentLayout.getParent() instanceof ViewGroup) {
            ((ViewGroup) mCurrentLayout.getParent()).removeView(mCurrentLayout);
        }
        mCurrentLayout = null;
    }
}
