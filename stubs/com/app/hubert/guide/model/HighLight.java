// Stand-in for the NewbieGuide library (com.app.hubert.guide): one highlighted area of a guide
// page: its shape and where it is, relative to the guide overlay.
package com.app.hubert.guide.model;

import android.graphics.RectF;
import android.view.View;

public interface HighLight {
    enum Shape {
        CIRCLE, RECTANGLE, OVAL, ROUND_RECTANGLE
    }

    Shape getShape();

    /** The area in the coordinates of the given overlay view. */
    RectF getRectF(View overlay);

    /** Circle radius: half the larger side of the area. */
    float getRadius();

    /** Corner radius for ROUND_RECTANGLE. */
    int getRound();

    HighlightOptions getOptions();
}
