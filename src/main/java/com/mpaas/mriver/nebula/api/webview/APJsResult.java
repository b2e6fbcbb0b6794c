/*
 * Empty type passed to onJsAlert, onJsConfirm and onJsBeforeUnload.
 */
package com.mpaas.mriver.nebula.api.webview;

public interface APJsResult {
}
