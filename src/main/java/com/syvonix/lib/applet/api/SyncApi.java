package com.syvonix.lib.applet.api;

import android.content.Context;

import com.syvonix.lib.applet.interfaces.ICallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An API module that can answer synchronously: invoke(event, param) returns the result as JSON
 * text. An asynchronous call of such a module answers its callback with that same result.
 */
public abstract class SyncApi extends BaseApi {

    public SyncApi(Context context) {
        super(context);
    }

    /** The result of a synchronous call as JSON text, or null when the event is not served here. */
    public String invoke(String event, JSONObject param) {
        return null;
    }

    /** Answers the callback with the synchronous result: ok results as success, others as failure. */
    @Override
    public void invoke(String event, JSONObject param, ICallback callback) {
        String result = invoke(event, param);
        if (result == null) {
            callback.onFail(ApiResults.apiFail(event));
            return;
        }
        JSONObject res;
        try {
            res = new JSONObject(result);
        } catch (JSONException e) {
            callback.onFail(ApiResults.apiFail(event, e.getMessage()));
            return;
        }
        if (res.optString("errMsg").endsWith(":ok")) {
            callback.onSuccess(res);
        } else {
            callback.onFail(res);
        }
    }

    /**
     * Called after invoke(event, param, callback) for calls routed with the applet id; the sync
     * module has already answered by then, so nothing more is sent.
     */
    public void invoke(String appId, String event, JSONObject param, ICallback callback) {
    }

    public JSONObject getSuccessRes(String event) {
        return ApiResults.apiOk(event);
    }

    public String getFailureRes(String event, String msg) {
        return ApiResults.apiFail(event, msg).toString();
    }
}
