/*
 * Handles choose-location requests by opening a location picker screen. process claims only
 * CHOOSE_LOCATION entities and passes the request id as the "serviceId" extra. The answer must
 * come back through handleResponse with that id, which here accepts only a
 * ChooseLocationResponseModel before the base class finds the stored callback.
 */
package com.mpaas.mriver.jsapi.location;

import android.content.Context;
import android.content.Intent;

import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.mpaas.mriver.jsapi.executor.RequestEntity;
import com.mpaas.mriver.jsapi.executor.RequestProcessor;
import com.mpaas.mriver.jsapi.executor.RequestType;
import com.mpaas.mriver.jsapi.executor.ResponseModel;
import com.mpaas.mriver.jsapi.location.view.H5ChooseLocationActivity;

public class ChooseLocationProcessor extends RequestProcessor {

    private static ChooseLocationProcessor instance;

    /**
     * Lazily creates the shared instance that ApiExecutor registers.
     */
    public static ChooseLocationProcessor getInstance() {
        if (instance == null) {
            instance = new ChooseLocationProcessor();
        }

        return instance;
    }

    private ChooseLocationProcessor() {

    }

    @Override
    public boolean process(Context context, RequestEntity entity) {

        if (entity.getType() != RequestType.CHOOSE_LOCATION) {
            return false;
        }

        Intent intent = new Intent(context, H5ChooseLocationActivity.class);
        intent.putExtra("serviceId", entity.getRequestId());

        MicroApplicationContext microApplicationContext = LauncherApplicationAgent
                .getInstance().getMicroApplicationContext();
        // Launch target order: the top micro application, else the top activity, else the
        // application context.
        if (microApplicationContext.getTopApplication() != null) {
            microApplicationContext.startActivity(microApplicationContext.getTopApplication(),
                    intent);
        } else {
            Context context2 = null;
            if (microApplicationContext.getTopActivity() != null) {
                context2 = microApplicationContext.getTopActivity().get();
            }
            if (context2 == null) {
                context2 = LauncherApplicationAgent.getInstance().getApplicationContext();
                // starting from a non-activity context needs a new task
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            if (context2 != null) {
                context2.startActivity(intent);
            }
        }

        // Returned once the type matches, whichever branch ran, so ApiExecutor tries no further
        // processor and the entity stays stored.
        return true;
    }

    /**
     * Public here, widening the base method, so code outside the executor package can deliver
     * results.
     */
    @Override
    public void handleResponse(ResponseModel response) {
        // Other response types are logged and dropped, so their callback never runs.
        if (!(response instanceof ChooseLocationResponseModel)) {
            RVLogger.d("ChooseLocationProcessor", "response type not valid " + response.getClass().getName());
            return;
        }

        super.handleResponse(response);
    }

}
