// Stand-in for the router SDK's UriRequest (com.sankuai.waimai.router), written from the app's
// callers: one routing request, a context and a URI plus named fields that handlers and
// interceptors read and write on the way.
package com.sankuai.waimai.router.core;

import android.content.Context;
import android.net.Uri;

import com.sankuai.waimai.router.Router;

import java.util.HashMap;
import java.util.Map;

public class UriRequest {

    /** Field holding the error text for the complete listeners; the app reads it by this key. */
    public static final String FIELD_ERROR_MSG = "com.sankuai.waimai.router.core.error.msg";
    /** Field holding the result code once the request has finished. */
    public static final String FIELD_RESULT_CODE = "com.sankuai.waimai.router.core.result";

    private final Context mContext;
    private Uri mUri;
    private final HashMap<String, Object> mFields = new HashMap<>();
    private OnCompleteListener mOnCompleteListener;

    public UriRequest(Context context, Uri uri) {
        mContext = context;
        mUri = uri == null ? Uri.EMPTY : uri;
    }

    public UriRequest(Context context, String uri) {
        this(context, uri == null ? null : Uri.parse(uri));
    }

    public Context getContext() {
        return mContext;
    }

    public Uri getUri() {
        return mUri;
    }

    public void setUri(Uri uri) {
        mUri = uri == null ? Uri.EMPTY : uri;
    }

    public UriRequest putField(String key, Object value) {
        if (key != null) {
            mFields.put(key, value);
        }
        return this;
    }

    /** The field's value if it is of the given type, else defaultValue. */
    public <T> T getField(Class<T> type, String key, T defaultValue) {
        Object value = mFields.get(key);
        if (value != null && type.isInstance(value)) {
            return type.cast(value);
        }
        return defaultValue;
    }

    public <T> T getField(Class<T> type, String key) {
        return getField(type, key, null);
    }

    public String getStringField(String key, String defaultValue) {
        return getField(String.class, key, defaultValue);
    }

    public UriRequest setErrorMessage(String message) {
        return putField(FIELD_ERROR_MSG, message);
    }

    /** Called with the result once the request started through Router has finished. */
    public UriRequest onComplete(OnCompleteListener listener) {
        mOnCompleteListener = listener;
        return this;
    }

    OnCompleteListener getOnCompleteListener() {
        return mOnCompleteListener;
    }

    /** Starts this request through the root handler given to Router.init. */
    public void start() {
        Router.startUri(this);
    }

    @Override
    public String toString() {
        return mUri.toString();
    }

    /** The URI with every field, for logs. */
    public String toFullString() {
        StringBuilder sb = new StringBuilder(mUri.toString());
        sb.append(" {");
        boolean first = true;
        for (Map.Entry<String, Object> entry : mFields.entrySet()) {
            if (!first) {
                sb.append(", ");
            }
            first = false;
            sb.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return sb.append('}').toString();
    }
}
