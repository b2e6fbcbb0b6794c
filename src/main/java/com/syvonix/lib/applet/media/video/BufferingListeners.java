/*
 * Binder callback of the player service: the buffered share of the source (percent). The service runs in the app's process, so the
 * Stub is handed over as a local binder.
 */
package com.syvonix.lib.applet.media.video;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface BufferingListeners extends IInterface {

    void onBufferUpdate(IPlayer player, int progress);

    abstract class Stub extends Binder implements BufferingListeners {

        private static final String DESCRIPTOR = "com.syvonix.lib.applet.media.video.BufferingListeners";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static BufferingListeners asInterface(IBinder binder) {
            if (binder == null) return null;
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof BufferingListeners) return (BufferingListeners) local;
            throw new IllegalArgumentException("BufferingListeners is only served in-process");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
