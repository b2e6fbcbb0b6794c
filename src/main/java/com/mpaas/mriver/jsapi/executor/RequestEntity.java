/*
 * Pairs one request with its callback under a random UUID id, which processors pass along and
 * responses carry back to find the callback.
 */
package com.mpaas.mriver.jsapi.executor;

import java.util.UUID;

public class RequestEntity {

    private final String requestId;

    private RequestModel model;

    private ResponseCallback callback;

    RequestEntity() {
        this.requestId = UUID.randomUUID().toString();
    }

    public static RequestEntity create(RequestModel request, ResponseCallback response) {
        // Both are required, so entities built here always have a model for getType and a callback
        // for the response.
        if (request == null || response == null) {
            throw new IllegalArgumentException("request or response is null.");
        }

        RequestEntity entity = new RequestEntity();
        entity.model = request;
        entity.callback = response;

        return entity;
    }

    final ResponseCallback getCallback() {
        return this.callback;
    }

    public String getRequestId() {
        return this.requestId;
    }

    public RequestModel getModel() {
        return this.model;
    }

    public RequestType getType() {
        return this.model.getType();
    }

}
