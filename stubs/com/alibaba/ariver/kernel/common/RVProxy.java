/*
 * Stand-in for the Ariver (mini-program container) SDK: the proxy registry. The host registers an
 * implementation (or a lazy getter) per interface; callers look it up by the interface. The
 * kernel's own services (RVConfigService, RVEnvironmentService) have built-in implementations.
 * An unregistered concrete class with a public no-argument constructor is made once on first
 * non-nullable lookup and kept; an unregistered interface gives null.
 */
package com.alibaba.ariver.kernel.common;

import com.alibaba.ariver.kernel.common.service.InMemoryConfigService;
import com.alibaba.ariver.kernel.common.service.RVConfigService;
import com.alibaba.ariver.kernel.common.service.RVEnvironmentService;
import com.alibaba.ariver.kernel.common.service.RVEnvironmentServiceImpl;

import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class RVProxy {

    /**
     * Builds the implementation on first lookup.
     */
    public interface LazyGetter<T> {
        T get();
    }

    private static final Map<Class<?>, Object> INSTANCES = new ConcurrentHashMap<>();
    private static final Map<Class<?>, LazyGetter<?>> GETTERS = new ConcurrentHashMap<>();

    static {
        GETTERS.put(RVConfigService.class, InMemoryConfigService::new);
        GETTERS.put(RVEnvironmentService.class, RVEnvironmentServiceImpl::new);
    }

    private RVProxy() {
    }

    public static <T> void set(Class<T> clazz, T implementation) {
        if (implementation == null) {
            INSTANCES.remove(clazz);
        } else {
            INSTANCES.put(clazz, implementation);
        }
    }

    public static <T> void setLazy(Class<T> clazz, LazyGetter<? extends T> getter) {
        INSTANCES.remove(clazz);
        GETTERS.put(clazz, getter);
    }

    public static <T> T get(Class<T> clazz) {
        return get(null, clazz, false);
    }

    /**
     * node is accepted for scoping and not used: one registry serves the whole process. With
     * nullable, an unregistered class gives null instead of a default instance.
     */
    @SuppressWarnings("unchecked")
    public static <T> T get(Object node, Class<T> clazz, boolean nullable) {
        if (clazz == null) {
            return null;
        }
        Object instance = INSTANCES.get(clazz);
        if (instance != null) {
            return (T) instance;
        }
        synchronized (RVProxy.class) {
            instance = INSTANCES.get(clazz);
            if (instance != null) {
                return (T) instance;
            }
            LazyGetter<?> getter = GETTERS.get(clazz);
            if (getter != null) {
                instance = getter.get();
            } else if (!nullable && !clazz.isInterface() && !Modifier.isAbstract(clazz.getModifiers())) {
                try {
                    instance = clazz.getConstructor().newInstance();
                } catch (Exception e) {
                    instance = null;
                }
            }
            if (instance != null) {
                INSTANCES.put(clazz, instance);
            }
            return (T) instance;
        }
    }
}
