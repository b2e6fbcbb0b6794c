/*
 * Stand-in for the mPaaS core SDK: the start-up parameters of the mPaaS components (one init
 * param per component, e.g. a MriverInitParam).
 */
package com.mpaas.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MPInitParam {

    private final List<Object> componentInitParams = new ArrayList<>();

    public static MPInitParam obtain() {
        return new MPInitParam();
    }

    public MPInitParam addComponentInitParam(Object param) {
        if (param != null) {
            componentInitParams.add(param);
        }
        return this;
    }

    public List<Object> getComponentInitParams() {
        return Collections.unmodifiableList(componentInitParams);
    }
}
