package com.mpaas.mriver.jsapi.executor;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Requests waiting for their response, by request id. take removes the entry, so each request is
 * answered at most once.
 */
class RequestEntityStore {

    private static final Map<String, RequestEntity> entities = new ConcurrentHashMap<>();

    static void put(RequestEntity entity) {
        entities.put(entity.getRequestId(), entity);
    }

    static RequestEntity take(String requestId) {
        if (requestId == null) {
            return null;
        }
        return entities.remove(requestId);
    }
}
