/*
 * Stand-in for the Ariver (mini-program container) SDK: one plugin of a mini app: its id and version.
 */
package com.alibaba.ariver.resource.api.models;

public class PluginModel {

    private String appId;
    private String version;

    public PluginModel() {
    }

    public PluginModel(String appId, String version) {
        this.appId = appId;
        this.version = version;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public String toString() {
        return appId + "@" + version;
    }
}
