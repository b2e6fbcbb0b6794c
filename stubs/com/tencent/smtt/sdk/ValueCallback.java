/*
 * Stand-in for the Tencent TBS (X5 web engine) SDK: a value delivered later (script results, chosen files). The X5 engine is not part of this build;
 * the stand-in WebView runs on the system WebView.
 */
package com.tencent.smtt.sdk;

public interface ValueCallback<T> {

    void onReceiveValue(T value);
}
