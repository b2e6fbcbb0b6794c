/*
 * Receives the response that handleResponse delivers for an executed request.
 */
package com.mpaas.mriver.jsapi.executor;

public interface ResponseCallback {

    void onResponse(ResponseModel response);
}
