package com.mpaas.mriver.resource.api.util;

import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.service.RVAccountService;

/**
 * The signed-in user, from the host's RVAccountService; null when the host registered none.
 */
public class MRAccountUtil {

    public static String getUserId() {
        RVAccountService accountService = RVProxy.get(null, RVAccountService.class, true);
        return accountService == null ? null : accountService.getUserId();
    }
}
