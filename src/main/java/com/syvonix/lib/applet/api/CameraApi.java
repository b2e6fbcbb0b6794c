/*
 * Each call first reaches invoke(event, param, ICallback), which wraps the callback and passes it
 * on to onInvokeAsync, the method subclasses override to serve their events. The default
 * onInvokeAsync fails every event as "not supported". ApiCallback passes each success, failure and
 * cancel to the wrapped callback and sets a flag that stays set. It starts activities on this
 * module's context when that context is an Activity, and otherwise hands them to the wrapped
 * callback.
 */
package com.syvonix.lib.applet.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.syvonix.lib.applet.interfaces.ICallback;
import com.syvonix.lib.applet.model.Event;

import org.json.JSONObject;

/**
 * An API module whose calls may start other activities (camera, album...): each call's callback is
 * wrapped in an {@link ApiCallback} that starts activities on this module's activity and records
 * whether the call was answered.
 */
public abstract class CameraApi extends BaseApi {

    public CameraApi(Context context) {
        super(context);
    }

    @Override
    public void invoke(String event, JSONObject param, ICallback callback) {
        // A callback that is already an ApiCallback is passed through as it is, so repeated calls
        // never nest wrappers and getWrapped always returns the original callback.
        invoke(event, param, callback instanceof ApiCallback ? (ApiCallback) callback : new ApiCallback(getContext(), callback));
    }

    public void invoke(String event, JSONObject param, ApiCallback callback) {
        onInvokeAsync(event, param, callback);
    }

    public void onInvokeAsync(String event, JSONObject param, ApiCallback callback) {
        // A null event becomes "", so the errMsg reads ":fail not supported". For event
        // "chooseImage" it reads "chooseImage:fail not supported".
        callback.onFail(ApiResults.apiFail(event == null ? "" : event, "not supported"));
    }

    /** Forwards to the wrapped callback and remembers that the call got its answer. */
    public static class ApiCallback implements ICallback {
        private final Context context;
        private final ICallback wrapped;
        /**
         * False until one of the answer methods runs. Nothing resets it, so one answer leaves it
         * true for the rest of this wrapper's life.
         */
        private boolean invoked;

        public ApiCallback(Context context, ICallback wrapped) {
            this.context = context;
            this.wrapped = wrapped;
        }

        public ICallback getWrapped() {
            return wrapped;
        }

        public boolean isInvoked() {
            return invoked;
        }

        @Override
        public void onSuccess(JSONObject res) {
            invoked = true;
            wrapped.onSuccess(res);
        }

        @Override
        public void onFail(JSONObject res) {
            invoked = true;
            wrapped.onFail(res);
        }

        @Override
        public void onFail() {
            invoked = true;
            wrapped.onFail();
        }

        @Override
        public void onCancel() {
            invoked = true;
            wrapped.onCancel();
        }

        @Override
        public void onCancel(JSONObject res) {
            invoked = true;
            wrapped.onCancel(res);
        }

        @Override
        public Event getEvent() {
            return wrapped.getEvent();
        }

        @Override
        public void startActivityForResult(Intent intent, int requestCode) {
            // Activity.startActivityForResult needs an Activity. With any other context the
            // request goes to the wrapped callback, which decides how to start it.
            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, requestCode);
            } else {
                wrapped.startActivityForResult(intent, requestCode);
            }
        }

        @Override
        public void startActivity(Intent intent) {
            if (context instanceof Activity) {
                context.startActivity(intent);
            } else {
                wrapped.startActivity(intent);
            }
        }
    }
}
