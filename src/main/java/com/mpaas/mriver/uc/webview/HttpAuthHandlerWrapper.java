/*
 * The UC handler is kept as given, and getHandler returns that same instance, so code holding an
 * APHttpAuthHandler can hand UC's own handler back to UC.
 */
package com.mpaas.mriver.uc.webview;

import com.mpaas.mriver.nebula.api.webview.APHttpAuthHandler;
import com.uc.webview.export.HttpAuthHandler;

/**
 * Carries UC's authentication handler as an APHttpAuthHandler.
 */
class HttpAuthHandlerWrapper implements APHttpAuthHandler {

    private final HttpAuthHandler handler;

    HttpAuthHandlerWrapper(HttpAuthHandler handler) {
        this.handler = handler;
    }

    HttpAuthHandler getHandler() {
        return handler;
    }
}
