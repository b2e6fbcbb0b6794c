/*
 * Stand-in for the Cube (native mini-program render) SDK: snapshots of a Cube view, drawn from the view itself ("document" and
 * "viewport" are the same here: the view holds no content beyond its bounds).
 */
package com.antfin.cube.cubecore.api;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.Map;

public class CKTools {

    public static class CaptureResult {
        private final Bitmap bitmap;

        CaptureResult(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }
    }

    public static CaptureResult capture(CKView view, String captureType, Map<String, Object> options) {
        int width = view.getWidth();
        int height = view.getHeight();
        if (width <= 0 || height <= 0) {
            return new CaptureResult(null);
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return new CaptureResult(bitmap);
    }
}
