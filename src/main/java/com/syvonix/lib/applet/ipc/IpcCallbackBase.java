package com.syvonix.lib.applet.ipc;

/**
 * The answer to a call across the applet/main-process channel: a result text on success, a code
 * and message on failure, or cancellation.
 */
public abstract class IpcCallbackBase {
    public abstract void onSuccess(String result);

    public void onError(int code, String message) {
    }

    public void onCancel() {
    }

    /**
     * An answer handler whose failure may be taken under any of the names callers use:
     * onError, onFail or onFailure (each passes on to the next).
     */
    public abstract static class IpcResultCallback extends IpcCallbackBase {
        @Override
        public void onError(int code, String message) {
            onFail(code, message);
        }

        public void onFail(int code, String message) {
            onFailure(code, message);
        }

        public void onFailure(int code, String message) {
        }
    }
}
