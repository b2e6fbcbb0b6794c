/*
 * Stand-in for the Tencent TBS (X5 web engine) SDK: the error a resource load ended with. The X5 engine is not part of this build;
 * the stand-in WebView runs on the system WebView, which has no embedded-widget support.
 */
package com.tencent.smtt.export.external.interfaces;

public interface WebResourceError {

    int getErrorCode();

    CharSequence getDescription();
}
