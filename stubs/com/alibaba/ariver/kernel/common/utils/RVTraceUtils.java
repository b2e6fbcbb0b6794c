/*
 * Stand-in for the Ariver (mini-program container) SDK: trace sections, written to android.os.Trace.
 */
package com.alibaba.ariver.kernel.common.utils;

import android.os.Trace;

public class RVTraceUtils {

    public static void traceBeginSection(String name) {
        Trace.beginSection(name);
    }

    public static void traceEndSection(String name) {
        Trace.endSection();
    }
}
