/*
 * Binder callback of the player service: the playback position (ms) moved. The service runs in the app's process, so the
 * Stub is handed over as a local binder.
 */
package com.syvonix.lib.applet.media.video;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface PositionChangeListeners extends IInterface {

    void onPositionChanged(IPlayer player, int position, int duration);

    abstract class Stub extends Binder implements PositionChangeListeners {

        private static final String DESCRIPTOR = "com.syvonix.lib.applet.media.video.PositionChangeListeners";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static PositionChangeListeners asInterface(IBinder binder) {
            if (binder == null) return null;
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof PositionChangeListeners) return (PositionChangeListeners) local;
            throw new IllegalArgumentException("PositionChangeListeners is only served in-process");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
