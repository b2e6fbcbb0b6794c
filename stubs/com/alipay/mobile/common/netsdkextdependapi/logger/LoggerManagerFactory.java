/*
 * Stand-in for the mPaaS network SDK's logger factory: one default logger.
 */
package com.alipay.mobile.common.netsdkextdependapi.logger;

public class LoggerManagerFactory {

    private static final LoggerManagerFactory INSTANCE = new LoggerManagerFactory();
    private final LoggerManager defaultBean = new LoggerManager();

    public static LoggerManagerFactory getInstance() {
        return INSTANCE;
    }

    public LoggerManager getDefaultBean() {
        return defaultBean;
    }
}
