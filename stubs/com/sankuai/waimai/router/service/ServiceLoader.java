// Stand-in for the router SDK's ServiceLoader (com.sankuai.waimai.router), written from the app's
// callers: implementations registered with put(interface, key, implementation, singleton) and
// looked up by interface and key. Registration calls are gathered by a class
// com.sankuai.waimai.router.generated.ServiceLoaderInit with a static init(), which is called once
// before the first lookup if it exists. Instances are made with a (Context) constructor when a
// context is given and the class has one, else with the no-argument constructor; a singleton is
// made once and then shared by every interface and key it is registered under.
package com.sankuai.waimai.router.service;

import android.content.Context;

import com.sankuai.waimai.router.core.Debugger;
import com.sankuai.waimai.router.utils.LazyInitHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ServiceLoader<I> {

    private static final String INIT_CLASS = "com.sankuai.waimai.router.generated.ServiceLoaderInit";

    private static final Map<Class<?>, ServiceLoader<?>> SERVICES = new HashMap<>();
    private static final Map<Class<?>, Object> SINGLETONS = new HashMap<>();

    private static final LazyInitHelper INIT_HELPER = new LazyInitHelper("ServiceLoader") {
        @Override
        protected void doInit() {
            try {
                Class.forName(INIT_CLASS).getMethod("init").invoke(null);
            } catch (ClassNotFoundException e) {
                Debugger.w("%s not found; only services put directly are known", INIT_CLASS);
            } catch (ReflectiveOperationException e) {
                Debugger.e(e);
            }
        }
    };

    private static final class Impl {
        final Class<?> implementClass;
        final boolean singleton;

        Impl(Class<?> implementClass, boolean singleton) {
            this.implementClass = implementClass;
            this.singleton = singleton;
        }
    }

    private final Class<I> mInterfaceClass;
    /** key -> implementation, in registration order. */
    private final Map<String, Impl> mImpls = new LinkedHashMap<>();

    private ServiceLoader(Class<I> interfaceClass) {
        mInterfaceClass = interfaceClass;
    }

    /** Starts loading the registrations in the background. */
    public static void lazyInit() {
        INIT_HELPER.lazyInit();
    }

    /** Registers implementClass for interfaceClass under key; a later put for the same key wins. */
    public static void put(Class<?> interfaceClass, String key, Class<?> implementClass,
            boolean singleton) {
        if (interfaceClass == null || key == null || implementClass == null) {
            return;
        }
        synchronized (SERVICES) {
            ServiceLoader<?> loader = SERVICES.get(interfaceClass);
            if (loader == null) {
                loader = new ServiceLoader<>(interfaceClass);
                SERVICES.put(interfaceClass, loader);
            }
            loader.mImpls.put(key, new Impl(implementClass, singleton));
        }
    }

    /** The implementations of interfaceClass; an empty loader if none is registered. */
    @SuppressWarnings("unchecked")
    public static <T> ServiceLoader<T> load(Class<T> interfaceClass) {
        INIT_HELPER.ensureInit();
        synchronized (SERVICES) {
            ServiceLoader<?> loader = SERVICES.get(interfaceClass);
            if (loader == null) {
                loader = new ServiceLoader<>(interfaceClass);
                SERVICES.put(interfaceClass, loader);
            }
            return (ServiceLoader<T>) loader;
        }
    }

    /** The implementation registered under key, or null if there is none or it cannot be made. */
    public I get(String key) {
        return get(key, null);
    }

    public I get(String key, Context context) {
        Impl impl;
        synchronized (SERVICES) {
            impl = mImpls.get(key);
        }
        if (impl == null) {
            Debugger.w("no %s registered under key %s", mInterfaceClass.getName(), key);
            return null;
        }
        return instance(impl, context);
    }

    /** One instance of every implementation, in registration order, leaving out any that fail. */
    public List<I> getAll() {
        List<Impl> impls;
        synchronized (SERVICES) {
            impls = new ArrayList<>(mImpls.values());
        }
        if (impls.isEmpty()) {
            return Collections.emptyList();
        }
        List<I> services = new ArrayList<>();
        for (Impl impl : impls) {
            I service = instance(impl, null);
            if (service != null) {
                services.add(service);
            }
        }
        return services;
    }

    private I instance(Impl impl, Context context) {
        try {
            if (!impl.singleton) {
                return mInterfaceClass.cast(create(impl.implementClass, context));
            }
            synchronized (SINGLETONS) {
                Object instance = SINGLETONS.get(impl.implementClass);
                if (instance == null) {
                    instance = create(impl.implementClass, context);
                    SINGLETONS.put(impl.implementClass, instance);
                }
                return mInterfaceClass.cast(instance);
            }
        } catch (ReflectiveOperationException | ClassCastException e) {
            Debugger.e(e);
            return null;
        }
    }

    private static Object create(Class<?> implementClass, Context context)
            throws ReflectiveOperationException {
        if (context != null) {
            try {
                return implementClass.getConstructor(Context.class).newInstance(context);
            } catch (NoSuchMethodException e) {
                // no (Context) constructor: use the no-argument one
            }
        }
        return implementClass.getConstructor().newInstance();
    }
}
