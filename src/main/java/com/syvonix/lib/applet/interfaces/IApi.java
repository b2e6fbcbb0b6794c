package com.syvonix.lib.applet.interfaces;

import android.content.Intent;

import org.json.JSONObject;

/**
 * An API module of the applet runtime: it names the events it answers and handles each call
 * asynchronously, answering through the given callback. The lifecycle methods follow the applet's
 * activity.
 */
public interface IApi {
    /** The event names this module answers. */
    String[] apis();

    void invoke(String event, JSONObject param, ICallback callback);

    default void onCreate() {
    }

    default void onStart() {
    }

    default void onResume() {
    }

    default void onPause() {
    }

    default void onStop() {
    }

    default void onDestroy() {
    }

    default void onNewIntent(Intent intent) {
    }

    default void onActivityResult(int requestCode, int resultCode, Intent data, ICallback callback) {
    }
}
