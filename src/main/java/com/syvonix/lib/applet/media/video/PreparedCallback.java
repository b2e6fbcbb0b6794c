/*
 * Called once by the player service when an asynchronous prepare finished.
 */
package com.syvonix.lib.applet.media.video;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Unlike the listener interfaces here, its Stub has no asInterface. An instance is passed straight
 * to IPlayer.prepareAsyncWithCallback.
 */
public interface PreparedCallback extends IInterface {

    void onPrepared();

    abstract class Stub extends Binder implements PreparedCallback {

        private static final String DESCRIPTOR = "com.syvonix.lib.applet.media.video.PreparedCallback";

        public Stub() {
            // Registers this object under DESCRIPTOR, so queryLocalInterface on its binder returns
            // it.
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
