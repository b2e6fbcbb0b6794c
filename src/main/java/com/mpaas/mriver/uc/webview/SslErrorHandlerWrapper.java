/*
 * The UC handler is kept as given, and getHandler returns that same instance, so code holding an
 * APSslErrorHandler can hand UC's own handler back to UC.
 */
package com.mpaas.mriver.uc.webview;

import com.mpaas.mriver.nebula.api.webview.APSslErrorHandler;
import com.uc.webview.export.SslErrorHandler;

/**
 * Carries UC's certificate-error handler as an APSslErrorHandler.
 */
class SslErrorHandlerWrapper implements APSslErrorHandler {

    private final SslErrorHandler handler;

    SslErrorHandlerWrapper(SslErrorHandler handler) {
        this.handler = handler;
    }

    SslErrorHandler getHandler() {
        return handler;
    }
}
