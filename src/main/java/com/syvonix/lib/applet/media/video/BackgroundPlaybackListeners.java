/*
 * Binder callback of the player service: playback went into or out of the background. The service runs in the app's process, so the
 * Stub is handed over as a local binder.
 */
package com.syvonix.lib.applet.media.video;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface BackgroundPlaybackListeners extends IInterface {

    void onBackgroundPlaybackChanged(IPlayer player, boolean what);

    abstract class Stub extends Binder implements BackgroundPlaybackListeners {

        private static final String DESCRIPTOR = "com.syvonix.lib.applet.media.video.BackgroundPlaybackListeners";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static BackgroundPlaybackListeners asInterface(IBinder binder) {
            if (binder == null) return null;
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof BackgroundPlaybackListeners) return (BackgroundPlaybackListeners) local;
            throw new IllegalArgumentException("BackgroundPlaybackListeners is only served in-process");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
