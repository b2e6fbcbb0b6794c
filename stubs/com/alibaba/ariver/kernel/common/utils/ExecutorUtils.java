/*
 * Stand-in for the Ariver (mini-program container) SDK: runs kernel work on one pool per
 * ExecutorType, or on the main thread. A task knows which kind of executor runs it through
 * getCurrentScheduleType (the type's name, or null off the pools).
 */
package com.alibaba.ariver.kernel.common.utils;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.ariver.kernel.common.service.executor.ExecutorType;

import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class ExecutorUtils {

    private static final ThreadLocal<String> SCHEDULE_TYPE = new ThreadLocal<>();
    private static final Map<ExecutorType, ExecutorService> POOLS = new EnumMap<>(ExecutorType.class);
    private static volatile Handler mainHandler;

    private static synchronized ExecutorService pool(final ExecutorType type) {
        ExecutorService pool = POOLS.get(type);
        if (pool == null) {
            final AtomicInteger count = new AtomicInteger();
            pool = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "RV-" + type.name() + "-" + count.incrementAndGet());
                t.setDaemon(true);
                return t;
            });
            POOLS.put(type, pool);
        }
        return pool;
    }

    private static Handler main() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    public static String getCurrentScheduleType() {
        return SCHEDULE_TYPE.get();
    }

    public static void execute(final ExecutorType type, final Runnable runnable) {
        pool(type).execute(() -> {
            SCHEDULE_TYPE.set(type.name());
            try {
                runnable.run();
            } catch (Throwable t) {
                RVLogger.e("ExecutorUtils", "task on " + type + " failed", t);
            } finally {
                SCHEDULE_TYPE.remove();
            }
        });
    }

    public static void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            main().post(runnable);
        }
    }

    public static void runOnMain(Runnable runnable, long delayMillis) {
        main().postDelayed(runnable, delayMillis);
    }
}
