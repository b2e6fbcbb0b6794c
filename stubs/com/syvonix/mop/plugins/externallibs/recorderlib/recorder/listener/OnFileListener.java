// Stand-in for the audio recorder library bundled with the applet plugins (recorderlib).
package com.syvonix.mop.plugins.externallibs.recorderlib.recorder.listener;

import java.io.File;

/** Told when the recorded file is complete, with the recording's length in milliseconds. */
public interface OnFileListener {
    default void onResult(File file, long duration) {
    }

    default void onFileReady(File file, long duration) {
        onResult(file, duration);
    }
}
