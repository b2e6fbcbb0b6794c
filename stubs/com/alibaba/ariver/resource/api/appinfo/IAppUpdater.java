/*
 * Stand-in for the Ariver (mini-program container) SDK: updates the descriptions of mini apps and their plugins.
 */
package com.alibaba.ariver.resource.api.appinfo;

import com.alibaba.ariver.kernel.common.Proxiable;

import java.util.List;

public interface IAppUpdater extends Proxiable {

    void updateApp(UpdateAppParam param, UpdateAppCallback callback);

    void updateAppPluginList(List<String> pluginIds, UpdateAppPluginsCallback callback);

    void updatePlugin(UpdatePluginParam pluginParam, UpdatePluginCallback pluginCallback);

    void updatePlugins(List<UpdatePluginParam> updatePluginParams, UpdatePluginsCallback callback);
}
