// Stand-in for the audio recorder library bundled with the applet plugins (recorderlib).
package com.syvonix.mop.plugins.externallibs.recorderlib.recorder.listener;

/** Receives each block of recorded PCM audio. */
public interface OnFrameListener {
    void onFrame(byte[] data);
}
