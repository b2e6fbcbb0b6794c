package com.syvonix.lib.applet.camera;

import android.view.Surface;

import com.syvonix.lib.applet.utils.PhysicalSize;

/**
 * Where a camera draws its preview: a surface, the pixel size it is shown at, and the id of the
 * page view (web view) it belongs to. Implementers override the getters (in Kotlin as
 * {@code override fun getSurface()}); callers may read them as properties.
 */
public interface SurfaceHost {
    Surface getSurface();

    PhysicalSize getSize();

    /** The id of the page view showing the preview ("" when it does not matter). */
    default String getViewId() {
        return "";
    }
}
