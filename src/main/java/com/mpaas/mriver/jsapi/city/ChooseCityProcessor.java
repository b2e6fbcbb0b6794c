package com.mpaas.mriver.jsapi.city;

import android.content.Context;

import com.mpaas.mriver.jsapi.executor.RequestEntity;
import com.mpaas.mriver.jsapi.executor.RequestProcessor;

/**
 * The city chooser's processor in ApiExecutor. No request type asks for a city (RequestType has
 * only CHOOSE_LOCATION), so it claims no request and leaves each to the other processors.
 */
public class ChooseCityProcessor extends RequestProcessor {

    private static ChooseCityProcessor instance;

    public static ChooseCityProcessor getInstance() {
        if (instance == null) {
            instance = new ChooseCityProcessor();
        }
        return instance;
    }

    private ChooseCityProcessor() {
    }

    @Override
    public boolean process(Context context, RequestEntity entity) {
        return false;
    }
}
