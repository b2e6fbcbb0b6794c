/*
 * Stand-in for the mPaaS start-up tracer: per token, the named points a start-up passed and when
 * (elapsed realtime, ms). getNonNull gives the token's tracer, made on first use.
 */
package com.alipay.k.controller;

import android.os.SystemClock;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class KTracerContainer {

    private static final Map<Long, KTracerContainer> TRACERS = new ConcurrentHashMap<>();

    private final Map<String, Long> stubs = new LinkedHashMap<>();

    public static KTracerContainer getNonNull(long token) {
        KTracerContainer tracer = TRACERS.get(token);
        if (tracer == null) {
            tracer = new KTracerContainer();
            KTracerContainer previous = TRACERS.putIfAbsent(token, tracer);
            if (previous != null) {
                tracer = previous;
            }
        }
        return tracer;
    }

    public synchronized void stub(String name) {
        stubs.put(name, SystemClock.elapsedRealtime());
    }

    public synchronized Map<String, Long> getStubs() {
        return new LinkedHashMap<>(stubs);
    }
}
