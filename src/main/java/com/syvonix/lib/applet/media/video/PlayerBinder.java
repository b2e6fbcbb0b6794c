/*
 * The player service's binder: hands out the player of (app, page, player id) and drops the
 * service's foreground state. The service runs in the app's process, so asInterface returns the
 * local binder object.
 */
package com.syvonix.lib.applet.media.video;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface PlayerBinder extends IInterface {

    IPlayer getPlayer(String appId, int pageId, String playerId);

    void destroyForeground();

    abstract class PlayerBinderStub extends Binder implements PlayerBinder {

        private static final String DESCRIPTOR = "com.syvonix.lib.applet.media.video.PlayerBinder";

        public PlayerBinderStub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static PlayerBinder asInterface(IBinder binder) {
            if (binder == null) return null;
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof PlayerBinder) return (PlayerBinder) local;
            throw new IllegalArgumentException("PlayerBinder is only served in-process");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
