/*
 * Stand-in for the mPaaS Nebula (H5 container) SDK: the JS API actions a plugin handles.
 */
package com.alipay.mobile.h5container.api;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class H5EventFilter {

    private final Set<String> actions = new LinkedHashSet<>();

    public void addAction(String action) {
        if (action != null) {
            actions.add(action);
        }
    }

    public Set<String> getActions() {
        return Collections.unmodifiableSet(actions);
    }
}
