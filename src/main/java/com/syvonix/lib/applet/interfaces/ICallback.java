package com.syvonix.lib.applet.interfaces;

import android.content.Intent;

import com.syvonix.lib.applet.model.Event;

import org.json.JSONObject;

/**
 * The answer channel of one API call made by an applet: the handler reports success, failure or
 * cancellation with a JSON result, and may start an activity on the caller's behalf.
 */
public interface ICallback {
    void onSuccess(JSONObject res);

    void onFail(JSONObject res);

    void onFail();

    void onCancel();

    void onCancel(JSONObject res);

    /** The event (API name and parameters) this callback answers. */
    Event getEvent();

    void startActivityForResult(Intent intent, int requestCode);

    void startActivity(Intent intent);
}
