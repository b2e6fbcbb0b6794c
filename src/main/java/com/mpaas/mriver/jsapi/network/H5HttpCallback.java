/*
 * Implements the transport callback by logging failures with their error code and message and
 * ignoring every other transport event.
 */
package com.mpaas.mriver.jsapi.network;

import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alipay.mobile.common.transport.Request;
import com.alipay.mobile.common.transport.Response;
import com.alipay.mobile.common.transport.TransportCallback;

public class H5HttpCallback implements TransportCallback {

    private String tag;

    public H5HttpCallback(String tag) {
        this.tag = tag;
    }

    @Override
    public void onPreExecute(Request request) {
    }

    @Override
    public void onProgressUpdate(Request request, double progress) {
    }

    /**
     * Failures are only logged; the request gets no further handling here.
     */
    @Override
    public void onFailed(Request request, int errorCode, String errorMessage) {
        RVLogger.d("H5HttpCallback", "onFailed " + errorCode + " " + errorMessage);
    }

    @Override
    public void onCancelled(Request request) {
    }

    @Override
    public void onPostExecute(Request request, Response response) {
    }
}
