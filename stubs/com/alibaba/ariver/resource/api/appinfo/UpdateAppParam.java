/*
 * Stand-in for the Ariver (mini-program container) SDK: an app update request: the apps asked for (id to version) and
 * whether the update is forced.
 */
package com.alibaba.ariver.resource.api.appinfo;

import java.util.Map;

public class UpdateAppParam {

    private final Map<String, String> requestApps;
    private final boolean force;

    public UpdateAppParam(Map<String, String> requestApps, boolean force) {
        this.requestApps = requestApps;
        this.force = force;
    }

    public Map<String, String> getRequestApps() {
        return requestApps;
    }

    public boolean isForce() {
        return force;
    }
}
