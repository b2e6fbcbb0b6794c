/*
 * Base for request handlers: process returns true to claim an entity, and handleResponse later
 * delivers a result to that entity's callback.
 */
package com.mpaas.mriver.jsapi.executor;

import android.content.Context;

import com.alibaba.ariver.kernel.common.utils.RVLogger;

public abstract class RequestProcessor {

    public abstract boolean process(Context context, RequestEntity entity);

    protected void handleResponse(ResponseModel response) {
        // The response id must equal the request id; an unmatched id is only logged and no
        // callback runs.
        RequestEntity request = RequestEntityStore.take(response.getId());
        if (request == null) {
            RVLogger.d("RequestProcessor", "no request is associated with response " + response.getId());
            return;
        }

        ResponseCallback callback = request.getCallback();
        if (callback == null) {
            RVLogger.d("RequestProcessor", "entity callback is null.");
            return;
        }

        callback.onResponse(response);
        RVLogger.d("RequestProcessor", "response is handled.");
    }
}
