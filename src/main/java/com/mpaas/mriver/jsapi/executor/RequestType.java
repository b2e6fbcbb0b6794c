package com.mpaas.mriver.jsapi.executor;

/**
 * The kinds of request ApiExecutor hands to its processors.
 */
public enum RequestType {
    CHOOSE_LOCATION
}
