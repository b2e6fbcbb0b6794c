/*
 * Stand-in for the Ariver (mini-program container) SDK: one plugin update request: the host app, the plugin, the version the
 * host requires and the version wanted, and the experience (trial) flag.
 */
package com.alibaba.ariver.resource.api.appinfo;

public class UpdatePluginParam {

    private final String hostAppId;
    private final String pluginId;
    private final String requiredVersion;
    private final String targetVersion;
    private final String experienceFlag;

    public UpdatePluginParam(String hostAppId, String pluginId, String requiredVersion, String targetVersion,
                             String experienceFlag) {
        this.hostAppId = hostAppId;
        this.pluginId = pluginId;
        this.requiredVersion = requiredVersion;
        this.targetVersion = targetVersion;
        this.experienceFlag = experienceFlag;
    }

    public String getHostAppId() {
        return hostAppId;
    }

    public String getPluginId() {
        return pluginId;
    }

    public String getRequiredVersion() {
        return requiredVersion;
    }

    public String getTargetVersion() {
        return targetVersion;
    }

    public String getExperienceFlag() {
        return experienceFlag;
    }
}
