// Stand-in for the NewbieGuide library (com.app.hubert.guide): collects a guide's label, pages and
// listener, and shows it.
package com.app.hubert.guide.core;

import android.app.Activity;

import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.model.GuidePage;

import java.util.ArrayList;
import java.util.List;

public class Builder {
    final Activity activity;
    String label;
    boolean alwaysShow;
    int showCounts = 1;
    final List<GuidePage> guidePages = new ArrayList<>();
    OnGuideChangedListener onGuideChangedListener;

    public Builder(Activity activity) {
        this.activity = activity;
    }

    /** A guide over the activity that holds the fragment. */
    public Builder(android.app.Fragment fragment) {
        this(fragment.getActivity());
    }

    /** A guide over the activity that holds the fragment. */
    public Builder(androidx.fragment.app.Fragment fragment) {
        this(fragment.requireActivity());
    }

    /** The key under which the guide's show count is kept. */
    public Builder setLabel(String label) {
        this.label = label;
        return this;
    }

    /** When false, the guide shows at most showCounts times for its label. */
    public Builder alwaysShow(boolean alwaysShow) {
        this.alwaysShow = alwaysShow;
        return this;
    }

    public Builder setShowCounts(int showCounts) {
        this.showCounts = showCounts;
        return this;
    }

    public Builder addGuidePage(GuidePage page) {
        guidePages.add(page);
        return this;
    }

    public Builder setOnGuideChangedListener(OnGuideChangedListener listener) {
        this.onGuideChangedListener = listener;
        return this;
    }

    public Controller build() {
        return new Controller(this);
    }

    public Controller show() {
        Controller controller = new Controller(this);
        controller.show();
        return controller;
    }
}
