// Stand-in for the router SDK's DefaultUriRequest (com.sankuai.waimai.router), written from the
// app's callers: a UriRequest that also carries what the target activity is started with:
// Intent extras, Intent flags, a request code and a transition. ActivityHandler reads them back.
package com.sankuai.waimai.router.common;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import com.sankuai.waimai.router.core.OnCompleteListener;
import com.sankuai.waimai.router.core.UriRequest;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class DefaultUriRequest extends UriRequest {

    public static final String FIELD_INTENT_EXTRA = "com.sankuai.waimai.router.activity.intent_extra";
    public static final String FIELD_START_ACTIVITY_FLAGS = "com.sankuai.waimai.router.activity.flags";
    public static final String FIELD_REQUEST_CODE = "com.sankuai.waimai.router.activity.request_code";
    public static final String FIELD_START_ACTIVITY_ANIMATION = "com.sankuai.waimai.router.activity.animation";
    /** The key under which appendParams records its parameters (the app writes the same key). */
    public static final String FIELD_URI_APPEND_PARAMS = "com.sankuai.waimai.router.UriParamInterceptor.uri_append_params";

    public DefaultUriRequest(Context context, Uri uri) {
        super(context, uri);
    }

    public DefaultUriRequest(Context context, String uri) {
        super(context, uri);
    }

    private Bundle extras() {
        Bundle extras = getField(Bundle.class, FIELD_INTENT_EXTRA);
        if (extras == null) {
            extras = new Bundle();
            putField(FIELD_INTENT_EXTRA, extras);
        }
        return extras;
    }

    public DefaultUriRequest putExtra(String name, int value) {
        extras().putInt(name, value);
        return this;
    }

    public DefaultUriRequest putExtra(String name, long value) {
        extras().putLong(name, value);
        return this;
    }

    public DefaultUriRequest putExtra(String name, boolean value) {
        extras().putBoolean(name, value);
        return this;
    }

    public DefaultUriRequest putExtra(String name, String value) {
        extras().putString(name, value);
        return this;
    }

    public DefaultUriRequest putExtra(String name, Parcelable value) {
        extras().putParcelable(name, value);
        return this;
    }

    public DefaultUriRequest putExtra(String name, Serializable value) {
        extras().putSerializable(name, value);
        return this;
    }

    public DefaultUriRequest putExtras(Bundle extras) {
        if (extras != null) {
            extras().putAll(extras);
        }
        return this;
    }

    /** Replaces the flags of the Intent that starts the target activity. */
    public DefaultUriRequest setIntentFlags(int flags) {
        putField(FIELD_START_ACTIVITY_FLAGS, flags);
        return this;
    }

    /** Starts the target with startActivityForResult when the context is an Activity. */
    public DefaultUriRequest activityRequestCode(int requestCode) {
        putField(FIELD_REQUEST_CODE, requestCode);
        return this;
    }

    /** Transition run by the starting Activity through overridePendingTransition. */
    public DefaultUriRequest overrideTransition(int enterAnim, int exitAnim) {
        putField(FIELD_START_ACTIVITY_ANIMATION, new int[]{enterAnim, exitAnim});
        return this;
    }

    /** Adds the parameters to the URI's query (entries with a null value are left out). */
    public DefaultUriRequest appendParams(HashMap<String, String> params) {
        putField(FIELD_URI_APPEND_PARAMS, params);
        if (params != null) {
            Uri.Builder builder = getUri().buildUpon();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    builder.appendQueryParameter(entry.getKey(), entry.getValue());
                }
            }
            setUri(builder.build());
        }
        return this;
    }

    @Override
    public DefaultUriRequest onComplete(OnCompleteListener listener) {
        super.onComplete(listener);
        return this;
    }
}
