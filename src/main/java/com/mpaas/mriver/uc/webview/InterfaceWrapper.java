/*
 * Builds a java.lang.reflect.Proxy: wrap answers Object methods itself, find picks the target
 * method for every other call, and defaultValue fills in empty results.
 */
package com.mpaas.mriver.uc.webview;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Presents an object as an interface it does not implement: each interface method is forwarded
 * to the target's public method of the same name and parameter types (or the same name and
 * number of parameters). Methods the target lacks do nothing and return null, false or 0. A null
 * target gives null.
 */
public class InterfaceWrapper {

    @SuppressWarnings("unchecked")
    public static <T> T wrap(Class<T> iface, final Object target) {
        if (target == null) {
            return null;
        }
        // Already fits: returned as is, with no proxy.
        if (iface.isInstance(target)) {
            return (T) target;
        }
        return (T) Proxy.newProxyInstance(iface.getClassLoader(), new Class<?>[]{iface}, (proxy, method, args) -> {
            // Proxy routes only equals, hashCode and toString from Object here; equals and
            // hashCode use the proxy's identity, so two wrappers of one target are never equal.
            if (method.getDeclaringClass() == Object.class) {
                switch (method.getName()) {
                    case "equals":
                        return proxy == args[0];
                    case "hashCode":
                        return System.identityHashCode(proxy);
                    default:
                        return "InterfaceWrapper(" + target + ")";
                }
            }
            Method targetMethod = find(target.getClass(), method);
            if (targetMethod == null) {
                return defaultValue(method.getReturnType());
            }
            try {
                // A public method of a non-public class still fails reflective access without
                // this.
                targetMethod.setAccessible(true);
                Object result = targetMethod.invoke(target, args);
                // A null result, such as invoke gives for a void target method, becomes the
                // default, so a primitive-returning interface method never unboxes null.
                return result == null ? defaultValue(method.getReturnType()) : result;
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        });
    }

    private static Method find(Class<?> type, Method method) {
        try {
            return type.getMethod(method.getName(), method.getParameterTypes());
        } catch (NoSuchMethodException e) {
            // getMethods has no fixed order, so among same-arity overloads the pick is arbitrary;
            // arguments that do not fit make invoke throw IllegalArgumentException.
            for (Method candidate : type.getMethods()) {
                if (candidate.getName().equals(method.getName())
                        && candidate.getParameterTypes().length == method.getParameterTypes().length) {
                    return candidate;
                }
            }
            return null;
        }
    }

    private static Object defaultValue(Class<?> type) {
        if (type == boolean.class) {
            return false;
        }
        if (type == void.class || !type.isPrimitive()) {
            return null;
        }
        // Each zero is boxed as its exact wrapper because the proxy casts the result to it;
        // Integer 0 for a long method would throw ClassCastException.
        if (type == long.class) {
            return 0L;
        }
        if (type == float.class) {
            return 0f;
        }
        if (type == double.class) {
            return 0d;
        }
        if (type == char.class) {
            return (char) 0;
        }
        if (type == byte.class) {
            return (byte) 0;
        }
        if (type == short.class) {
            return (short) 0;
        }
        return 0;
    }
}
