/*
 * Stand-in for the Ariver (mini-program container) SDK: the path a JS API call takes from a page to
 * a bridge extension. The container hands it the API name, the call's parameter object, the
 * calling node (page), the ApiContext and the BridgeCallback that takes the answer. It finds the
 * registered BridgeExtension method whose @ActionFilter names the API, checks its
 * @NativePermissionRequire permissions and @ParamRequired / required @BindingParam parameters,
 * binds each parameter from its annotation (@BindingParam fields converted by fastjson,
 * @BindingRequest, @BindingCallback, @BindingApiContext, @BindingNode), and invokes it by
 * reflection, on the @ThreadType executor when there is one. For @AutoCallback methods the
 * returned BridgeResponse is sent to the callback; other methods answer through the callback
 * themselves. Failures answer the BridgeResponse error codes (1 no such API, 2 invalid parameter,
 * 3 the API threw, 4 permission missing).
 */
package com.alibaba.ariver.engine.common.bridge;

import android.content.Context;
import android.content.pm.PackageManager;

import com.alibaba.ariver.app.api.Page;
import com.alibaba.ariver.engine.api.bridge.extension.BridgeCallback;
import com.alibaba.ariver.engine.api.bridge.extension.BridgeResponse;
import com.alibaba.ariver.engine.api.bridge.extension.annotation.BindingApiContext;
import com.alibaba.ariver.engine.api.bridge.extension.annotation.BindingCallback;
import com.alibaba.ariver.engine.api.bridge.extension.annotation.BindingNode;
import com.alibaba.ariver.engine.api.bridge.extension.annotation.BindingParam;
import com.alibaba.ariver.engine.api.bridge.extension.annotation.BindingRequest;
import com.alibaba.ariver.engine.api.bridge.model.ApiContext;
import com.alibaba.ariver.kernel.api.annotation.ActionFilter;
import com.alibaba.ariver.kernel.api.annotation.AutoCallback;
import com.alibaba.ariver.kernel.api.annotation.NativePermissionRequire;
import com.alibaba.ariver.kernel.api.annotation.ParamRequired;
import com.alibaba.ariver.kernel.api.annotation.ThreadType;
import com.alibaba.ariver.kernel.api.extension.bridge.BridgeExtension;
import com.alibaba.ariver.kernel.api.extension.registry.ExtensionRegistry;
import com.alibaba.ariver.kernel.api.node.Node;
import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.service.RVEnvironmentService;
import com.alibaba.ariver.kernel.common.utils.ExecutorUtils;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.fastjson.JSONObject;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;

public final class BridgeDispatcher {

    private static final String TAG = "BridgeDispatcher";

    private BridgeDispatcher() {
    }

    /**
     * Adds a bridge extension to the container (ExtensionRegistry).
     */
    public static void register(BridgeExtension extension) {
        ExtensionRegistry.register(extension);
    }

    /**
     * Returns false when no registered extension has the API (the callback then gets error 1).
     */
    public static boolean dispatch(String action, JSONObject params, Node node, ApiContext apiContext,
                                   BridgeCallback callback) {
        for (BridgeExtension extension : ExtensionRegistry.getExtensions(BridgeExtension.class)) {
            Method method = findAction(extension, action);
            if (method != null) {
                call(extension, method, action, params, node, apiContext, callback);
                return true;
            }
        }
        RVLogger.w(TAG, "no bridge extension answers " + action);
        answer(callback, BridgeResponse.NOT_FOUND);
        return false;
    }

    private static Method findAction(BridgeExtension extension, String action) {
        for (Method method : extension.getClass().getMethods()) {
            ActionFilter filter = method.getAnnotation(ActionFilter.class);
            if (filter == null) {
                continue;
            }
            String name = filter.value().isEmpty() ? method.getName() : filter.value();
            if (name.equals(action)) {
                return method;
            }
        }
        return null;
    }

    private static void call(final BridgeExtension extension, final Method method, final String action,
                             JSONObject params, Node node, ApiContext apiContext, final BridgeCallback callback) {
        String missing = missingPermission(method, apiContext);
        if (missing != null) {
            answer(callback, BridgeResponse.newError(4, "permission denied: " + missing));
            return;
        }
        if (params == null && method.isAnnotationPresent(ParamRequired.class)) {
            answer(callback, BridgeResponse.INVALID_PARAM);
            return;
        }
        JSONObject request = params == null ? new JSONObject() : params;
        final Object[] args;
        try {
            args = bindArguments(method, request, node, apiContext, callback);
        } catch (MissingParamException e) {
            RVLogger.d(TAG, action + " lacks required parameter " + e.getMessage());
            answer(callback, BridgeResponse.INVALID_PARAM);
            return;
        } catch (RuntimeException e) {
            RVLogger.e(TAG, action + " parameters do not convert", e);
            answer(callback, BridgeResponse.INVALID_PARAM);
            return;
        }
        Runnable invocation = () -> {
            try {
                Object result = method.invoke(extension, args);
                if (method.isAnnotationPresent(AutoCallback.class) && result instanceof BridgeResponse) {
                    answer(callback, (BridgeResponse) result);
                }
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause() == null ? e : e.getCause();
                RVLogger.e(TAG, action + " failed", cause);
                answer(callback, BridgeResponse.newError(3, String.valueOf(cause)));
            } catch (IllegalAccessException e) {
                RVLogger.e(TAG, action + " not callable", e);
                answer(callback, BridgeResponse.newError(3, String.valueOf(e)));
            }
        };
        ThreadType threadType = method.getAnnotation(ThreadType.class);
        if (threadType != null) {
            ExecutorUtils.execute(threadType.value(), invocation);
        } else {
            invocation.run();
        }
    }

    private static String missingPermission(Method method, ApiContext apiContext) {
        NativePermissionRequire require = method.getAnnotation(NativePermissionRequire.class);
        if (require == null) {
            return null;
        }
        Context context = apiContext == null ? null : apiContext.getActivity();
        if (context == null) {
            RVEnvironmentService environment = RVProxy.get(RVEnvironmentService.class);
            context = environment == null ? null : environment.getApplicationContext();
        }
        for (String permission : require.value()) {
            if (context == null
                    || context.checkCallingOrSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return permission;
            }
        }
        return null;
    }

    private static Object[] bindArguments(Method method, JSONObject request, Node node, ApiContext apiContext,
                                          BridgeCallback callback) throws MissingParamException {
        Class<?>[] types = method.getParameterTypes();
        Type[] genericTypes = method.getGenericParameterTypes();
        Annotation[][] annotations = method.getParameterAnnotations();
        Object[] args = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            Object value = null;
            for (Annotation annotation : annotations[i]) {
                if (annotation instanceof BindingParam) {
                    BindingParam param = (BindingParam) annotation;
                    if (request.get(param.value()) == null) {
                        if (param.required()) {
                            throw new MissingParamException(param.value());
                        }
                        value = null;
                    } else {
                        value = request.getObject(param.value(), genericTypes[i]);
                    }
                } else if (annotation instanceof BindingRequest) {
                    value = request;
                } else if (annotation instanceof BindingCallback) {
                    value = callback;
                } else if (annotation instanceof BindingApiContext) {
                    value = apiContext;
                } else if (annotation instanceof BindingNode) {
                    value = findNode(node, ((BindingNode) annotation).value());
                }
            }
            args[i] = value == null ? defaultValue(types[i]) : value;
        }
        return args;
    }

    private static Object findNode(Node node, Class<?> type) {
        if (node == null) {
            return null;
        }
        if (type.isInstance(node)) {
            return node;
        }
        if (node instanceof Page && type.isInstance(((Page) node).getApp())) {
            return ((Page) node).getApp();
        }
        return null;
    }

    private static Object defaultValue(Class<?> type) {
        if (!type.isPrimitive()) {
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

    private static void answer(BridgeCallback callback, BridgeResponse response) {
        if (callback != null) {
            callback.sendBridgeResponse(response);
        }
    }

    private static final class MissingParamException extends Exception {
        MissingParamException(String name) {
            super(name);
        }
    }
}
