/*
 * Stand-in for the RongCloud IM SDK (io.rong.imlib.IRongCoreCallback): the core client's
 * callbacks (a result, or an operation done).
 */
package io.rong.imlib;

public class IRongCoreCallback {
    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(IRongCoreEnum.CoreErrorCode coreErrorCode);
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(IRongCoreEnum.CoreErrorCode coreErrorCode);
    }
}
