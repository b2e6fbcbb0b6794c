/*
 * Binder callback of the player service: playback failed; true when handled. The service runs in the app's process, so the
 * Stub is handed over as a local binder.
 */
package com.syvonix.lib.applet.media.video;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface ErrorListeners extends IInterface {

    boolean onError(IPlayer player, int what, int extra);

    abstract class Stub extends Binder implements ErrorListeners {

        private static final String DESCRIPTOR = "com.syvonix.lib.applet.media.video.ErrorListeners";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ErrorListeners asInterface(IBinder binder) {
            if (binder == null) return null;
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof ErrorListeners) return (ErrorListeners) local;
            throw new IllegalArgumentException("ErrorListeners is only served in-process");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
