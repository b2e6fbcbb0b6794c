package com.syvonix.lib.applet.modules.callback;

import com.syvonix.lib.applet.interfaces.FinCallback;

/**
 * A {@link FinCallback} whose methods do nothing until overridden, so a caller implements only the
 * outcomes it cares about.
 */
public abstract class FinSimpleCallback<T> implements FinCallback<T> {
    @Override
    public void onSuccess(T result) {
    }

    @Override
    public void onError(int code, String message) {
    }

    @Override
    public void onProgress(int progress, String message) {
    }
}
