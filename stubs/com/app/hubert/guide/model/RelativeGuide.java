// Stand-in for the NewbieGuide library (com.app.hubert.guide): a hint layout shown beside a
// highlight, on the side given by gravity (Gravity.LEFT/TOP/RIGHT/BOTTOM, or START/END), padding
// dp away from it.
package com.app.hubert.guide.model;

import androidx.annotation.LayoutRes;

public class RelativeGuide {
    public final int layout;
    public final int gravity;
    public final int padding;

    public RelativeGuide(@LayoutRes int layout, int gravity) {
        this(layout, gravity, 0);
    }

    public RelativeGuide(@LayoutRes int layout, int gravity, int padding) {
        this.layout = layout;
        this.gravity = gravity;
        this.padding = padding;
    }
}
