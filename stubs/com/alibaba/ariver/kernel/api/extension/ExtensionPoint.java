/*
 * Stand-in for the Ariver (mini-program container) SDK: calling an extension point. as(point).node(node).create() gives an
 * object of the point's interface; each call on it goes to every registered extension that
 * implements the point, in registration order. The answer is the first non-null one that is not
 * Boolean.FALSE, else the last answer; with no extensions, null (false / 0 for primitives).
 */
package com.alibaba.ariver.kernel.api.extension;

import com.alibaba.ariver.kernel.api.extension.registry.ExtensionRegistry;
import com.alibaba.ariver.kernel.api.node.Node;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.List;

public final class ExtensionPoint<T extends Extension> {

    private final Class<T> pointClass;
    private Node node;

    private ExtensionPoint(Class<T> pointClass) {
        this.pointClass = pointClass;
    }

    public static <T extends Extension> ExtensionPoint<T> as(Class<T> pointClass) {
        return new ExtensionPoint<>(pointClass);
    }

    public ExtensionPoint<T> node(Node node) {
        this.node = node;
        return this;
    }

    public T create() {
        Object proxy = Proxy.newProxyInstance(pointClass.getClassLoader(), new Class<?>[]{pointClass},
                (self, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) {
                        return objectMethod(self, method, args);
                    }
                    List<T> extensions = ExtensionRegistry.getExtensions(pointClass);
                    Object answer = null;
                    for (T extension : extensions) {
                        Object result;
                        try {
                            result = method.invoke(extension, args);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                        answer = result;
                        if (result != null && !Boolean.FALSE.equals(result)) {
                            break;
                        }
                    }
                    return answer != null ? answer : defaultValue(method.getReturnType());
                });
        return pointClass.cast(proxy);
    }

    private Object objectMethod(Object self, Method method, Object[] args) {
        switch (method.getName()) {
            case "equals":
                return self == args[0];
            case "hashCode":
                return System.identityHashCode(self);
            default:
                return "ExtensionPoint(" + pointClass.getName() + ", node=" + node + ")";
        }
    }

    private static Object defaultValue(Class<?> type) {
        if (!type.isPrimitive() || type == void.class) {
            return null;
        }
        if (type == boolean.class) {
            return false;
        }
        if (type == char.class) {
            return (char) 0;
        }
        if (type == long.class) {
            return 0L;
        }
        if (type == float.class) {
            return 0f;
        }
        if (type == double.class) {
            return 0d;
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
