package com.mpaas.mriver.resource.api.util;

import android.content.Context;

import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.service.RVEnvironmentService;

/**
 * The host application as the container knows it.
 */
public class MRAppUtil {

    public static Context getAppContext() {
        return RVProxy.get(RVEnvironmentService.class).getApplicationContext();
    }
}
