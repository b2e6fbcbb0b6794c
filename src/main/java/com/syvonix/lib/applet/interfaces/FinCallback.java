package com.syvonix.lib.applet.interfaces;

/**
 * Result of an asynchronous SDK operation: a value on success, a code and message on failure, and
 * progress reports in between.
 */
public interface FinCallback<T> {
    void onSuccess(T result);

    void onError(int code, String message);

    void onProgress(int progress, String message);
}
