/*
 * Stand-in for the Tencent TBS (X5 web engine) SDK: a server's request for a client certificate. The X5 engine is not part of this build;
 * the stand-in WebView runs on the system WebView, which has no embedded-widget support.
 */
package com.tencent.smtt.export.external.interfaces;

import java.security.Principal;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;

public interface ClientCertRequest {

    String[] getKeyTypes();

    Principal[] getPrincipals();

    String getHost();

    int getPort();

    void proceed(PrivateKey privateKey, X509Certificate[] chain);

    void ignore();

    void cancel();
}
