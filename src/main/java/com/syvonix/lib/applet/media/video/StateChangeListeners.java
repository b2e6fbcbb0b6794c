/*
 * Binder callback of the player service: the player moved to a new state (0 idle, 1 source set, 2 preparing, 3 prepared, 4 playing, 5 paused, 6 stopped, 7 completed, 8 error). The service runs in the app's process, so the
 * Stub is handed over as a local binder.
 */
package com.syvonix.lib.applet.media.video;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface StateChangeListeners extends IInterface {

    void onStateChanged(IPlayer player, int what);

    abstract class Stub extends Binder implements StateChangeListeners {

        private static final String DESCRIPTOR = "com.syvonix.lib.applet.media.video.StateChangeListeners";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static StateChangeListeners asInterface(IBinder binder) {
            if (binder == null) return null;
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof StateChangeListeners) return (StateChangeListeners) local;
            throw new IllegalArgumentException("StateChangeListeners is only served in-process");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
