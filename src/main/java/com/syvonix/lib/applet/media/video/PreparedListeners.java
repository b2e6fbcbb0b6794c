/*
 * Binder callback of the player service: the source is prepared. The service runs in the app's process, so the
 * Stub is handed over as a local binder.
 */
package com.syvonix.lib.applet.media.video;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface PreparedListeners extends IInterface {

    void onPrepared(IPlayer player);

    abstract class Stub extends Binder implements PreparedListeners {

        private static final String DESCRIPTOR = "com.syvonix.lib.applet.media.video.PreparedListeners";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static PreparedListeners asInterface(IBinder binder) {
            if (binder == null) return null;
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof PreparedListeners) return (PreparedListeners) local;
            throw new IllegalArgumentException("PreparedListeners is only served in-process");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
