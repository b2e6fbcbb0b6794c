package com.mpaas.mriver.resource.api.legacy;

import com.alibaba.ariver.resource.api.models.PluginModel;

import java.util.List;

/**
 * The plugin-info answer of the resource server.
 */
public class LegacyPluginInfoRes {

    public List<PluginModel> plugins;

    @Override
    public String toString() {
        return "LegacyPluginInfoRes{plugins=" + plugins + "}";
    }
}
