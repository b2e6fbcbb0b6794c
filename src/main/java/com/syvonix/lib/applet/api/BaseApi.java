package com.syvonix.lib.applet.api;

import android.content.Context;
import android.content.Intent;

import com.syvonix.lib.applet.interfaces.IApi;
import com.syvonix.lib.applet.interfaces.ICallback;

/**
 * Base of the API modules that answer an applet's calls asynchronously. It keeps the context the
 * module was made with (the applet's activity) and gives empty lifecycle hooks to override.
 */
public abstract class BaseApi implements IApi {

    /** Posts to the main thread (answers to the applet are given there). */
    private final android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());

    public android.os.Handler getHandler() {
        return handler;
    }

    private final Context context;

    public BaseApi(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data, ICallback callback) {
    }
}
