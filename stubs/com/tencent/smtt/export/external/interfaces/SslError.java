/*
 * Stand-in for the Tencent TBS (X5 web engine) SDK: an SSL error of a load. The X5 engine is not part of this build;
 * the stand-in WebView runs on the system WebView, which has no embedded-widget support.
 */
package com.tencent.smtt.export.external.interfaces;

import android.net.http.SslCertificate;

public interface SslError {

    int getPrimaryError();

    SslCertificate getCertificate();

    String getUrl();
}
