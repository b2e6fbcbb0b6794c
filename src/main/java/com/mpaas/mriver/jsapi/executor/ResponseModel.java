package com.mpaas.mriver.jsapi.executor;

/**
 * The answer to one request; its id is the request's id, by which the stored request is found.
 */
public class ResponseModel {

    private final String id;

    public ResponseModel(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
