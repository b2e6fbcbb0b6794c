/*
 * Stand-in for the Ariver (mini-program container) SDK: the built-in RVEnvironmentService. It
 * answers the application given to setApplication (RVInitializer.init does that); before that, the
 * process's current application as the platform reports it.
 */
package com.alibaba.ariver.kernel.common.service;

import android.app.Application;

public class RVEnvironmentServiceImpl implements RVEnvironmentService {

    private volatile Application application;

    public void setApplication(Application application) {
        this.application = application;
    }

    @Override
    public Application getApplicationContext() {
        if (application == null) {
            application = currentApplication();
        }
        return application;
    }

    static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Throwable t) {
            return null;
        }
    }
}
