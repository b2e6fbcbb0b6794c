// Stand-in for the audio recorder library bundled with the applet plugins (recorderlib).
package com.syvonix.mop.plugins.externallibs.recorderlib.recorder.listener;

/** Receives the loudness of each recorded block, in decibels (0 for silence). */
public interface OnSoundSizeListener {
    void onSoundSize(int soundSize);
}
