/*
 * A canvas that a drawing context paints on: a view on the page or an off-screen bitmap. It is a
 * Java interface because its implementers reach it both as getters (a View's final getContext())
 * and as Kotlin properties (iCanvas.widthDp, iCanvas.canvasContext).
 */
package com.syvonix.lib.applet.page.components.canvas;

import android.content.Context;
import android.graphics.Bitmap;

import org.json.JSONObject;

public interface ICanvas {

    String getCanvasId();

    /** Width in dp (pixels divided by the screen density). */
    float getWidthDp();

    float getHeightDp();

    /** A bitmap holding what the canvas shows now. */
    Bitmap getBitmap();

    /** Asks the canvas to draw its context's pending steps. */
    void renderer();

    Context getContext();

    ICanvasContext getContext(String type, JSONObject options);

    /** The context that draws on this canvas: by default the 2d one. */
    default ICanvasContext getCanvasContext() {
        return getContext("2d", null);
    }

    /** Device pixels per logical pixel across: by default the screen density. */
    default float getPixelRatioX() {
        return getContext().getResources().getDisplayMetrics().density;
    }

    default float getPixelRatioY() {
        return getContext().getResources().getDisplayMetrics().density;
    }
}
