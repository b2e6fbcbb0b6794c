/*
 * Describes what a hit test found, an int type plus an extra string.
 */
package com.mpaas.mriver.nebula.api.webview;

public interface APHitTestResult {

    String getExtra();

    int getType();
}
