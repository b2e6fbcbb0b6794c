/*
 * A host-supplied player/pusher view that can draw into a surface the page's same-layer widget
 * gives it (instead of its own view).
 */
package com.syvonix.lib.applet.interfaces;

import android.view.Surface;

public interface IRendererView {
    void setSurface(Surface surface);

    void destroySurface(Surface surface);
}
