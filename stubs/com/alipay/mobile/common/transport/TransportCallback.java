/*
 * Stand-in for the mPaaS transport SDK: told how a request goes.
 */
package com.alipay.mobile.common.transport;

public interface TransportCallback {

    void onPreExecute(Request request);

    void onProgressUpdate(Request request, double progress);

    void onFailed(Request request, int errorCode, String errorMessage);

    void onCancelled(Request request);

    void onPostExecute(Request request, Response response);
}
