/*
 * Sends debug logs to the default LoggerManager bean, fetched on each call, with the tag prefixed
 * by mpaas-isec_, so [getSocketFactory] becomes mpaas-isec_[getSocketFactory].
 */
package com.mpaas.isec;

import com.alipay.mobile.common.netsdkextdependapi.logger.LoggerManager;
import com.alipay.mobile.common.netsdkextdependapi.logger.LoggerManagerFactory;

public final class LogCatUtil {
    private static LoggerManager getLogger() {
        return LoggerManagerFactory.getInstance().getDefaultBean();
    }

    public static final void debug2(String tag, String msg) {
        getLogger().debug("mpaas-isec_" + tag, msg);
    }
}
