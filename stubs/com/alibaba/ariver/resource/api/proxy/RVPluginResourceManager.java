/*
 * Stand-in for the Ariver (mini-program container) SDK: where plugin descriptions are kept once fetched.
 */
package com.alibaba.ariver.resource.api.proxy;

import com.alibaba.ariver.kernel.common.Proxiable;
import com.alibaba.ariver.resource.api.models.PluginModel;

import java.util.List;

public interface RVPluginResourceManager extends Proxiable {

    void savePluginModelList(List<PluginModel> plugins);

    /**
     * The kept descriptions of the given plugin ids (ids not kept are left out).
     */
    List<PluginModel> getPluginModelList(List<String> pluginIds);
}
