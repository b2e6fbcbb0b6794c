/*
 * An EGL window surface on an Android Surface, drawn with an EglCore's context. releaseSurface
 * says whether release() also releases the Surface.
 */
package com.syvonix.lib.applet.render.egl

import android.opengl.EGLExt
import android.view.Surface

class EglWindow(private val eglCore: EglCore, private val surface: Surface, private val releaseSurface: Boolean) {

    private val eglSurface = eglCore.createWindowSurface(surface)

    fun makeCurrent() {
        eglCore.makeCurrent(eglSurface)
    }

    fun swapBuffers(): Boolean = eglCore.swapBuffers(eglSurface)

    /** The timestamp (ns) the next swapped frame carries. */
    fun setPresentationTime(nsecs: Long) {
        EGLExt.eglPresentationTimeANDROID(eglCore.display, eglSurface, nsecs)
    }

    fun release() {
        eglCore.releaseSurface(eglSurface)
        if (releaseSurface) surface.release()
    }
}
