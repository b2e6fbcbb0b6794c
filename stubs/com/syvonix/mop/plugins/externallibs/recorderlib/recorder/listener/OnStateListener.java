// Stand-in for the audio recorder library bundled with the applet plugins (recorderlib).
package com.syvonix.mop.plugins.externallibs.recorderlib.recorder.listener;

import com.syvonix.mop.plugins.externallibs.recorderlib.recorder.RecordHelper;

/** Told when the recorder changes state or fails. */
public interface OnStateListener {
    void onStateChange(RecordHelper.RecordState state);

    void onError(String error);
}
