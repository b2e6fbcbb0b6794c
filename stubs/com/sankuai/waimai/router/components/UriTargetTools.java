// Stand-in for the router SDK's UriTargetTools (com.sankuai.waimai.router), written from the app's
// callers: turns a registered route target into a handler. The target may be an activity class
// name, an Activity class, a UriHandler class or a UriHandler; anything else gives null.
// The exported flag is taken as given: no caller marks a request as coming from outside the app,
// so exported and in-app routes open alike.
package com.sankuai.waimai.router.components;

import android.app.Activity;

import com.sankuai.waimai.router.common.ActivityHandler;
import com.sankuai.waimai.router.core.Debugger;
import com.sankuai.waimai.router.core.UriHandler;
import com.sankuai.waimai.router.core.UriInterceptor;

public class UriTargetTools {

    public static UriHandler parse(Object target, boolean exported, UriInterceptor... interceptors) {
        UriHandler handler = toHandler(target);
        if (handler != null && interceptors != null) {
            for (UriInterceptor interceptor : interceptors) {
                handler.addInterceptor(interceptor);
            }
        }
        return handler;
    }

    private static UriHandler toHandler(Object target) {
        if (target instanceof UriHandler) {
            return (UriHandler) target;
        }
        if (target instanceof String) {
            String className = ((String) target).trim();
            return className.isEmpty() ? null : new ActivityHandler(className);
        }
        if (target instanceof Class) {
            Class<?> cls = (Class<?>) target;
            if (Activity.class.isAssignableFrom(cls)) {
                return new ActivityHandler(cls.getName());
            }
            if (UriHandler.class.isAssignableFrom(cls)) {
                try {
                    return (UriHandler) cls.getConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    Debugger.e(e);
                    return null;
                }
            }
        }
        Debugger.e("UriTargetTools: cannot route to %s", target);
        return null;
    }
}
