package com.mpaas.mriver.jsapi.executor;

/**
 * A request to ApiExecutor: its type decides which processor takes it.
 */
public class RequestModel {

    private final RequestType type;

    public RequestModel(RequestType type) {
        this.type = type;
    }

    public RequestType getType() {
        return type;
    }
}
