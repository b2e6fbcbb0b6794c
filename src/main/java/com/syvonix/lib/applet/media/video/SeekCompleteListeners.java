/*
 * Binder callback of the player service: a seek finished. The service runs in the app's process, so the
 * Stub is handed over as a local binder.
 */
package com.syvonix.lib.applet.media.video;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface SeekCompleteListeners extends IInterface {

    void onSeekComplete(IPlayer player);

    abstract class Stub extends Binder implements SeekCompleteListeners {

        private static final String DESCRIPTOR = "com.syvonix.lib.applet.media.video.SeekCompleteListeners";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static SeekCompleteListeners asInterface(IBinder binder) {
            if (binder == null) return null;
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof SeekCompleteListeners) return (SeekCompleteListeners) local;
            throw new IllegalArgumentException("SeekCompleteListeners is only served in-process");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
