/*
 * Binder callback of the player service: an info event (e.g. 701 buffering started); true when handled. The service runs in the app's process, so the
 * Stub is handed over as a local binder.
 */
package com.syvonix.lib.applet.media.video;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface InfoListeners extends IInterface {

    boolean onInfo(IPlayer player, int what, int extra);

    abstract class Stub extends Binder implements InfoListeners {

        private static final String DESCRIPTOR = "com.syvonix.lib.applet.media.video.InfoListeners";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static InfoListeners asInterface(IBinder binder) {
            if (binder == null) return null;
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof InfoListeners) return (InfoListeners) local;
            throw new IllegalArgumentException("InfoListeners is only served in-process");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
