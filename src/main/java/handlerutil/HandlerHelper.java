package handlerutil;

import android.os.Handler;
import android.os.Looper;

/**
 * Handlers of the main thread.
 */
public final class HandlerHelper {

    private HandlerHelper() {
    }

    /** A main-thread handler whose messages go to the given callback. */
    public static class CallbackHandler extends Handler {
        public CallbackHandler(Handler.Callback callback) {
            super(Looper.getMainLooper(), callback);
        }
    }
}
