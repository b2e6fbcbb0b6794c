package com.syvonix.lib.applet.api;

import android.content.Context;

import com.syvonix.lib.applet.interfaces.ICallback;

import org.json.JSONObject;

/**
 * An API module whose calls need the id of the calling applet; the runtime calls
 * invoke(appId, event, param, callback).
 */
public abstract class AppletApi extends BaseApi {

    public AppletApi(Context context) {
        super(context);
    }

    public abstract void invoke(String appId, String event, JSONObject param, ICallback callback);

    /** Without the applet id the call cannot be served. */
    @Override
    public void invoke(String event, JSONObject param, ICallback callback) {
        callback.onFail(ApiResults.apiFail(event, "appId is required"));
    }
}
