/*
 * Binder callback of the player service: playback reached the end. The service runs in the app's process, so the
 * Stub is handed over as a local binder.
 */
package com.syvonix.lib.applet.media.video;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface CompletionListeners extends IInterface {

    void onCompletion(IPlayer player);

    abstract class Stub extends Binder implements CompletionListeners {

        private static final String DESCRIPTOR = "com.syvonix.lib.applet.media.video.CompletionListeners";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static CompletionListeners asInterface(IBinder binder) {
            if (binder == null) return null;
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof CompletionListeners) return (CompletionListeners) local;
            throw new IllegalArgumentException("CompletionListeners is only served in-process");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
