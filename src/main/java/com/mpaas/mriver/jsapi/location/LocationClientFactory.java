/*
 * Chooses a LocationClient. A client from a registered LocationProxy takes priority; when no proxy
 * is registered or it returns null, LocationUtil.useSystemLocation selects the platform client or
 * the AMap client.
 */
package com.mpaas.mriver.jsapi.location;

import android.content.Context;

import com.alibaba.ariver.kernel.common.RVProxy;
import com.mpaas.mriver.jsapi.util.LocationUtil;

public class LocationClientFactory {
    public static LocationClient create(Context context) {
        LocationClient client = null;

        LocationProxy locationProxy = RVProxy.get(LocationProxy.class);
        if (locationProxy != null) {
            client = locationProxy.createLocationClient();
        }

        if (client == null) {
            if (LocationUtil.useSystemLocation()) {
                client = new AndroidLocationClientImpl(context);
            } else {
                client = new AMapLocationClientImpl(context);
            }
        }

        return client;
    }

}
