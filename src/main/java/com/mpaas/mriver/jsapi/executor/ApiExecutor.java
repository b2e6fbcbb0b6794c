/*
 * Routes a JS API request to the first registered processor that accepts it. execute wraps the
 * request and its callback in an entity, stores it by id, then asks each processor in turn. The
 * claiming processor later answers through RequestProcessor.handleResponse, which finds the stored
 * entity by that id.
 */
package com.mpaas.mriver.jsapi.executor;

import android.content.Context;

import com.mpaas.mriver.jsapi.city.ChooseCityProcessor;
import com.mpaas.mriver.jsapi.location.ChooseLocationProcessor;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ApiExecutor {

    private static ApiExecutor instance = new ApiExecutor();

    private final List<RequestProcessor> processors = new CopyOnWriteArrayList<RequestProcessor>();

    private ApiExecutor() {
        // List order is lookup order: location first, then city.
        processors.add(ChooseLocationProcessor.getInstance());
        processors.add(ChooseCityProcessor.getInstance());
    }

    public static void execute(Context context, RequestModel request, ResponseCallback response) {
        RequestEntity entity = RequestEntity.create(request, response);
        RequestEntityStore.put(entity);

        boolean processed = false;

        for (RequestProcessor processor : instance.processors) {
            if (processor.process(context, entity)) {
                processed = true;
                break;
            }
        }

        // No processor claimed it, so the id goes to take, as it would for a response, and no
        // callback runs.
        if (!processed) {
            RequestEntityStore.take(entity.getRequestId());
        }
    }
}
