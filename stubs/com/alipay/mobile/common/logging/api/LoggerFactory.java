/*
 * Stand-in for the mPaaS logging SDK: hands out the one trace logger.
 */
package com.alipay.mobile.common.logging.api;

public class LoggerFactory {

    private static final TraceLogger TRACE_LOGGER = new TraceLogger();

    public static TraceLogger getTraceLogger() {
        return TRACE_LOGGER;
    }
}
