/*
 * Stand-in for the Tencent TBS (X5 web engine) SDK: web storage quota types. The X5 engine is not part of this build;
 * the stand-in WebView runs on the system WebView.
 */
package com.tencent.smtt.sdk;

public class WebStorage {

    public interface QuotaUpdater {
        void updateQuota(long newQuota);
    }
}
