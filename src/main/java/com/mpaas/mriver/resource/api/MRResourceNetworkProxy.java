package com.mpaas.mriver.resource.api;

import com.alibaba.ariver.kernel.common.Proxiable;
import com.alibaba.ariver.resource.api.appinfo.UpdatePluginParam;
import com.mpaas.mriver.resource.api.legacy.LegacyPluginInfoRes;

import java.util.List;
import java.util.Map;

/**
 * The host's channel to the resource server (registered through RVProxy). Both calls block.
 */
public interface MRResourceNetworkProxy extends Proxiable {

    LegacyPluginInfoRes requestPluginInfos(List<UpdatePluginParam> params);

    /**
     * The current version of each requested app (id to version); apps the server does not know are
     * left out.
     */
    Map<String, String> requestAppVersions(Map<String, String> requestApps);
}
