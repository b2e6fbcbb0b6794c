/*
 * Stand-in for the mPaaS Mriver (mini-program container) SDK: how the container is set up (UC
 * kernel start-up and the callbacks told when the container is ready). The stand-in container
 * has no UC kernel, so autoInitUc is only kept.
 */
package com.mpaas.mriver.api.init;

public class MriverInitParam {

    public interface UCInitCallback {
        void onInit();

        void onError(Exception e);
    }

    public interface MriverInitCallback {
        void onInit();

        void onError(Exception e);
    }

    private UCInitCallback ucInitCallback;
    private MriverInitCallback mriverInitCallback;
    private boolean autoInitUc = true;

    public static MriverInitParam getDefault() {
        return new MriverInitParam();
    }

    public MriverInitParam setUCInitCallback(UCInitCallback callback) {
        this.ucInitCallback = callback;
        return this;
    }

    public MriverInitParam setAutoInitUc(boolean autoInitUc) {
        this.autoInitUc = autoInitUc;
        return this;
    }

    public MriverInitParam setMriverInitCallback(MriverInitCallback callback) {
        this.mriverInitCallback = callback;
        return this;
    }

    public UCInitCallback getUCInitCallback() {
        return ucInitCallback;
    }

    public MriverInitCallback getMriverInitCallback() {
        return mriverInitCallback;
    }

    public boolean isAutoInitUc() {
        return autoInitUc;
    }
}
