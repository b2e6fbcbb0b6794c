/*
 * Stand-in for the mPaaS core SDK: the app's provider of the components' start-up parameters.
 */
package com.mpaas;

import android.content.Context;

import com.mpaas.core.MPInitParam;

public interface MPInitParamManifest {
    MPInitParam initParam(Context context);
}
