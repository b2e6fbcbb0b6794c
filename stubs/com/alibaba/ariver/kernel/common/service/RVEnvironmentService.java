/*
 * Stand-in for the Ariver (mini-program container) SDK: the environment the container runs in.
 */
package com.alibaba.ariver.kernel.common.service;

import android.app.Application;

import com.alibaba.ariver.kernel.common.Proxiable;

public interface RVEnvironmentService extends Proxiable {

    Application getApplicationContext();
}
